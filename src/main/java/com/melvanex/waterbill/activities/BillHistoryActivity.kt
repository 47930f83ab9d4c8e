/*
 * Lists the saved bill histories and opens the detail of the one tapped. onCreate inflates the
 * binding, sets up the toolbar and starts a coroutine that reads the histories from
 * DataStoreService. If nothing is stored it shows the empty message. Otherwise it turns each
 * history into a row with the customer's name, the meter and the formatted date and time, and
 * hands the rows to a RecyclerView. A tap sends only the row position to
 * BillHistoryDetailActivity.
 */
package com.melvanex.waterbill.activities

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.melvanex.waterbill.adapters.BillHistoryAdapter
import com.melvanex.waterbill.databinding.ActivityBillHistoryBinding
import com.melvanex.waterbill.models.MeterBillHistory
import com.melvanex.waterbill.services.DataStoreService
import java.text.SimpleDateFormat
import kotlinx.coroutines.launch

class BillHistoryActivity : BaseActivity(), BillHistoryAdapter.OnItemClickListener {

    /**
     * Set to null in onDestroy so the destroyed views are not held, which is why every use goes
     * through a safe call.
     */
    private var binding: ActivityBillHistoryBinding? = null
    private val context = this@BillHistoryActivity
    private val dataStore = DataStoreService(this)

    companion object {
        const val TOOL_BAR_TITLE = "Bill History"
        // The key under which onItemClick passes the tapped row's position.
        const val EXTRA_HISTORY_POSITION = "extra_history_position"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityBillHistoryBinding.inflate(layoutInflater)
        setContentView(binding?.root)
        setupActionBar()
        // Reading the store suspends, so it runs in lifecycleScope, which cancels it when the
        // activity is destroyed.
        lifecycleScope.launch {
            populateHistoriesListToUi()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        binding = null
    }

    /**
     * The position indexes getHistories(), which the list shows in the same order.
     */
    override fun onItemClick(position: Int) {
        val intent = Intent(this, BillHistoryDetailActivity::class.java)
        intent.putExtra(EXTRA_HISTORY_POSITION, position)
        startActivity(intent)
    }

    private suspend fun populateHistoriesListToUi() {
        val histories = dataStore.getHistories()
        // Nothing stored (null) and an empty list both show the message and leave the list without
        // an adapter.
        if (histories.isNullOrEmpty()) {
            binding?.tvNoBillHistory?.visibility = View.VISIBLE
            return
        }

        // The instant 2026-12-17T14:46:36Z, in UTC with an English locale, gives "Dec 17, 2026"
        // and "02:46 PM".
        val dateFormat = SimpleDateFormat("MMM dd, yyyy")
        val timeFormat = SimpleDateFormat("hh:mm a")
        // The rows keep the stored order, so a row's position is also its index in getHistories().
        // A meter with no customer gets a blank name.
        val billHistories = histories.map { history ->
            val date = getDateFromISO(history.subscriptionDate)
            MeterBillHistory(
                fullName = dataStore.getCustomer(history.meterNumber)?.fullName ?: "",
                meterNumber = history.meterNumber,
                historyDate = dateFormat.format(date),
                historyTime = timeFormat.format(date)
            )
        }

        binding?.rvBillHistory?.adapter = BillHistoryAdapter(billHistories, context)
        binding?.rvBillHistory?.layoutManager = LinearLayoutManager(context)
        // Tells the RecyclerView that changes to the items do not change its own size.
        binding?.rvBillHistory?.setHasFixedSize(true)
    }

    private fun setupActionBar() {
        setSupportActionBar(binding?.tbBillHistory)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.title = TOOL_BAR_TITLE
        // The toolbar's up arrow acts as a back press.
        binding?.tbBillHistory?.setNavigationOnClickListener { onBackPressed() }
    }
}
