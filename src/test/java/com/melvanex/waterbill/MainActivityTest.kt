/*
 * Tests Home after sign-in. It checks the title, that the carousel loads an image, and that the
 * stored customers equal CustomerListStore's list. It checks where each button leads: the map
 * button only shows a toast, while the meter and history buttons start their screens. It also
 * checks that signing out stores an empty login user and returns to a sign-in screen that does not
 * leave again.
 */
package com.melvanex.waterbill

import android.os.Looper
import android.view.View
import android.widget.ImageView
import com.melvanex.waterbill.activities.BillHistoryActivity
import com.melvanex.waterbill.activities.SearchCustomerActivity
import com.melvanex.waterbill.activities.SignInActivity
import com.melvanex.waterbill.services.DataStoreService
import com.melvanex.waterbill.store.CustomerListStore
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class MainActivityTest : AppTestSupport() {

    @Test
    fun homeShowsSlidesSeedsCustomersAndOpensItsScreens() {
        val home = startHome()
        assertEquals("Home", home.supportActionBar!!.title)
        val carousel = home.findViewById<View>(R.id.main_carousel_view)
        // The carousel's images arrive late, so the test waits for the first ImageView to have a
        // drawable.
        idleUntil { firstImage(carousel)?.drawable != null }

        val store = DataStoreService(home)
        // Home writes the customers in the background, so the test waits until the store returns a
        // list.
        idleUntil { runBlocking { store.getCustomers() } != null }
        assertEquals(CustomerListStore.customerList, runBlocking { store.getCustomers() })

        home.findViewById<View>(R.id.ll_btn_customer_location).performClick()
        assertEquals("Customer by map not yet available", ShadowToast.getTextOfLatestToast())
        // The map button starts no activity.
        assertTrue(shadowOf(home).nextStartedActivity == null)
        home.findViewById<View>(R.id.ll_btn_customer_id).performClick()
        assertEquals(SearchCustomerActivity::class.java.name, shadowOf(home).nextStartedActivity.component!!.className)
        home.findViewById<View>(R.id.ll_btn_history).performClick()
        assertEquals(BillHistoryActivity::class.java.name, shadowOf(home).nextStartedActivity.component!!.className)
    }

    @Test
    fun signOutReturnsToSignInThatStaysThere() {
        val home = startHome()
        shadowOf(home).clickMenuItem(R.id.action_sign_out)
        idleUntil { home.isFinishing }
        val signIn: SignInActivity = follow(home)
        // Signing out stores an empty string as the login user.
        assertEquals("", runBlocking { DataStoreService(home).getLoginUser() })
        // Runs the main looper for about half a second, 50 rounds with a 10 ms sleep each. The
        // sign-in screen must not finish during this time.
        repeat(50) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertFalse(signIn.isFinishing)
    }

    /**
     * A depth-first search that returns the first ImageView found, or null if there is none.
     */
    private fun firstImage(view: View): ImageView? = when (view) {
        is ImageView -> view
        is android.view.ViewGroup -> (0 until view.childCount).asSequence().mapNotNull { firstImage(view.getChildAt(it)) }.firstOrNull()
        else -> null
    }
}
