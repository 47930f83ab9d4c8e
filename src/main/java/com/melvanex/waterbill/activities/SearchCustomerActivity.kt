/*
 * Lets the logged-in agent look up one of their own customers by meter number, show that
 * customer's details, and open the bill screen for the shown meter. The number can be typed in, or
 * picked from a dialog that lists the agent's meters. Searches run as coroutines on lifecycleScope
 * and read the login user and customers from DataStoreService. A customer that belongs to another
 * agent is treated as not found. Picking a row in the dialog fills the search field, clicks the
 * search button in code, and dismisses the dialog.
 */
package com.melvanex.waterbill.activities

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.melvanex.waterbill.R
import com.melvanex.waterbill.adapters.MeterNumberAdapter
import com.melvanex.waterbill.models.CustomerModel
import com.melvanex.waterbill.services.DataStoreService
import com.melvanex.waterbill.utils.Constants
import kotlinx.android.synthetic.main.activity_search_customer.*
import kotlinx.android.synthetic.main.dialog_meter_number.*
import kotlinx.coroutines.launch

class SearchCustomerActivity : BaseActivity(),MeterNumberAdapter.OnItemClickListener {
    companion object {
        const val TOOL_BAR_TITLE = "Customer Search"
        const val EXTRA_CUSTOMER_METER = "extra_customer_meter"
    }

    private val context: SearchCustomerActivity = this
    private val dataStore = DataStoreService(context)
    private lateinit var mDialogMeterNumber: Dialog
    /**
     * Holds the meters in the same order as the dialog's adapter, so a row position is also an
     * index into this list.
     */
    private var meters: MutableList<Long> = mutableListOf()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_search_customer)

        setupActionBar()

        ib_search_customer.setOnClickListener {
            lifecycleScope.launch {
                // A null result covers an empty field, an unparsable or unknown meter, and another
                // agent's customer; each of these hides the detail panel.
                val model = searchCustomerMeter()
                if (model != null) {
                    ll_customer_detail.visibility = View.VISIBLE
                    tv_customer_name.text = model.fullName
                    tv_customer_agent.text = model.userUsername
                    tv_customer_meter.text = model.meterNumber.toString()
                    // The rate comes from Constants.BILL_RATE, not from the customer model.
                    tv_customer_rate.text = Constants.BILL_RATE.toString()
                } else
                    ll_customer_detail.visibility = View.GONE
            }
        }

        tv_customer.setOnClickListener {
            dialogMeterNumber()
        }

        tv_scan_bill.setOnClickListener {
            // The meter is read back from the detail text view, so the bill screen gets whatever
            // the last successful search wrote there.
            val meter = tv_customer_meter.text.toString()
            val intent = Intent(this, CustomerBillActivity::class.java)
            intent.putExtra(EXTRA_CUSTOMER_METER, meter)
            startActivity(intent)
        }

    }

    override fun onItemClick(position: Int) {
        et_search_meter_number.setText(meters[position].toString())
        // Reuses the search button's listener, so the search runs in its own coroutine after this
        // method returns.
        ib_search_customer.performClick()
        mDialogMeterNumber.dismiss()
    }

    private suspend fun populateMetersListToUi(listDialog: Dialog) {
        // Starts a new list on each dialog open, so reopening the dialog does not add the same
        // meters again.
        meters = ArrayList()

        val agent = dataStore.getLoginUser()
        // The !! throws if the store returns null for the customer list.
        val allCustomers = dataStore.getCustomers()!!
        val agentCustomers = allCustomers.filter { i -> i.userUsername == agent }

        for (customer in agentCustomers) {
            meters.add(customer.meterNumber)
        }

        val listAdapter = MeterNumberAdapter(meters,context)
        listDialog.rv_meter_number.adapter = listAdapter
        listDialog.rv_meter_number.setHasFixedSize(true)
    }

    suspend fun searchCustomerMeter(): CustomerModel? {
        val number = et_search_meter_number.text.toString().trim()
        val agent = dataStore.getLoginUser()
        if (TextUtils.isEmpty(number))
            return null
        else {
            // Text that is not a Long, such as one with too many digits, finds no customer.
            val meterNumber = number.toLongOrNull()
            val model = meterNumber?.let { dataStore.getCustomer(it) }
            // The customer counts as found only when its owner equals the login user; a missing
            // customer also takes the else branch and shows the snackbar.
            return if (model?.userUsername == agent)
                model
            else {
                showErrorSnackBar(resources.getString(R.string.customer_search_not_found))
                null
            }
        }

    }

    private fun dialogMeterNumber() {

        // Each tap builds a new dialog, and the field always points at the latest one for
        // onItemClick to dismiss.
        mDialogMeterNumber = Dialog(this)

        mDialogMeterNumber.setContentView(R.layout.dialog_meter_number)

        mDialogMeterNumber.window?.setBackgroundDrawableResource(android.R.color.transparent)

        mDialogMeterNumber.show()

        // The dialog is already showing when this runs, so its list fills in after the loading
        // coroutine finishes.
        lifecycleScope.launch {
            populateMetersListToUi(mDialogMeterNumber)
        }
    }

    /**
     * A function for actionBar Setup.
     */
    private fun setupActionBar() {
        setSupportActionBar(tb_search_customer)
        val actionBar = supportActionBar
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true)
            actionBar.title = TOOL_BAR_TITLE
        }

        tb_search_customer.setNavigationOnClickListener {
            onBackPressed()
        }
    }

}
