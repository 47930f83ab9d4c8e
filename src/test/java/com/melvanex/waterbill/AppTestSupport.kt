package com.melvanex.waterbill

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.RecyclerView
import com.melvanex.waterbill.activities.CustomerBillActivity
import com.melvanex.waterbill.activities.MainActivity
import com.melvanex.waterbill.activities.SearchCustomerActivity
import com.melvanex.waterbill.activities.SignInActivity
import com.melvanex.waterbill.store.UserListStore
import com.squareup.picasso.PicassoProvider
import java.awt.Color
import java.awt.Font
import java.awt.image.BufferedImage
import java.io.File
import java.time.Duration
import javax.imageio.ImageIO
import org.junit.Assert.assertEquals
import org.junit.Before
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Starts the app as a launcher does and follows the Intents that its screens send.
 */
abstract class AppTestSupport {

    /**
     * Robolectric does not create the manifest's providers; Picasso.get() needs PicassoProvider.
     * FileProvider keeps the paths of the process's first app, and each test has an app of its own.
     */
    @Before
    fun prepareHost() {
        Robolectric.setupContentProvider(PicassoProvider::class.java)
        (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as HashMap<*, *>).clear()
    }

    /**
     * Runs main-looper tasks, the clock keeping pace, until [done] holds; DataStore work runs on
     * Dispatchers.IO threads, and Picasso delivers its images after a delay.
     */
    fun idleUntil(timeoutMs: Long = 15_000, done: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            if (done()) return
            check(System.currentTimeMillis() < end) { "timed out" }
            Thread.sleep(10)
        }
    }

    @Suppress("UNCHECKED_CAST")
    fun <T : Activity> start(intent: Intent): T {
        val type = Class.forName(intent.component!!.className) as Class<T>
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    /** Starts the activity that [from] has started last. */
    fun <T : Activity> follow(from: Activity): T = start(shadowOf(from).nextStartedActivity)

    /** Starts the manifest's launcher activity as a launcher does. */
    fun launch(): SignInActivity {
        val app = RuntimeEnvironment.getApplication()
        val main = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
        val launcher = app.packageManager.queryIntentActivities(main, 0).single().activityInfo
        return start(main.setClassName(app, launcher.name))
    }

    /** The app's first start: it seeds the demo users and restarts the sign-in screen. */
    fun startApp(): SignInActivity {
        val first = launch()
        idleUntil { first.isFinishing }
        return follow(first)
    }

    fun signIn(signIn: SignInActivity, email: String, password: String) {
        signIn.findViewById<TextView>(R.id.et_email).text = email
        signIn.findViewById<TextView>(R.id.et_password).text = password
        signIn.findViewById<View>(R.id.btn_sign_in).performClick()
    }

    /** Signs the first demo agent in from the app's start and opens Home. */
    fun startHome(user: Int = 0): MainActivity {
        val signIn = startApp()
        signIn(signIn, UserListStore.userList[user].username, UserListStore.userList[user].password)
        idleUntil { signIn.isFinishing }
        return follow(signIn)
    }

    private fun snackbars(activity: Activity): List<TextView> {
        val views = mutableListOf<TextView>()
        fun walk(view: View) {
            if (view.id == com.google.android.material.R.id.snackbar_text) views += view as TextView
            if (view is ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i))
        }
        walk(activity.window.decorView)
        return views
    }

    /** Does [action] and returns the text of the snackbar that it shows on [activity]. */
    fun snackbarAfter(activity: Activity, action: () -> Unit): String {
        val shown = snackbars(activity)
        action()
        var text: String? = null
        idleUntil {
            text = snackbars(activity).firstOrNull { it !in shown }?.text?.toString()
            text != null
        }
        return text!!
    }

    /** Lays [list] out and returns the view of its row [position]. */
    fun row(list: RecyclerView, position: Int): View {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    val cameraPermissions = arrayOf(
        Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.WRITE_EXTERNAL_STORAGE,
        Manifest.permission.CAMERA
    )

    /** From Home: search [meter], "Scan bill": the bill screen, with Dexter's permission check done. */
    fun openBill(home: MainActivity, meter: String = "34256326534"): CustomerBillActivity {
        shadowOf(home.application).grantPermissions(*cameraPermissions)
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

    /** Plays the camera: writes a photo of [reading] where [bill] asked for it, and answers the screen from [to]. */
    fun takePhoto(bill: CustomerBillActivity, reading: String, to: () -> CustomerBillActivity = { bill }): CustomerBillActivity {
        val camera = shadowOf(bill).nextStartedActivityForResult
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.action)
        val output = camera.intent.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)!!
        assertEquals("content://com.melvanex.waterbill.fileprovider/meter_photos/photo.jpg", output.toString())
        System.setProperty("java.awt.headless", "true")
        val font = Font(Font.SANS_SERIF, Font.BOLD, 90)
        val width = maxOf(420, 40 + BufferedImage(1, 1, BufferedImage.TYPE_INT_RGB).createGraphics().getFontMetrics(font).stringWidth(reading))
        val image = BufferedImage(width, 140, BufferedImage.TYPE_INT_RGB)
        image.createGraphics().apply {
            color = Color.WHITE
            fillRect(0, 0, width, 140)
            color = Color.BLACK
            this.font = font
            drawString(reading, 20, 110)
            dispose()
        }
        ImageIO.write(image, "jpg", File(bill.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "photo.jpg"))
        val screen = to()
        shadowOf(screen).receiveResult(camera.intent, Activity.RESULT_OK, null)
        val meter = screen.intent.getStringExtra(SearchCustomerActivity.EXTRA_CUSTOMER_METER)
        idleUntil { text(screen, R.id.tv_customer_bill_meter) == meter }
        return screen
    }

    fun crop(bill: CustomerBillActivity) = shadowOf(bill).clickMenuItem(R.id.action_crop_image)

    /** Crops the photo and waits for its bill. */
    fun scan(bill: CustomerBillActivity) {
        crop(bill)
        idleUntil { bill.findViewById<View>(R.id.tv_save_bill).visibility == View.VISIBLE }
    }

    fun save(bill: CustomerBillActivity): String =
        snackbarAfter(bill) { bill.findViewById<View>(R.id.tv_save_bill).performClick() }

    fun text(activity: Activity, id: Int): String = activity.findViewById<TextView>(id).text.toString()
}
