/*
 * Shows meter bill history records in a RecyclerView, one row each with customer name, meter
 * number, date and time. onCreateViewHolder inflates a fresh row binding and onBindViewHolder
 * fills it from the record at that position. A tap anywhere on the row passes only the row's
 * current position to the listener, so the listener must look the record up itself.
 */
package com.melvanex.waterbill.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.melvanex.waterbill.databinding.RecyclerviewBillHistoryBinding
import com.melvanex.waterbill.models.MeterBillHistory

class BillHistoryAdapter (
    private val histories: List<MeterBillHistory>,
    private val listener: OnItemClickListener
    ) : RecyclerView.Adapter<BillHistoryAdapter.BillHistoryViewHolder>()
{
    interface OnItemClickListener {
        fun onItemClick(position: Int)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BillHistoryViewHolder {
        return BillHistoryViewHolder(
            RecyclerviewBillHistoryBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        )
    }

    override fun onBindViewHolder(holder: BillHistoryViewHolder, position: Int) {
        holder.bindItem(histories[position])
    }

    override fun getItemCount() = histories.size

    inner class BillHistoryViewHolder(private val itemBinding: RecyclerviewBillHistoryBinding) :
        RecyclerView.ViewHolder(itemBinding.root), View.OnClickListener {

        init {
            // Set once when the holder is created, so a recycled row keeps the same handler across
            // every later bind.
            itemBinding.root.setOnClickListener(this)
        }

        fun bindItem(history: MeterBillHistory) {
            itemBinding.tvBillHistoryCustomer.text = history.fullName
            itemBinding.tvBillHistoryMeter.text = history.meterNumber.toString()
            itemBinding.tvBillHistoryDate.text = history.historyDate
            itemBinding.tvBillHistoryTime.text = history.historyTime
        }

        override fun onClick(v: View?) {
            val position: Int = adapterPosition
            // Ignores taps on a row that was removed or not yet laid out, where the position is
            // NO_POSITION.
            if (position != RecyclerView.NO_POSITION)
                listener.onItemClick(position)
        }
    }
}
