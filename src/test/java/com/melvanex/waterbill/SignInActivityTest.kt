/*
 * Drives the sign-in screen under Robolectric through helpers from AppTestSupport. One test signs
 * a stored user in and reaches Home, then launches the app again and checks it goes straight to
 * MainActivity. A second test feeds four bad credential pairs and checks each snackbar message. A
 * third checks that back must be pressed twice to exit. Each test waits with idleUntil before it
 * reads finishing state or started activities.
 */
package com.melvanex.waterbill

import com.melvanex.waterbill.activities.MainActivity
import com.melvanex.waterbill.activities.SignInActivity
import com.melvanex.waterbill.store.UserListStore
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class SignInActivityTest : AppTestSupport() {

    @Test
    fun signsInToHomeAndLaterStartsThere() {
        val signIn = startApp()
        val user = UserListStore.userList[2]
        signIn(signIn, user.username, user.password)
        idleUntil { signIn.isFinishing }
        val home: MainActivity = follow(signIn)
        assertEquals("Home", home.supportActionBar!!.title)

        // The second launch finishes itself and starts MainActivity, which shows the earlier
        // sign-in was kept.
        val again = launch()
        idleUntil { again.isFinishing }
        assertEquals(MainActivity::class.java.name, shadowOf(again).nextStartedActivity.component!!.className)
    }

    @Test
    fun refusesEmptyFieldsUnknownUserAndWrongPassword() {
        val signIn = startApp()
        val user = UserListStore.userList[0]
        // Infix to is left-associative, so each entry is ((username, password), message); for
        // example ("", password) expects fill_required_field and (username, password + "x")
        // expects wrong_login_credentials.
        val cases = listOf(
            "" to user.password to R.string.fill_required_field,
            user.username to "" to R.string.fill_required_field,
            "nobody@mail.example" to user.password to R.string.wrong_login_credentials,
            user.username to user.password + "x" to R.string.wrong_login_credentials,
        )
        for ((credentials, message) in cases) {
            val shown = snackbarAfter(signIn) { signIn(signIn, credentials.first, credentials.second) }
            assertEquals(signIn.getString(message), shown)
        }
        // After all four refusals the screen is still open and no activity was started.
        assertFalse(signIn.isFinishing)
        assertTrue(shadowOf(signIn).nextStartedActivity == null)
    }

    @Test
    fun backTwiceExits() {
        val signIn: SignInActivity = startApp()
        // The first press only shows the toast; the second finishes the activity.
        signIn.onBackPressed()
        assertEquals(signIn.getString(R.string.please_click_back_again_to_exit), ShadowToast.getTextOfLatestToast())
        assertFalse(signIn.isFinishing)
        signIn.onBackPressed()
        assertTrue(signIn.isFinishing)
    }
}
