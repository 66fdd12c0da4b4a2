/*
 * Shows a checkable list of point types and tells a listener whether every entry is checked.
 * ListAdapter diffs submitted lists with CityItemCallback, and each holder binds one
 * MPointTypeAdapterItem to a checkbox. A toggle writes the new state into the item itself, then
 * reads every state from pointTypeCheckedList. So the toggle only counts toward the result when
 * that list holds the same item objects the adapter shows. The result is computed in a coroutine
 * and passed to isAllCheckedCallback inside withMainContext.
 */
package com.velmevex.sebit.Controller.Student.guidance.wizard.preference.pointtype.screen

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.velmevex.sebit.Controller.Student.guidance.utils.launchDefault
import com.velmevex.sebit.Controller.Student.guidance.utils.setSilentCheck
import com.velmevex.sebit.Controller.Student.guidance.utils.withMainContext
import com.velmevex.sebit.Model.MListGuidanceParametersResult
import com.velmevex.sebit.databinding.PreferenceSelectableStringItemBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

class PreferencePointTypeRecyclerViewAdapter(
    var pointTypeCheckedList: ArrayList<MPointTypeAdapterItem>
) : ListAdapter<PreferencePointTypeRecyclerViewAdapter.MPointTypeAdapterItem, PreferencePointTypeRecyclerViewAdapter.ProvinceViewHolder>(
    PreferencePointTypeRecyclerViewAdapter.CityItemCallback
) {

    var isAllCheckedCallback: ((Boolean) -> Unit)? = null

    inner class ProvinceViewHolder(
        val binding: PreferenceSelectableStringItemBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: MPointTypeAdapterItem) {
            binding.checkBox.text = item.displayText
            binding.checkBox.setSilentCheck(item.isChecked) { _, isChecked ->
                onCheckChanged(item, isChecked)
            }
        }

        // Recomputes whether every item is checked and reports it on the main thread.
        fun onCheckChanged(item: MPointTypeAdapterItem, isChecked: Boolean) {
            item.isChecked = isChecked
            // States are copied here, before the coroutine starts, so the later check sees the
            // list as it was at this toggle.
            val checkedStates = pointTypeCheckedList.map { myItem -> myItem.isChecked }
            CoroutineScope(Dispatchers.Main).launchDefault {
                // This is true only if every state is true, and also true for an empty list; the
                // states [true, false] give false.
                val isAllChecked = checkedStates.all { it }
                withMainContext {
                    isAllCheckedCallback?.invoke(isAllChecked)
                }
            }
        }
    }

    /**
     * Rows match by point type id, and their contents compare all three fields through data class
     * equality, so a different isChecked or displayText counts as a change.
     */
    object CityItemCallback : DiffUtil.ItemCallback<MPointTypeAdapterItem>() {
        override fun areItemsTheSame(
            oldItem: MPointTypeAdapterItem,
            newItem: MPointTypeAdapterItem
        ): Boolean {
            return oldItem.pointType.id == newItem.pointType.id
        }

        override fun areContentsTheSame(
            oldItem: MPointTypeAdapterItem,
            newItem: MPointTypeAdapterItem
        ): Boolean {
            return oldItem == newItem
        }
    }

    override fun onBindViewHolder(holder: ProvinceViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProvinceViewHolder {
        val binding = PreferenceSelectableStringItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent, false
        )
        return ProvinceViewHolder(binding)
    }

    /**
     * isChecked and displayText are var so that onCheckChanged can update the item in place.
     */
    data class MPointTypeAdapterItem(
        val pointType: MListGuidanceParametersResult.MPointType,
        var isChecked: Boolean,
        var displayText: String
    )
}
