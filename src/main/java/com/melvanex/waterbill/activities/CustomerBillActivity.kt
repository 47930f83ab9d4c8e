/*
 * Runs one meter-reading bill: the screen asks for storage and camera permissions, sends the
 * camera's photo to a file, and loads that photo into a crop view. It also fills the customer
 * fields from the meter number passed in the intent. Choosing the crop menu item crops the photo,
 * and text recognition takes a reading from it. The bill is worked out against the stored history,
 * and saving writes the cropped image and the bill as the new history. One meterBill collects
 * fields from setupInitialBillDetail, then billScanCalculation, then saveCustomerBill, so saving
 * only makes sense after a scan has filled it.
 */
package com.melvanex.waterbill.activities

import android.app.Activity
import android.app.AlertDialog
import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.provider.Settings
import android.util.Log
import android.util.SparseArray
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.Toolbar
import androidx.core.content.FileProvider
import androidx.lifecycle.lifecycleScope
import com.google.android.gms.vision.Frame
import com.google.android.gms.vision.text.TextBlock
import com.google.android.gms.vision.text.TextRecognizer
import com.melvanex.waterbill.R
import com.melvanex.waterbill.models.CustomerModel
import com.melvanex.waterbill.models.MeterBill
import com.melvanex.waterbill.services.DataStoreService
import com.melvanex.waterbill.utils.Constants
import com.karumi.dexter.Dexter
import com.karumi.dexter.MultiplePermissionsReport
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.multi.MultiplePermissionsListener
import com.theartofdev.edmodo.cropper.CropImageView
import java.io.File
import java.text.SimpleDateFormat
import kotlinx.coroutines.launch
import kotlinx.datetime.Clock

class CustomerBillActivity : BaseActivity() {

    /**
     * Set in capturePhoto's permission listener and again in onActivityResult; reading it before
     * either has run throws UninitializedPropertyAccessException.
     */
    private lateinit var photoFile: File
    /**
     * Kept so the anonymous permission listener can reach the activity, where this would mean the
     * listener object.
     */
    private val context = this
    /**
     * Read for customer and history by meter number, and written with setHistory on save.
     */
    private val dataStore = DataStoreService(this)
    /**
     * One instance for the life of the screen. Customer fields come from setupInitialBillDetail,
     * readings, rate and date from billScanCalculation, and the image from saveCustomerBill. A
     * second scan overwrites the readings but keeps the customer fields.
     */
    private var meterBill = MeterBill()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_customer_bill)

        setupActionBar()
        // The camera is asked for at once, so the screen opens straight into a capture.
        capturePhoto()

        // A retake hides save and print, so an old reading cannot be saved; only
        // billScanCalculation shows them again.
        this.findViewById<TextView>(R.id.tv_capture_meter).setOnClickListener {
            this.findViewById<TextView>(R.id.tv_save_bill).visibility = View.GONE
            this.findViewById<TextView>(R.id.tv_print_bill).visibility = View.GONE
            capturePhoto()
        }

        this.findViewById<TextView>(R.id.tv_print_bill).setOnClickListener {
            Toast.makeText(
                this,
                "Customer bill print not yet available",
                Toast.LENGTH_SHORT
            ).show()
        }

        this.findViewById<TextView>(R.id.tv_save_bill).setOnClickListener {
            // The dialog is shown before the coroutine starts and hidden once saveCustomerBill
            // returns. The coroutine is tied to lifecycleScope, so it is cancelled if the activity
            // is destroyed.
            showProgressDialog(resources.getString(R.string.please_wait))

            lifecycleScope.launch {
                saveCustomerBill()

                hideProgressDialog()
            }
        }

        // Fires after getCroppedImageAsync from the crop menu item; the cropped bitmap goes to
        // text recognition off the click path.
        this.findViewById<CropImageView>(R.id.cropImageView).setOnCropImageCompleteListener { _, result ->
            val croppedBitmap: Bitmap = result.bitmap

            lifecycleScope.launch {
                getUnitsFromImage(croppedBitmap)
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // A cancelled capture or another request code leaves the crop view and fields as they
        // were.
        if (resultCode == Activity.RESULT_OK && requestCode == CAMERA_REQUEST_CODE) {

            // The image is read from photoFile rather than from data, because the capture was sent
            // to that file. It is set again here: a screen made anew after the app was ended while
            // the camera was open may not have run capturePhoto's listener.
            photoFile = getPhotoFile(FILE_NAME)
            val takenImage = BitmapFactory.decodeFile(photoFile.absolutePath)
            this.findViewById<CropImageView>(R.id.cropImageView).setImageBitmap(takenImage)

            //image processing state
            lifecycleScope.launch {
                // Runs after every good capture, so a retake reloads the customer fields and
                // resets the bill fields to "-".
                setupInitialBillDetail()
            }
        }
    }

    //action bar crop menu layout
    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_crop_image, menu)
        return super.onCreateOptionsMenu(menu)
    }

    //crop action button clicked
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Only the crop item starts a crop; every item, this one included, is still passed to
        // super.
        if (item.itemId == R.id.action_crop_image)
            this.findViewById<CropImageView>(R.id.cropImageView).getCroppedImageAsync()

        return super.onOptionsItemSelected(item)
    }

    /**
     * Crops the current crop window again on the spot rather than reusing the bitmap the scan
     * used. The image is saved through saveBitmapImageToStorage, and the returned Uri's string is
     * stored in meterBill before setHistory writes the whole bill.
     */
    suspend fun saveCustomerBill() {
        val croppedImage: Bitmap = this.findViewById<CropImageView>(R.id.cropImageView).croppedImage
        val savedImageUri = saveBitmapImageToStorage(croppedImage, IMAGE_DIRECTORY)

        meterBill.image = savedImageUri.toString()
        dataStore.setHistory(meterBill)

        showSuccessSnackBar(resources.getString(R.string.customer_bill_history_update_success))
    }

    private fun capturePhoto() {
        // onSameThread delivers the listener callbacks on the calling thread, here the main
        // thread, so the camera is started from it.
        Dexter.withContext(this)
            .withPermissions(
                android.Manifest.permission.READ_EXTERNAL_STORAGE,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                android.Manifest.permission.CAMERA
            )
            .withListener(object : MultiplePermissionsListener {
                override fun onPermissionsChecked(report: MultiplePermissionsReport?) {
                    // checks permissions still granted
                    if (report!!.areAllPermissionsGranted()) {

                        //handles image capture
                        val takePictureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                        // photoFile is set here before the camera starts; onActivityResult sets
                        // the same file again before it reads it.
                        photoFile = getPhotoFile(FILE_NAME)

                        // FileProvider needs this authority to match a provider declared for the
                        // app, and the file must lie in its configured paths, or getUriForFile
                        // throws IllegalArgumentException.
                        val authorities = context.packageName + ".fileprovider"
                        val photoUri = FileProvider.getUriForFile(context, authorities, photoFile)
                        takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri)
                        // The result comes back to onActivityResult under CAMERA_REQUEST_CODE.
                        startActivityForResult(takePictureIntent, CAMERA_REQUEST_CODE)
                    }
                }

                override fun onPermissionRationaleShouldBeShown(
                    permissions: MutableList<PermissionRequest>?,
                    token: PermissionToken?
                ) {
                    showRationalDialogForPermissions()
                }
            }).onSameThread().check()
    }

    /**
     * Recognises text in the cropped bitmap and turns it into one number. A usable number goes to
     * billScanCalculation; otherwise an error snackbar is shown. The detector is built per call
     * and released at the end on both paths.
     */
    suspend fun getUnitsFromImage(bitmap: Bitmap) {
        val detector = TextRecognizer.Builder(this).build()
        var usedReading: Long = 0L

        // When the recognizer cannot run, only the error is shown and no reading is tried.
        if (!detector.isOperational)
            showErrorSnackBar(resources.getString(R.string.text_recognizer_fail))
        else {
            val frame: Frame = Frame.Builder().setBitmap(bitmap).build()
            val textBlocks: SparseArray<TextBlock> = detector.detect(frame)
            val sb: StringBuilder = StringBuilder()

            //format detected text into a string
            for (i in 0 until textBlocks.size()) {
                val textBlock: TextBlock = textBlocks.valueAt(i)
                sb.append(textBlock.value).append("\n")
            }
            val scannedText = sb.toString()
            Log.e("Scanned text", scannedText)

            if(scannedText.isNotEmpty()){
                // keep the longest run of digits of the scanned text, so "0042 m3" gives 0042 and
                // then 42; more than 19 digits exceed Long and count as no reading.
                val digits = Regex("[0-9]+").findAll(scannedText).map { it.value }.maxByOrNull { it.length }
                usedReading = digits?.toLongOrNull() ?: 0L
            }

            // A reading of 0 counts the same as no digits found, so a true zero reading also shows
            // the error.
            if(usedReading != 0L)
                billScanCalculation(usedReading)
            else
                showErrorSnackBar(resources.getString(R.string.text_recognizer_number))

            Log.e("Scanned units", usedReading.toString())
        }
        detector.release()
    }

    /**
     * Fills the bill fields for a new reading. With stored history, units are the reading minus
     * the last present reading; without it, the whole reading counts as units and the past reading
     * is 0. The values are also copied into meterBill and the save and print buttons are revealed.
     */
    private suspend fun billScanCalculation(usedReading: Long){
        val customerMeterNumber: String = this.findViewById<TextView>(R.id.tv_customer_bill_meter).text.toString()
        // Reads back the meter number that setupInitialBillDetail wrote; if that field does not
        // hold digits, toLong throws NumberFormatException.
        val customerMeterHistory = dataStore.getHistory(customerMeterNumber.toLong())

        val currentTime = Clock.System.now()
        // The pattern gives a short month name, two-digit day and four-digit year in the device's
        // default locale.
        val dateFormat = SimpleDateFormat("MMM dd, yyyy")
        val utcDate = getDateFromISO(currentTime.toString())

        if (customerMeterHistory != null) {
            // For example, a last reading of 120, a scan of 150 and a rate r give 30 units and a
            // bill of 30 × r.
            val customerBill = ((usedReading - customerMeterHistory.presentBill) * Constants.BILL_RATE)
            this.findViewById<TextView>(R.id.tv_customer_bill_last_reading).text =
                customerMeterHistory.presentBill.toString()
            this.findViewById<TextView>(R.id.tv_customer_bill_rate).text = Constants.BILL_RATE.toString()
            this.findViewById<TextView>(R.id.tv_customer_bill_new_reading).text=
                usedReading.toString()
            this.findViewById<TextView>(R.id.tv_customer_bill_unit).text =
                (usedReading - customerMeterHistory.presentBill).toString()
            this.findViewById<TextView>(R.id.tv_customer_bill_due_date).text =
                dateFormat.format(utcDate)
            this.findViewById<TextView>(R.id.tv_customer_bill_amount).text =
                numberFormat(customerBill)

            // The stored present reading becomes this bill's past reading, so the next scan
            // measures from this one once saved.
            meterBill.pastBill = customerMeterHistory.presentBill
            meterBill.presentBill = usedReading
            meterBill.rate = Constants.BILL_RATE
            meterBill.subscriptionDate = currentTime.toString()
        } else {
            val customerBill: Long = usedReading * Constants.BILL_RATE
            this.findViewById<TextView>(R.id.tv_customer_bill_last_reading).text =
                0.toString()
            this.findViewById<TextView>(R.id.tv_customer_bill_rate).text = Constants.BILL_RATE.toString()
            this.findViewById<TextView>(R.id.tv_customer_bill_new_reading).text =
                usedReading.toString()
            this.findViewById<TextView>(R.id.tv_customer_bill_unit).text =
                usedReading.toString()
            this.findViewById<TextView>(R.id.tv_customer_bill_due_date).text =
                dateFormat.format(utcDate)
            this.findViewById<TextView>(R.id.tv_customer_bill_amount).text =
                numberFormat(customerBill)

            meterBill.pastBill = 0
            meterBill.presentBill = usedReading
            meterBill.rate = Constants.BILL_RATE
            meterBill.subscriptionDate = currentTime.toString()
        }

        // Shown only here, so save and print appear only after a reading has been priced.
        this.findViewById<TextView>(R.id.tv_save_bill).visibility = View.VISIBLE
        this.findViewById<TextView>(R.id.tv_print_bill).visibility = View.VISIBLE
    }

    /**
     * Offers to open this app's settings page so the user can grant the refused permissions. If no
     * activity handles that screen, the exception is only printed.
     */
    private fun showRationalDialogForPermissions() {

        AlertDialog.Builder(this)
            .setMessage(R.string.rational_dialog_for_permissions)
            .setPositiveButton(R.string.positive_button_permission)
            {
                _, _ ->
                try {
                    val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                    // The package URI points the settings screen at this app's own details page.
                    val uri = Uri.fromParts("package", packageName, null)
                    intent.data = uri
                    startActivity(intent)
                }
                catch (e: ActivityNotFoundException){
                    e.printStackTrace()
                }
            }
            .setNegativeButton(R.string.negative_button_permission)
            {
                dialog, _ ->
                dialog.dismiss()
            }
            .show()
    }

    /**
     * Needs the extra_customer_meter string. A missing or null extra leaves every field untouched,
     * and a value that is not digits makes toLong throw.
     */
    private suspend fun setupInitialBillDetail(){
        if (intent.hasExtra("extra_customer_meter")) {
            val customerMeterNumberStr: String = intent.getStringExtra("extra_customer_meter") ?: return

            val customerMeterData: CustomerModel? = dataStore.getCustomer(customerMeterNumberStr.toLong())
            val customerMeterHistory: MeterBill? = dataStore.getHistory(customerMeterNumberStr.toLong())

            //customer information
            if (customerMeterData != null) {
                // This text is what billScanCalculation later parses as the meter number.
                this.findViewById<TextView>(R.id.tv_customer_bill_meter).text =
                    customerMeterData.meterNumber.toString()
                this.findViewById<TextView>(R.id.tv_customer_bill_name).text =
                    customerMeterData.fullName

                meterBill.userUsername = customerMeterData.userUsername
                meterBill.meterNumber = customerMeterData.meterNumber
            }

            //customer scan start information
            if (customerMeterHistory != null) {
                // With history, only the last reading and rate are known before a scan; the rest
                // show "-".
                this.findViewById<TextView>(R.id.tv_customer_bill_last_reading).text =
                    customerMeterHistory.presentBill.toString()
                this.findViewById<TextView>(R.id.tv_customer_bill_rate).text = Constants.BILL_RATE.toString()
                this.findViewById<TextView>(R.id.tv_customer_bill_new_reading).text =
                    "-"
                this.findViewById<TextView>(R.id.tv_customer_bill_unit).text =
                    "-"
                this.findViewById<TextView>(R.id.tv_customer_bill_due_date).text = "-"
                this.findViewById<TextView>(R.id.tv_customer_bill_amount).text = "-"
            } else {
                // Without history the last reading shows "-", though billScanCalculation will
                // treat it as 0.
                this.findViewById<TextView>(R.id.tv_customer_bill_rate).text = Constants.BILL_RATE.toString()
                this.findViewById<TextView>(R.id.tv_customer_bill_last_reading).text =
                    "-"
                this.findViewById<TextView>(R.id.tv_customer_bill_new_reading).text =
                    "-"
                this.findViewById<TextView>(R.id.tv_customer_bill_unit).text =
                    "-"
                this.findViewById<TextView>(R.id.tv_customer_bill_due_date).text = "-"
                this.findViewById<TextView>(R.id.tv_customer_bill_amount).text = "-"
            }
        }
    }

    // sets customer bill tool bar
    private fun setupActionBar() {
        setSupportActionBar(this.findViewById<Toolbar>(R.id.tb_bill_customer))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // Replaces whatever label the toolbar had with the fixed title.
        supportActionBar?.title = TOOL_BAR_TITLE

        this.findViewById<Toolbar>(R.id.tb_bill_customer).setNavigationOnClickListener {
            // The toolbar's up arrow acts as the back button.
            onBackPressed()
        }
    }

    companion object {
        /**
         * Matched in onActivityResult to pick out the camera's result.
         */
        private const val CAMERA_REQUEST_CODE = 1
        private const val TOOL_BAR_TITLE = "Customer Meter Bill"
        /**
         * Every capture asks getPhotoFile for this same name.
         */
        private const val FILE_NAME = "photo.jpg"
        private const val IMAGE_DIRECTORY = "images"
    }
}
