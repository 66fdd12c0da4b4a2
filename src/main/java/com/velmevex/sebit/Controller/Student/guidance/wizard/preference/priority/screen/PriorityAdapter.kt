/*
 * Shows the wizard's preferences as a ranked list, each row with a 1-based order number, the
 * item's title and a drag handle. Pressing a handle passes that row's view holder to onStartDrag,
 * which the owner assigns. When a rebind comes with a non-empty payload, only the order number is
 * refreshed, and the title and touch listener stay as bound.
 */
package com.velmevex.sebit.Controller.Student.guidance.wizard.preference.priority.screen

import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.velmevex.sebit.Controller.Student.guidance.utils.WizardClassType
import com.velmevex.sebit.databinding.PriorityAdapterItemBinding

class PriorityAdapter(val preferencesArrayList: ArrayList<WizardClassType>
) : RecyclerView.Adapter<PriorityAdapter.PriorityViewHolder>() {
    /**
     * Stays null until the owner assigns it. While it is null, pressing a handle starts nothing,
     * but the press is still consumed.
     */
    var onStartDrag: ((PriorityViewHolder) -> Unit)? = null // touch received callback with touching view-holder instance

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PriorityViewHolder {
        return PriorityViewHolder(PriorityAdapterItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun getItemCount(): Int {
        return preferencesArrayList.size
    }

    override fun onBindViewHolder(holder: PriorityViewHolder, position: Int) {
        holder.bind(position)
    }

    /**
     * A non-empty payload means only the row's position changed, so update rewrites just the
     * number. An empty payload goes to super, which falls back to the full bind.
     */
    override fun onBindViewHolder(holder: PriorityViewHolder, position: Int, payloads: MutableList<Any>) {
        if (payloads.isEmpty()) super.onBindViewHolder(holder, position, payloads)
        else holder.update(position)
    }

    inner class PriorityViewHolder(val binding: PriorityAdapterItemBinding
    ) : RecyclerView.ViewHolder(binding.root), View.OnTouchListener {
        fun bind(position: Int) {

            // Rows are recycled, so a selected state left over from the row's previous use is
            // cleared here.
            binding.preferenceRowLayout.isSelected = false
            // Adapter positions start at 0, so the row at position 2 shows 3.
            binding.orderBulletTextView.text = (position + 1).toString()
            binding.preferenceTextView.text = preferencesArrayList[position].title

            binding.dragDropHamburgerImageView.setOnTouchListener(this)
        }

        override fun onTouch(view: View?, motionEvent: MotionEvent?): Boolean {
            return when (motionEvent?.action) { // avoiding hacky Int equality, like '== 0'
                // Returning true on the press makes this handle the receiver of the rest of the
                // gesture's events.
                MotionEvent.ACTION_DOWN -> {
                    onStartDrag?.invoke(this)
                    return true
                }
                else -> {
                    view?.performClick() // accessibility
                    return false
                }
            }
        }

        /**
         * This keeps the title as it is and renumbers the row after a move, for example showing 1
         * once the row reaches position 0.
         */
        fun update(position: Int) {
            binding.orderBulletTextView.text = (position + 1).toString()
        }
    }
}
