/*
 * Tests the user list screen, opened from the sign-in screen's tv_user link. The list shows one
 * row per stored user, with labels, and each row's edit button opens a dialog for changing that
 * user's password. One test saves a new password, then checks the success snackbar, that the
 * dialog closes and the row updates, and that a fresh sign-in accepts the new password. The other
 * test checks that a blank password keeps the dialog open and changes nothing stored. openUsers
 * must come before openEditDialog, because the dialog is opened from a row of the list.
 */
package com.melvanex.waterbill

import android.app.Dialog
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.melvanex.waterbill.activities.MainActivity
import com.melvanex.waterbill.activities.UserActivity
import com.melvanex.waterbill.adapters.UserAdapter
import com.melvanex.waterbill.services.DataStoreService
import com.melvanex.waterbill.store.UserListStore
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class UserActivityTest : AppTestSupport() {

    /**
     * Waits until the RecyclerView has an adapter, because rows cannot be read before that.
     */
    private fun openUsers(): Pair<UserActivity, RecyclerView> {
        val signIn = startApp()
        signIn.findViewById<View>(R.id.tv_user).performClick()
        val users: UserActivity = follow(signIn)
        val list = users.findViewById<RecyclerView>(R.id.rv_user)
        idleUntil { list.adapter != null }
        return users to list
    }

    private fun openEditDialog(list: RecyclerView, position: Int): Dialog {
        row(list, position).findViewById<View>(R.id.ib_user_edit).performClick()
        val dialog = ShadowDialog.getLatestDialog()
        // Waits until the email field is filled, so the dialog's user data is shown before the
        // test reads or edits it.
        idleUntil { dialog.findViewById<TextView>(R.id.et_email_edit).text.isNotEmpty() }
        return dialog
    }

    @Test
    fun changedPasswordIsListedAndSignsIn() {
        val (users, list) = openUsers()
        // One row per entry of UserListStore.userList; row 0 shows its username under
        // USERNAME_LABEL.
        assertEquals(UserListStore.userList.size, list.adapter!!.itemCount)
        val first = row(list, 0)
        assertEquals(UserAdapter.USERNAME_LABEL, first.findViewById<TextView>(R.id.tv_user_email_label).text)
        assertEquals(UserListStore.userList[0].username, first.findViewById<TextView>(R.id.tv_user_email).text)
        assertEquals(UserAdapter.PASSWORD_LABEL, first.findViewById<TextView>(R.id.tv_user_pass_label).text)

        val dialog = openEditDialog(list, 1)
        val user = UserListStore.userList[1]
        assertEquals(user.username, dialog.findViewById<TextView>(R.id.et_email_edit).text.toString())
        dialog.findViewById<TextView>(R.id.et_password_edit).text = "fresh-secret"
        val message = snackbarAfter(users) { dialog.findViewById<View>(R.id.tv_user_edit_update).performClick() }
        assertEquals(users.getString(R.string.update_password_success), message)
        assertFalse(dialog.isShowing)
        // The row for index 1 now shows the new password in place of the old one.
        assertEquals("fresh-secret", row(list, 1).findViewById<TextView>(R.id.tv_user_pass).text)

        users.finish()
        // A new sign-in screen accepting fresh-secret shows that the saved password is used when
        // credentials are checked.
        val signIn = launch()
        signIn(signIn, user.username, "fresh-secret")
        idleUntil { signIn.isFinishing }
        val home: MainActivity = follow(signIn)
        assertEquals("Home", home.supportActionBar!!.title)
    }

    @Test
    fun blankPasswordChangesNothingAndCancelCloses() {
        val (users, list) = openUsers()
        val dialog = openEditDialog(list, 0)
        // A password of only spaces counts as blank, so the update is refused and the dialog stays
        // open.
        dialog.findViewById<TextView>(R.id.et_password_edit).text = "   "
        dialog.findViewById<View>(R.id.tv_user_edit_update).performClick()
        idleUntil { true }
        assertTrue(dialog.isShowing)
        // Reads the stored users through a new DataStoreService; they still equal
        // UserListStore.userList, so nothing was saved.
        assertEquals(UserListStore.userList, runBlocking { DataStoreService(users).getUsers() })

        dialog.findViewById<View>(R.id.tv_user_edit_cancel).performClick()
        assertFalse(dialog.isShowing)
    }
}
