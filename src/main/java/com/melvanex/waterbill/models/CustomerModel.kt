/*
 * Serializable customer record holding the owning username, name, meter number and
 * longitude/latitude coordinates.
 */
package com.melvanex.waterbill.models

import java.io.Serializable

data class CustomerModel(
    val userUsername: String,
    val fullName: String,
    val meterNumber: Long,
    val longitude: Double,
    val latitude: Double
):Serializable
