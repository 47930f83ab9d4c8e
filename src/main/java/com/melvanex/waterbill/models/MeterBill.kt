/*
 * Serializable, mutable meter bill record whose defaults of empty strings and zeros let it be
 * built with no arguments.
 */
package com.melvanex.waterbill.models

import java.io.Serializable

data class MeterBill (
    var userUsername: String ="",
    var meterNumber: Long = 0,
    var subscriptionDate: String = "",
    var pastBill: Long = 0,
    var presentBill: Long = 0,
    var image: String = "",
    var rate: Int = 0
) : Serializable
