/*
 * Runs the home screen, which sets up the toolbar, an image carousel and three buttons. The
 * customer-search and history buttons open other activities, and the map button only shows a
 * toast. On creation a coroutine seeds the customer store with a fixed demo list when no customers
 * are stored yet. The sign-out menu item clears the stored login user and returns to
 * SignInActivity, and back presses are handed to doubleBackToExit.
 */
package com.melvanex.waterbill.activities

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.widget.LinearLayout
import android.widget.Toast
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.lifecycleScope
import com.melvanex.waterbill.R
import com.melvanex.waterbill.services.DataStoreService
import com.melvanex.waterbill.store.CustomerListStore
import com.squareup.picasso.Picasso
import kotlinx.coroutines.launch

class MainActivity : BaseActivity() {

    private val dataStore = DataStoreService(this)

    companion object {
        const val TOOL_BAR_TITLE = "Home"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)

        setupActionBar()

        carouselView()

        lifecycleScope.launch {
            setDemoCustomers()
        }

        findViewById<LinearLayout>(R.id.ll_btn_customer_location).setOnClickListener {
            Toast.makeText(
                this,
                "Customer by map not yet available",
                Toast.LENGTH_SHORT
            ).show()
        }

        findViewById<LinearLayout>(R.id.ll_btn_customer_id).setOnClickListener {
            val intent = Intent(this, SearchCustomerActivity::class.java)
            startActivity(intent)
        }

        findViewById<LinearLayout>(R.id.ll_btn_history).setOnClickListener {
            val intent = Intent(this, BillHistoryActivity::class.java)
            startActivity(intent)
        }
    }

    /**
     * Back is not passed to the default handler; it goes to doubleBackToExit instead.
     */
    override fun onBackPressed() {
        doubleBackToExit()
    }

    private fun setupActionBar() {
        setSupportActionBar(findViewById<Toolbar>(R.id.tb_main))
        supportActionBar?.title = TOOL_BAR_TITLE
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_sign_out, menu)
        return super.onCreateOptionsMenu(menu)
    }

    /**
     * Sign-out runs in a coroutine because it writes to the data store, and this method returns
     * without waiting for it. Every item, including sign-out, still goes on to the superclass.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.action_sign_out) {
            lifecycleScope.launch {
                userSignOut()
            }
        }
        return super.onOptionsItemSelected(item)
    }

    private fun carouselView() {
        val slideImage = arrayOf(R.drawable.slide1, R.drawable.slide2, R.drawable.slide3)
        val carouselView = findViewById<com.synnapps.carouselview.CarouselView>(R.id.main_carousel_view)
        // The page count is taken from the array size, so every position the listener receives (0
        // to 2 here) indexes slideImage within bounds.
        carouselView.pageCount = slideImage.size

        carouselView.setImageListener { position, imageView ->
            Picasso.get().load(slideImage[position]).into(imageView)
        }
    }

    private suspend fun userSignOut() {
        /**
         * Clear the stored login user.
         */
        dataStore.setLoginUser("")
        /**
         * Finish current Activity and launch the Login Activity as you cannot go back to main activity once he have logged out from app.
         */
        val intent = Intent(this, SignInActivity::class.java)
        // CLEAR_TOP removes any activities above an existing SignInActivity in the task, and
        // finish() then drops this one as well.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(intent)
        finish()
    }

    /**
     * Seeds demo data only while the store has no customers. A non-null list with at least one
     * entry returns early, so stored customers are not overwritten; a null or empty list is
     * replaced by CustomerListStore.customerList.
     */
    private suspend fun setDemoCustomers(){

        val customerDataList = dataStore.getCustomers()

        if(customerDataList != null && customerDataList.isNotEmpty()){
            return
        }

        dataStore.setCustomers(CustomerListStore.customerList)
    }
}
