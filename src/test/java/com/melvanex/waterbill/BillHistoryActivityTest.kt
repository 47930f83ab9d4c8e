/*
 * Drives the history screen from Home. With no saved bills it checks the empty message. Next it
 * saves bills for two meters through the camera, crop and save steps. It then checks that the list
 * shows both in stored order, that the second row names its customer, meter and today's date, and
 * that tapping the row opens a detail with the computed bill.
 */
package com.melvanex.waterbill

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.melvanex.waterbill.activities.BillHistoryActivity
import com.melvanex.waterbill.activities.BillHistoryDetailActivity
import com.melvanex.waterbill.activities.MainActivity
import java.text.SimpleDateFormat
import java.util.Date
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class BillHistoryActivityTest : AppTestSupport() {

    private fun openHistory(home: MainActivity): BillHistoryActivity {
        home.findViewById<View>(R.id.ll_btn_history).performClick()
        return follow(home)
    }

    @Test
    fun withoutBillsSaysSo() {
        val history = openHistory(startHome())
        val empty = history.findViewById<TextView>(R.id.tv_no_bill_history)
        // The message appears only once the coroutine has read the store.
        idleUntil { empty.visibility == View.VISIBLE }
        assertEquals("No bill history", empty.text.toString())
    }

    @Test
    fun listsSavedBillsInStoredOrderAndOpensTheirDetail() {
        val home = startHome()
        // Each pair is a meter and the reading drawn into its photo. Both bills are saved from the
        // same Home, so the store ends up with two histories.
        for ((meter, reading) in listOf("34256326534" to "00135", "34256784234" to "00042")) {
            val bill = openBill(home, meter)
            takePhoto(bill, reading)
            scan(bill)
            save(bill)
        }

        val history = openHistory(home)
        val list = history.findViewById<RecyclerView>(R.id.rv_bill_history)
        // The adapter is set only after the coroutine has read the store.
        idleUntil { list.adapter != null }
        assertEquals(2, list.adapter!!.itemCount)
        val second = row(list, 1)
        assertEquals("Customer 02", second.findViewById<TextView>(R.id.tv_bill_history_customer).text)
        assertEquals("34256784234", second.findViewById<TextView>(R.id.tv_bill_history_meter).text)
        // The bill was saved moments ago, so its date is today, in the pattern the screen uses.
        val today = SimpleDateFormat("MMM dd, yyyy").format(Date())
        assertEquals(today, second.findViewById<TextView>(R.id.tv_bill_history_date).text)

        second.performClick()
        val detail: BillHistoryDetailActivity = follow(history)
        val image = detail.findViewById<ImageView>(R.id.iv_scanned_image)
        idleUntil { image.drawable != null }
        assertEquals("34256784234", text(detail, R.id.tv_customer_bill_history_meter))
        assertEquals("Customer 02", text(detail, R.id.tv_customer_bill_history_name))
        // This is the meter's first bill, so the last reading is 0. The photo's "00042" is read as
        // 42, which gives 42 units at a rate of 250 and 42 × 250 = 10500, shown with grouping as
        // "10,500".
        assertEquals("0", text(detail, R.id.tv_customer_bill_history_last_reading))
        assertEquals("42", text(detail, R.id.tv_customer_bill_history_new_reading))
        assertEquals("42", text(detail, R.id.tv_customer_bill_history_unit))
        assertEquals("250", text(detail, R.id.tv_customer_bill_history_rate))
        assertEquals(today, text(detail, R.id.tv_customer_bill_history_due_date))
        assertEquals("10,500", text(detail, R.id.tv_customer_bill_history_amount))

        detail.findViewById<View>(R.id.tv_print_bill_history).performClick()
        // The print button only shows a toast.
        assertEquals("History bill print not yet available", ShadowToast.getTextOfLatestToast())
    }
}
