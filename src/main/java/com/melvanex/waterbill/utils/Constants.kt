/*
 * Exposes one app-wide integer compile-time constant, BILL_RATE.
 */
package com.melvanex.waterbill.utils

object Constants {
    const val BILL_RATE = 250
}
