/*
 * Checks that getDateFromISO reads the epoch milliseconds from the ISO-8601 text of an instant,
 * with or without a fractional second.
 */
package com.melvanex.waterbill

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BaseActivityTest : AppTestSupport() {

    @Test
    fun readsInstantsAsKotlinxDatetimeWritesThem() {
        val screen = launch()
        assertEquals(1797518796123L, screen.getDateFromISO("2026-12-17T14:46:36.123Z").time)
        assertEquals(1797518796000L, screen.getDateFromISO("2026-12-17T14:46:36Z").time)
        // Digits past the millisecond are dropped, not rounded.
        assertEquals(1797518796123L, screen.getDateFromISO("2026-12-17T14:46:36.123456789Z").time)
    }
}
