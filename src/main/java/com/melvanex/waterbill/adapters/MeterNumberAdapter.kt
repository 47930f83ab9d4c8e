/*
 * Lists meter numbers in a RecyclerView, one number per row shown as text. Rows are inflated from
 * their binding and filled by position. A tap on a row passes its current adapter position to the
 * listener, not the meter number itself.
 */
package com.melvanex.waterbill.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.melvanex.waterbill.databinding.RecyclerviewMeterNumberBinding

class MeterNumberAdapter (
    private val meters: List<Long>,
    private val listener: OnItemClickListener
    ) : RecyclerView.Adapter<MeterNumberAdapter.MeterNumberViewHolder>()
{
    interface OnItemClickListener {
        fun onItemClick(position: Int)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MeterNumberViewHolder {
        return MeterNumberViewHolder(
            RecyclerviewMeterNumberBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        )
    }

    override fun onBindViewHolder(holder: MeterNumberViewHolder, position: Int) {
        holder.bindItem(meters[position])
    }

    override fun getItemCount() = meters.size

    inner class MeterNumberViewHolder(private val itemBinding: RecyclerviewMeterNumberBinding) :
        RecyclerView.ViewHolder(itemBinding.root), View.OnClickListener {

        init {
            itemBinding.root.setOnClickListener(this)
        }

        fun bindItem(meter: Long) {
            // The Long is rendered in decimal, so meter 1024 shows as "1024".
            itemBinding.tvMeterNumber.text = meter.toString()
        }

        override fun onClick(v: View?) {
            // Read at click time rather than at bind time, because a holder is reused for
            // different positions.
            val position: Int = adapterPosition
            if (position != RecyclerView.NO_POSITION)
                listener.onItemClick(position)
        }
    }
}
