/*
 * Tests the bill screen, with the test playing the camera. The photo is drawn, cropping reads the
 * meter, and the screen fills in the bill. Saving stores a history for the meter, and a second
 * capture and save for the same meter leaves one history with the new readings. Photos with no
 * usable number show the recognizer message. A screen that is made anew while the camera is open
 * still gets the photo. Refused permissions lead to this app's settings page.
 */
package com.melvanex.waterbill

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.View
import android.widget.TextView
import com.melvanex.waterbill.activities.CustomerBillActivity
import com.melvanex.waterbill.services.DataStoreService
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog

@RunWith(RobolectricTestRunner::class)
class CustomerBillActivityTest : AppTestSupport() {

    @Test
    fun readsTheMeterBillsAndSavesAndUpdatesTheHistory() {
        val bill = openBill(startHome())
        takePhoto(bill, "00135")
        assertEquals("34256326534", text(bill, R.id.tv_customer_bill_meter))
        assertEquals("Customer 01", text(bill, R.id.tv_customer_bill_name))
        // Before the crop there is no bill yet: the last reading shows "-" and the save button
        // stays hidden.
        assertEquals("-", text(bill, R.id.tv_customer_bill_last_reading))
        assertEquals(View.GONE, bill.findViewById<View>(R.id.tv_save_bill).visibility)

        scan(bill)
        // There is no earlier reading, so the last reading is 0. That gives 135 units at a rate of
        // 250, and 135 × 250 = 33750.
        assertEquals("0", text(bill, R.id.tv_customer_bill_last_reading))
        assertEquals("135", text(bill, R.id.tv_customer_bill_new_reading))
        assertEquals("135", text(bill, R.id.tv_customer_bill_unit))
        assertEquals("250", text(bill, R.id.tv_customer_bill_rate))
        assertEquals("33,750", text(bill, R.id.tv_customer_bill_amount))
        assertEquals(SimpleDateFormat("MMM dd, yyyy").format(Date()), text(bill, R.id.tv_customer_bill_due_date))
        assertEquals(bill.getString(R.string.customer_bill_history_update_success), save(bill))

        // Capturing again hides the save button until the new photo has been scanned.
        bill.findViewById<View>(R.id.tv_capture_meter).performClick()
        assertEquals(View.GONE, bill.findViewById<View>(R.id.tv_save_bill).visibility)
        // The trailing "m3" does not change the reading: 180 − 135 gives 45 units, and 45 × 250 =
        // 11250.
        takePhoto(bill, "00180 m3")
        assertEquals("135", text(bill, R.id.tv_customer_bill_last_reading))
        scan(bill)
        assertEquals("45", text(bill, R.id.tv_customer_bill_unit))
        assertEquals("11,250", text(bill, R.id.tv_customer_bill_amount))
        save(bill)

        // After two saves for the same meter there is still one history, now holding 135 and 180.
        val histories = runBlocking { DataStoreService(bill).getHistories() }!!
        assertEquals(1, histories.size)
        val saved = histories.single()
        assertEquals(listOf<Any>(34256326534L, 135L, 180L, 250), listOf(saved.meterNumber, saved.pastBill, saved.presentBill, saved.rate))
        assertEquals("account1@mail.example", saved.userUsername)
        // The stored image is a file Uri pointing to the cropped photo, which has been written and
        // is not empty.
        assertTrue(File(Uri.parse(saved.image).path!!).length() > 0)

        bill.findViewById<View>(R.id.tv_print_bill).performClick()
        assertEquals("Customer bill print not yet available", org.robolectric.shadows.ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun photoWithoutDigitsOnlyZerosOrTooManyDigitsBillsNothing() {
        val bill = openBill(startHome())
        // The three cases are no text, only zeros, and 21 digits, which is more than a Long can
        // hold (at most 19 digits).
        for (reading in listOf("", "0000", "123456789012345678901")) {
            takePhoto(bill, reading)
            val message = snackbarAfter(bill) { crop(bill) }
            assertEquals(bill.getString(R.string.text_recognizer_number), message)
            assertEquals(View.GONE, bill.findViewById<View>(R.id.tv_save_bill).visibility)
            // Starts a new camera request, which takePhoto needs for the next reading.
            bill.findViewById<View>(R.id.tv_capture_meter).performClick()
        }
    }

    @Test
    fun photoReachesTheScreenMadeAnewWhileTheCameraWasOpen() {
        val app = RuntimeEnvironment.getApplication()
        val bill = openBill(startHome())
        // Taking a permission back in the settings ends the app while the camera is open; the
        // screen is made anew and gets the photo while Dexter asks for the permission again.
        val again = takePhoto(bill, "00135") {
            shadowOf(app).denyPermissions(Manifest.permission.CAMERA)
            // The new instance uses the same intent, with an empty saved state. It is only
            // created, and takePhoto delivers the camera result to it.
            Robolectric.buildActivity(CustomerBillActivity::class.java, bill.intent).create(Bundle()).get()
        }
        scan(again)
        assertEquals("135", text(again, R.id.tv_customer_bill_unit))
        // Dexter keeps one request a process; its activity's end closes this one.
        val dexter = shadowOf(app).nextStartedActivity
        @Suppress("UNCHECKED_CAST")
        Robolectric.buildActivity(Class.forName(dexter.component!!.className) as Class<Activity>, dexter).setup().pause().stop().destroy()
    }

    @Test
    fun refusedPermissionsOfferThisAppsSettings() {
        val app = RuntimeEnvironment.getApplication()
        // All three permissions are refused and each is marked for a rationale, so the screen
        // answers with a dialog rather than asking again.
        shadowOf(app).denyPermissions(*cameraPermissions)
        cameraPermissions.forEach { shadowOf(app.packageManager).setShouldShowRequestPermissionRationale(it, true) }
        val home = startHome()
        // Starts the bill screen directly with the meter extra, without going through the search.
        val bill = start<CustomerBillActivity>(Intent(home, CustomerBillActivity::class.java)
            .putExtra("extra_customer_meter", "34256326534"))
        // The permission request runs in Dexter's own activity, and the dialog appears only once
        // that activity is built.
        val dexterIntent = shadowOf(app).nextStartedActivity
        @Suppress("UNCHECKED_CAST")
        val dexter = Robolectric.buildActivity(Class.forName(dexterIntent.component!!.className) as Class<Activity>, dexterIntent).setup()
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        idleUntil { dialog?.isShowing == true }
        dialog.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        idleUntil { shadowOf(bill).peekNextStartedActivity() != null }
        val settings = shadowOf(bill).nextStartedActivity
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.action)
        // The settings page is the details page of this app's package.
        assertEquals(Uri.fromParts("package", app.packageName, null), settings.data)
        // Dexter keeps one request a process; its activity's end closes this one.
        dexter.pause().stop().destroy()
    }
}
