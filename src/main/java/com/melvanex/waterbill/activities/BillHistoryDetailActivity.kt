/*
 * Shows one stored bill history entry in full, chosen by the list index passed in the intent extra
 * "extra_history_position". onCreate sets up the toolbar and then launches setupBillHistoryDetail
 * in the lifecycle coroutine scope, because it calls suspend DataStoreService reads. The customer
 * record is found through the entry's meter number. The print button only shows a toast.
 */
package com.melvanex.waterbill.activities

import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.lifecycleScope
import com.melvanex.waterbill.R
import com.melvanex.waterbill.models.CustomerModel
import com.melvanex.waterbill.services.DataStoreService
import com.squareup.picasso.Picasso
import java.text.SimpleDateFormat
import kotlinx.coroutines.launch

class BillHistoryDetailActivity : BaseActivity() {

    /**
     * Shared store that supplies both the history list and the customer record read in
     * setupBillHistoryDetail.
     */
    private val dataStore = DataStoreService(this)

    companion object {
        private const val TOOL_BAR_TITLE = "History Detail"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_bill_history_detail)

        setupActionBar()

        lifecycleScope.launch {
            setupBillHistoryDetail()
        }

        findViewById<TextView>(R.id.tv_print_bill_history).setOnClickListener {
            Toast.makeText(
                this,
                "History bill print not yet available",
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    private fun setupActionBar() {
        setSupportActionBar(findViewById<Toolbar>(R.id.tb_bill_customer_history))

        if (supportActionBar != null) {
            supportActionBar?.setDisplayHomeAsUpEnabled(true)
            supportActionBar?.title = TOOL_BAR_TITLE
        }

        // The toolbar's up arrow goes straight to onBackPressed, so it behaves like the system
        // back button.
        findViewById<Toolbar>(R.id.tb_bill_customer_history).setNavigationOnClickListener { onBackPressed() }
    }

    private suspend fun setupBillHistoryDetail() {
        // Null when the extra is absent, so a missing extra and a negative index both fall through
        // to the else branch, which only logs.
        val historyPosition = if (intent.hasExtra("extra_history_position")) {
            intent.getIntExtra("extra_history_position", -1)
        } else null

        // Precondition: the index must lie inside the stored history list, and getHistories and
        // getCustomer must return non-null, because list indexing and the !! calls throw
        // otherwise.
        if (historyPosition != null && historyPosition >= 0) {

            val histories = dataStore.getHistories()!!
            val meterNumber = histories[historyPosition].meterNumber

            // The details come from the list entry at historyPosition, the one that was picked.
            val history = histories[historyPosition]
            // Name and meter number come from the customer record matched by the entry's meter
            // number, while every reading, the rate and the image come from the history entry
            // itself.
            val customer: CustomerModel = dataStore.getCustomer(meterNumber)!!

            findViewById<TextView>(R.id.tv_customer_bill_history_meter).text = customer.meterNumber.toString()
            findViewById<TextView>(R.id.tv_customer_bill_history_name).text = customer.fullName

            val subscriptionDate = getDateFromISO(history.subscriptionDate)
            // The due date shown is the entry's subscriptionDate, rewritten as a three-letter
            // month, a two-digit day and a four-digit year.
            val dueDate = SimpleDateFormat("MMM dd, yyyy").format(subscriptionDate)

            // Units used times rate: presentBill 150, pastBill 120 and rate 25 give 30 units and
            // an amount of 750, which is passed through numberFormat for display.
            val amount = (history.presentBill - history.pastBill) * history.rate

            findViewById<TextView>(R.id.tv_customer_bill_history_last_reading).text = history.pastBill.toString()
            findViewById<TextView>(R.id.tv_customer_bill_history_rate).text = history.rate.toString()
            findViewById<TextView>(R.id.tv_customer_bill_history_new_reading).text = history.presentBill.toString()
            findViewById<TextView>(R.id.tv_customer_bill_history_unit).text = (history.presentBill - history.pastBill).toString()
            findViewById<TextView>(R.id.tv_customer_bill_history_due_date).text = dueDate
            findViewById<TextView>(R.id.tv_customer_bill_history_amount).text = numberFormat(amount)

            // The stored image string is parsed as a Uri, and Picasso loads it into the view
            // asynchronously.
            val scanImage = Uri.parse(history.image)
            Picasso.get().load(scanImage).into(findViewById<ImageView>(R.id.iv_scanned_image))

            Log.e("historyPosition", historyPosition.toString())
        } else {
            Log.e("historyPosition", historyPosition.toString())
        }
    }

}
