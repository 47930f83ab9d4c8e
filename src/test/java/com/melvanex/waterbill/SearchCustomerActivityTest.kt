/*
 * Tests the meter search. A meter of the signed-in agent's own customer shows the detail panel,
 * and "Scan bill" then starts the bill screen with that meter. Another agent's meter, an unknown
 * meter and an overlong meter each show the not-found snackbar and hide the panel, and blank input
 * hides the panel too. The meter dialog lists the agent's five meters, and picking one fills the
 * field and searches.
 */
package com.melvanex.waterbill

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.melvanex.waterbill.activities.CustomerBillActivity
import com.melvanex.waterbill.activities.SearchCustomerActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class SearchCustomerActivityTest : AppTestSupport() {

    private fun openSearch(): SearchCustomerActivity {
        val home = startHome()
        home.findViewById<View>(R.id.ll_btn_customer_id).performClick()
        return follow(home)
    }

    private fun search(screen: SearchCustomerActivity, meter: String) {
        screen.findViewById<TextView>(R.id.et_search_meter_number).text = meter
        screen.findViewById<View>(R.id.ib_search_customer).performClick()
    }

    private fun panel(screen: SearchCustomerActivity) = screen.findViewById<View>(R.id.ll_customer_detail)

    @Test
    fun findsOwnCustomerAndScansItsBill() {
        val screen = openSearch()
        search(screen, "34256326534")
        // The lookup finishes asynchronously, so the test waits for the panel to appear.
        idleUntil { panel(screen).visibility == View.VISIBLE }
        assertEquals("Customer 01", text(screen, R.id.tv_customer_name))
        assertEquals("account1@mail.example", text(screen, R.id.tv_customer_agent))
        assertEquals("34256326534", text(screen, R.id.tv_customer_meter))
        assertEquals("250", text(screen, R.id.tv_customer_rate))

        screen.findViewById<View>(R.id.tv_scan_bill).performClick()
        // Scan bill passes the meter to the bill screen as text under EXTRA_CUSTOMER_METER.
        val bill = shadowOf(screen).nextStartedActivity
        assertEquals(CustomerBillActivity::class.java.name, bill.component!!.className)
        assertEquals("34256326534", bill.getStringExtra(SearchCustomerActivity.EXTRA_CUSTOMER_METER))
    }

    @Test
    fun hidesPanelForOtherAgentsMeterUnknownOrOverlongMeterAndBlank() {
        val screen = openSearch()
        // Each case starts from a shown panel, so the test can see the panel being hidden. The
        // three cases are another agent's meter, a short unknown meter and 21 digits.
        for (meter in listOf("34285786534", "12345", "123456789012345678901")) {
            search(screen, "34256326534")
            idleUntil { panel(screen).visibility == View.VISIBLE }
            val message = snackbarAfter(screen) { search(screen, meter) }
            assertEquals(screen.getString(R.string.customer_search_not_found), message)
            assertEquals(View.GONE, panel(screen).visibility)
        }
        search(screen, "34256326534")
        idleUntil { panel(screen).visibility == View.VISIBLE }
        // Blank input hides the panel. The test only waits for the panel and reads no snackbar.
        search(screen, " ")
        idleUntil { panel(screen).visibility == View.GONE }
    }

    @Test
    fun meterDialogListsTheAgentsMetersAndPickSearches() {
        val screen = openSearch()
        screen.findViewById<View>(R.id.tv_customer).performClick()
        val dialog = ShadowDialog.getLatestDialog()
        val list = dialog.findViewById<RecyclerView>(R.id.rv_meter_number)
        idleUntil { list.adapter != null }
        // The dialog lists five meters, the ones of the signed-in agent.
        assertEquals(5, list.adapter!!.itemCount)

        // Picking the third row closes the dialog, puts its meter in the search field and runs the
        // search, which shows that meter's customer.
        row(list, 2).performClick()
        assertFalse(dialog.isShowing)
        assertEquals("34896786534", text(screen, R.id.et_search_meter_number))
        idleUntil { panel(screen).visibility == View.VISIBLE }
        assertEquals("Customer 03", text(screen, R.id.tv_customer_name))
    }
}
