/*
 * Sign-in screen that skips straight to MainActivity when a login email is already stored, seeds
 * the store with demo users when it holds none, and otherwise checks typed credentials against
 * stored users. onCreate opens a progress dialog and starts one coroutine that runs checkUserLogin
 * and then setDemoUsers, in that order. The sign-in button calls signInUser, which looks up the
 * user by email, compares passwords, and on a match saves the email as the login user before
 * opening MainActivity.
 */
package com.melvanex.waterbill.activities

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.lifecycleScope
import com.melvanex.waterbill.R
import com.melvanex.waterbill.services.DataStoreService
import com.melvanex.waterbill.store.UserListStore
import kotlinx.coroutines.launch

class SignInActivity : BaseActivity() {
    private val context = this
    private val dataStore = DataStoreService(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_sign_in)

        val message = resources.getString(R.string.please_wait)
        showProgressDialog(message)

        // Both calls share one coroutine, so seeding starts only after the login check has
        // returned.
        lifecycleScope.launch {
            checkUserLogin()
            setDemoUsers()
        }

        val typeface = ResourcesCompat.getFont(context.applicationContext, R.font.carbon_bl)
        val welcome: TextView = findViewById(R.id.tv_welcome)
        welcome.typeface = typeface

        val demoUsers: TextView = findViewById(R.id.tv_user)
        demoUsers.setOnClickListener {
            startActivity(Intent(this, UserActivity::class.java))
        }


        val signIn: TextView = findViewById(R.id.btn_sign_in)
        signIn.setOnClickListener {
            signInUser()
        }
    }

    /**
     * The back press is routed to doubleBackToExit instead of the default back handling.
     */
    override fun onBackPressed() {
        doubleBackToExit()
    }

    private suspend fun checkUserLogin() {
        val email = dataStore.getLoginUser()
        if (!email.isNullOrEmpty()) {
            startActivity(Intent(context, MainActivity::class.java))
            finish()
        } else {
            // When no one is logged in, the dialog opened in onCreate stays up for 2000 ms before
            // it is hidden.
            Handler(Looper.getMainLooper()).postDelayed({
                hideProgressDialog()
            }, 2000)
        }
    }

    private suspend fun setDemoUsers() {
        val users = dataStore.getUsers()
        // Seeding happens only when the store returns null or an empty list. The activity then
        // finishes and restarts with its own intent, so the next run finds the users already
        // saved.
        if (users.isNullOrEmpty()) {
            val message = resources.getString(R.string.please_wait)
            showProgressDialog(message)
            dataStore.setUsers(UserListStore.userList)
            hideProgressDialog()
            finish()
            startActivity(intent)
        }
    }

    private fun signInUser() {
        val message = resources.getString(R.string.please_wait)
        showProgressDialog(message)

        // The email trim drops every character up to and including space, such as control
        // characters; the password uses the default whitespace trim.
        val email = findViewById<AppCompatEditText>(R.id.et_email).text.toString().trim { it <= ' ' }
        val password = findViewById<AppCompatEditText>(R.id.et_password).text.toString().trim()

        if (!TextUtils.isEmpty(email) && !TextUtils.isEmpty(password)) {
            lifecycleScope.launch {
                val user = dataStore.getUser(email)

                // An unknown email and a wrong password show the same message.
                if (user == null) { // user not found
                    hideProgressDialog()
                    val wrongMessage = resources.getString(R.string.wrong_login_credentials)
                    showErrorSnackBar(wrongMessage)
                    return@launch
                }

                if (password != user.password) { // wrong password
                    hideProgressDialog()
                    val wrongMessage = resources.getString(R.string.wrong_login_credentials)
                    showErrorSnackBar(wrongMessage)
                    return@launch
                }
                // credentials match; proceed with login
                hideProgressDialog()
                // Saving the email is what lets checkUserLogin skip this screen next time.
                dataStore.setLoginUser(email)
                startActivity(Intent(context, MainActivity::class.java))
                finish()
            }
        } else { // Fill Required Field message
            hideProgressDialog()
            val requiredMessage = resources.getString(R.string.fill_required_field)
            showErrorSnackBar(requiredMessage)
        }
    }
}
