package com.melvanex.waterbill

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import android.provider.Settings
import android.view.View
import android.widget.TextView
import com.melvanex.waterbill.activities.CustomerBillActivity
import com.melvanex.waterbill.services.DataStoreService
import java.awt.Color
import java.awt.Font
import java.awt.image.BufferedImage
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import javax.imageio.ImageIO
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

    private val permissions = arrayOf(
        Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.WRITE_EXTERNAL_STORAGE,
        Manifest.permission.CAMERA
    )

    /** Home, search, "Scan bill": the bill screen, with Dexter's permission check done. */
    private fun openBill(meter: String = "34256326534"): CustomerBillActivity {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(*permissions)
        val home = startHome()
        home.findViewById<View>(R.id.ll_btn_customer_id).performClick()
        val search: Activity = follow(home)
        search.findViewById<TextView>(R.id.et_search_meter_number).text = meter
        search.findViewById<View>(R.id.ib_search_customer).performClick()
        idleUntil { search.findViewById<View>(R.id.ll_customer_detail).visibility == View.VISIBLE }
        search.findViewById<View>(R.id.tv_scan_bill).performClick()
        val bill: CustomerBillActivity = follow(search)
        idleUntil { shadowOf(bill).peekNextStartedActivityForResult()?.intent?.action == MediaStore.ACTION_IMAGE_CAPTURE }
        return bill
    }

    /** Plays the camera: writes a photo of [reading] where the bill screen asked for it. */
    private fun takePhoto(bill: CustomerBillActivity, reading: String) {
        val camera = shadowOf(bill).nextStartedActivityForResult
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.action)
        val output = camera.intent.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)!!
        assertEquals("content://com.melvanex.waterbill.fileprovider/meter_photos/photo.jpg", output.toString())
        System.setProperty("java.awt.headless", "true")
        val image = BufferedImage(420, 140, BufferedImage.TYPE_INT_RGB)
        image.createGraphics().apply {
            color = Color.WHITE
            fillRect(0, 0, 420, 140)
            color = Color.BLACK
            font = Font(Font.SANS_SERIF, Font.BOLD, 90)
            drawString(reading, 20, 110)
            dispose()
        }
        ImageIO.write(image, "jpg", File(bill.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "photo.jpg"))
        shadowOf(bill).receiveResult(camera.intent, Activity.RESULT_OK, null)
        idleUntil { text(bill, R.id.tv_customer_bill_name) == "Customer 01" }
    }

    private fun crop(bill: CustomerBillActivity) = shadowOf(bill).clickMenuItem(R.id.action_crop_image)

    private fun save(bill: CustomerBillActivity): String =
        snackbarAfter(bill) { bill.findViewById<View>(R.id.tv_save_bill).performClick() }

    @Test
    fun readsTheMeterBillsAndSavesAndUpdatesTheHistory() {
        val bill = openBill()
        takePhoto(bill, "00135")
        assertEquals("34256326534", text(bill, R.id.tv_customer_bill_meter))
        assertEquals("-", text(bill, R.id.tv_customer_bill_last_reading))
        assertEquals(View.GONE, bill.findViewById<View>(R.id.tv_save_bill).visibility)

        crop(bill)
        idleUntil { bill.findViewById<View>(R.id.tv_save_bill).visibility == View.VISIBLE }
        assertEquals("0", text(bill, R.id.tv_customer_bill_last_reading))
        assertEquals("135", text(bill, R.id.tv_customer_bill_new_reading))
        assertEquals("135", text(bill, R.id.tv_customer_bill_unit))
        assertEquals("250", text(bill, R.id.tv_customer_bill_rate))
        assertEquals("33,750", text(bill, R.id.tv_customer_bill_amount))
        assertEquals(SimpleDateFormat("MMM dd, yyyy").format(Date()), text(bill, R.id.tv_customer_bill_due_date))
        assertEquals(bill.getString(R.string.customer_bill_history_update_success), save(bill))

        bill.findViewById<View>(R.id.tv_capture_meter).performClick()
        assertEquals(View.GONE, bill.findViewById<View>(R.id.tv_save_bill).visibility)
        takePhoto(bill, "00180")
        assertEquals("135", text(bill, R.id.tv_customer_bill_last_reading))
        crop(bill)
        idleUntil { bill.findViewById<View>(R.id.tv_save_bill).visibility == View.VISIBLE }
        assertEquals("45", text(bill, R.id.tv_customer_bill_unit))
        assertEquals("11,250", text(bill, R.id.tv_customer_bill_amount))
        save(bill)

        val histories = runBlocking { DataStoreService(bill).getHistories() }!!
        assertEquals(1, histories.size)
        val saved = histories.single()
        assertEquals(listOf<Any>(34256326534L, 135L, 180L, 250), listOf(saved.meterNumber, saved.pastBill, saved.presentBill, saved.rate))
        assertEquals("account1@mail.example", saved.userUsername)
        assertTrue(File(Uri.parse(saved.image).path!!).length() > 0)

        bill.findViewById<View>(R.id.tv_print_bill).performClick()
        assertEquals("Customer bill print not yet available", org.robolectric.shadows.ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun photoWithoutDigitsOrWithOnlyZerosBillsNothing() {
        val bill = openBill()
        for (reading in listOf("", "0000")) {
            takePhoto(bill, reading)
            val message = snackbarAfter(bill) { crop(bill) }
            assertEquals(bill.getString(R.string.text_recognizer_number), message)
            assertEquals(View.GONE, bill.findViewById<View>(R.id.tv_save_bill).visibility)
            bill.findViewById<View>(R.id.tv_capture_meter).performClick()
        }
    }

    @Test
    fun refusedPermissionsOfferThisAppsSettings() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).denyPermissions(*permissions)
        permissions.forEach { shadowOf(app.packageManager).setShouldShowRequestPermissionRationale(it, true) }
        val home = startHome()
        val bill = start<CustomerBillActivity>(Intent(home, CustomerBillActivity::class.java)
            .putExtra("extra_customer_meter", "34256326534"))
        val dexterIntent = shadowOf(app).nextStartedActivity
        @Suppress("UNCHECKED_CAST")
        val dexter = Robolectric.buildActivity(Class.forName(dexterIntent.component!!.className) as Class<Activity>, dexterIntent).setup()
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        idleUntil { dialog?.isShowing == true }
        dialog.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        idleUntil { shadowOf(bill).peekNextStartedActivity() != null }
        val settings = shadowOf(bill).nextStartedActivity
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.action)
        assertEquals(Uri.fromParts("package", app.packageName, null), settings.data)
        // Dexter keeps one request a process; its activity's end closes this one.
        dexter.pause().stop().destroy()
    }
}
