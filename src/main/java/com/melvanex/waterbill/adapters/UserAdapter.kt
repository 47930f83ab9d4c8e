/*
 * Lists user accounts in a RecyclerView, each row showing the username and password beside fixed
 * labels. Rows are inflated from their binding and filled by position. Only the row's edit button
 * reports a click, not the whole row, and it passes the current adapter position to the listener.
 */
package com.melvanex.waterbill.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import androidx.recyclerview.widget.RecyclerView
import com.melvanex.waterbill.R
import com.melvanex.waterbill.databinding.RecyclerviewUserBinding
import com.melvanex.waterbill.models.UserModel

class UserAdapter(
    private val userModels: List<UserModel>,
    private val listener: OnItemClickListener
    ) : RecyclerView.Adapter<UserAdapter.UserViewHolder>()
{
    interface OnItemClickListener {
        fun onItemClick(position: Int)
    }

    companion object {
        /**
         * These label texts are written in code on every bind rather than coming from the layout.
         */
        const val USERNAME_LABEL = "Username: "
        const val PASSWORD_LABEL = "Password: "
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): UserViewHolder {
        return UserViewHolder(
            RecyclerviewUserBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        )
    }

    override fun onBindViewHolder(holder: UserViewHolder, position: Int) {
        holder.bindItem(userModels[position])
    }

    override fun getItemCount() = userModels.size

    inner class UserViewHolder(private val itemBinding: RecyclerviewUserBinding) :
        RecyclerView.ViewHolder(itemBinding.root), View.OnClickListener {

        init {
            // The edit button is found by id inside the row root. If the layout lacks that id,
            // creating the holder fails.
            itemBinding.root.findViewById<ImageButton>(R.id.ib_user_edit).setOnClickListener(this)
        }

        fun bindItem(userModel: UserModel) {
            itemBinding.tvUserEmail.text = userModel.username
            itemBinding.tvUserEmailLabel.text = USERNAME_LABEL
            itemBinding.tvUserPass.text = userModel.password
            itemBinding.tvUserPassLabel.text = PASSWORD_LABEL
        }

        override fun onClick(v: View?) {
            val position: Int = adapterPosition
            // Taps on a row no longer in the adapter give NO_POSITION and are ignored.
            if (position != RecyclerView.NO_POSITION)
                listener.onItemClick(position)
        }
    }
}
