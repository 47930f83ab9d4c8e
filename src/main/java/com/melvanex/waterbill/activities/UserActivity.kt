/*
 * Shows the stored users in a RecyclerView and lets the user change one user's password through a
 * dialog. The list is read from DataStoreService inside lifecycleScope coroutines, because its
 * reads and writes are suspend calls. A click on a list row arrives through onItemClick with the
 * row position, which is used as the index into the stored users both to prefill the dialog and to
 * update the record. After a successful update the list is rebuilt from storage, so the screen
 * reflects the saved data.
 */
package com.melvanex.waterbill.activities

import android.app.Dialog
import android.os.Bundle
import android.text.TextUtils
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.melvanex.waterbill.R
import com.melvanex.waterbill.adapters.UserAdapter
import com.melvanex.waterbill.databinding.ActivityUserBinding
import com.melvanex.waterbill.models.UserModel
import com.melvanex.waterbill.services.DataStoreService
import kotlinx.coroutines.launch

class UserActivity : BaseActivity(), UserAdapter.OnItemClickListener {

    /**
     * Nullable so it can be cleared in onDestroy; all later access goes through safe calls.
     */
    private var binding: ActivityUserBinding? = null
    private lateinit var adapter: UserAdapter
    /**
     * Assigned only when storage returns a non-empty list.
     */
    private lateinit var userDataList: List<UserModel>
    private val context = this@UserActivity
    private val dataStore = DataStoreService(this)
    companion object{
        const val TOOL_BAR_TITLE = "Demo Users"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityUserBinding.inflate(layoutInflater)
        setContentView(binding?.root)
        setupActionBar()
        lifecycleScope.launch {
            populateUsersListToUi()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        binding = null
    }

    override fun onItemClick(position: Int) {
        dialogUserEdit(position)
    }


    private suspend fun populateUsersListToUi() {
        // Fetch users data
        if (dataStore.getUsers().isNullOrEmpty())
            // On a null or empty list nothing is bound, so the RecyclerView stays without an
            // adapter.
            return
        userDataList = dataStore.getUsers()!!

        // Initialize UserAdapter
        adapter = UserAdapter(userDataList, context)

        // Set up RecyclerView
        binding?.rvUser?.adapter = adapter
        // Each call builds a new adapter and layout manager, so a reload after an update shows
        // fresh data.
        binding?.rvUser?.layoutManager = LinearLayoutManager(context)
        binding?.rvUser?.setHasFixedSize(true)

    }

    /**
     * Dialog
     */
    private fun dialogUserEdit(position: Int) {
        val dialog = Dialog(this@UserActivity)
        dialog.setContentView(R.layout.dialog_edit_user)
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)

        // Handle selected user details
        lifecycleScope.launch {
            // The clicked position doubles as the index into the stored list.
            val model = dataStore.getUsers()!![position]
            val emailEdit = dialog.findViewById<AppCompatEditText>(R.id.et_email_edit)
            emailEdit.setText(model.username)
        }

        // Update user's password only !
        val tvUpdate = dialog.findViewById<TextView>(R.id.tv_user_edit_update)
        tvUpdate.setOnClickListener {
            val newPassword = dialog.findViewById<AppCompatEditText>(R.id.et_password_edit).text.toString().trim()
            // The password is trimmed first, so a blank or whitespace-only entry does nothing and
            // the dialog stays open.
            if (!TextUtils.isEmpty(newPassword)) {
                lifecycleScope.launch {
                    dataStore.updateUser(
                        password = newPassword,
                        position = position,
                    )
                    // The reload follows the update, so the refreshed list includes the new
                    // password before the dialog closes.
                    populateUsersListToUi()
                    dialog.dismiss()
                    showSuccessSnackBar(resources.getString(R.string.update_password_success))
                }
            }
        }

        val tvCancel = dialog.findViewById<TextView>(R.id.tv_user_edit_cancel)
        tvCancel.setOnClickListener {
            dialog.dismiss()
        }
        dialog.show()
    }

    private fun setupActionBar() {
        setSupportActionBar(binding?.tbUser)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.title = TOOL_BAR_TITLE
        binding?.tbUser?.setNavigationOnClickListener { onBackPressed() }
    }

}
