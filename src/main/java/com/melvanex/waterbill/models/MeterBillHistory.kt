/*
 * Serializable history entry pairing a customer name and meter number with date and time strings.
 */
package com.melvanex.waterbill.models

import java.io.Serializable

data class MeterBillHistory(
    val fullName: String,
    val meterNumber: Long,
    val historyDate: String,
    var historyTime: String
):Serializable
