package com.melvanex.waterbill.activities

import android.app.Dialog
import android.content.Context
import android.content.ContextWrapper
import android.graphics.Bitmap
import android.net.Uri
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.google.android.material.snackbar.Snackbar
import com.melvanex.waterbill.R
import com.melvanex.waterbill.databinding.DialogProgressBinding
import java.io.File
import java.io.FileOutputStream
import java.text.NumberFormat
import java.util.Date
import java.util.UUID
import kotlinx.datetime.Instant

/**
 * Shared by every screen: progress dialog, snackbars, double back to exit, dates, amounts and the
 * meter photo files.
 */
open class BaseActivity : AppCompatActivity() {

    private var doubleBackToExitPressedOnce = false
    private var mProgressDialog: Dialog? = null

    fun showProgressDialog(text: String) {
        val binding = DialogProgressBinding.inflate(layoutInflater)
        mProgressDialog = Dialog(this)
        mProgressDialog?.setContentView(binding.root)
        binding.tvProgressText.text = text
        mProgressDialog?.setCancelable(false)
        mProgressDialog?.setCanceledOnTouchOutside(false)
        mProgressDialog?.show()
    }

    fun hideProgressDialog() {
        mProgressDialog?.dismiss()
    }

    fun showErrorSnackBar(message: String) {
        showSnackBar(message, R.color.colorSnackBarError)
    }

    fun showSuccessSnackBar(message: String) {
        showSnackBar(message, R.color.colorSnackBarSuccess)
    }

    private fun showSnackBar(message: String, color: Int) {
        val snackBar = Snackbar.make(findViewById(android.R.id.content), message, Snackbar.LENGTH_LONG)
        snackBar.view.setBackgroundColor(ContextCompat.getColor(this, color))
        snackBar.show()
    }

    /**
     * The first back press only asks for a second one; a second press within two seconds leaves.
     */
    fun doubleBackToExit() {
        if (doubleBackToExitPressedOnce) {
            super.onBackPressed()
            return
        }
        doubleBackToExitPressedOnce = true
        Toast.makeText(this, resources.getString(R.string.please_click_back_again_to_exit), Toast.LENGTH_SHORT).show()
        Handler(Looper.getMainLooper()).postDelayed({ doubleBackToExitPressedOnce = false }, 2000)
    }

    /**
     * Reads the ISO-8601 text of an instant, as kotlinx-datetime writes it (2022-04-20T14:46:36.123Z).
     */
    fun getDateFromISO(text: String): Date {
        return Date(Instant.parse(text).toEpochMilliseconds())
    }

    fun numberFormat(amount: Long): String {
        return NumberFormat.getNumberInstance().format(amount)
    }

    /**
     * The file the camera writes into, under the FileProvider's external-files-path.
     */
    fun getPhotoFile(fileName: String): File {
        val storageDirectory = getExternalFilesDir(Environment.DIRECTORY_PICTURES)
        return File(storageDirectory, fileName)
    }

    /**
     * Saves the bitmap as a new JPEG in the app's own directory and returns its file Uri.
     */
    fun saveBitmapImageToStorage(bitmap: Bitmap, directory: String): Uri {
        val dir = ContextWrapper(applicationContext).getDir(directory, Context.MODE_PRIVATE)
        val file = File(dir, "${UUID.randomUUID()}.jpg")
        FileOutputStream(file).use { stream ->
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream)
        }
        return Uri.fromFile(file)
    }
}
