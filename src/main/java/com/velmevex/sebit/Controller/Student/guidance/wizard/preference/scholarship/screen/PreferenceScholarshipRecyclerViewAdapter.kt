/*
 * Shows scholarship choices as a checkable list and reports whether all of them are checked. Rows
 * come from the ListAdapter's submitted list, diffed by CityItemCallback, and each bound row
 * writes checkbox changes back into its item. After each change the holder reads isChecked from
 * scholarshipCheckedList, not from the submitted list, and passes the result to
 * isAllCheckedCallback. If the callback is null, the result is dropped.
 */
package com.velmevex.sebit.Controller.Student.guidance.wizard.preference.scholarship.screen

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.velmevex.sebit.Controller.Student.guidance.utils.launchDefault
import com.velmevex.sebit.Controller.Student.guidance.utils.setSilentCheck
import com.velmevex.sebit.Controller.Student.guidance.utils.withMainContext
import com.velmevex.sebit.Model.Guidance.MListWizardChoiceResult
import com.velmevex.sebit.databinding.PreferenceSelectableStringItemBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

class PreferenceScholarshipRecyclerViewAdapter(
    var scholarshipCheckedList :ArrayList<MScholarshipAdapterItem>
) : ListAdapter<PreferenceScholarshipRecyclerViewAdapter.MScholarshipAdapterItem, PreferenceScholarshipRecyclerViewAdapter.ProvinceViewHolder>
(
    CityItemCallback
) {
    // Told whether every item in scholarshipCheckedList is checked after a change
    var isAllCheckedCallback : ((checked :Boolean) -> Unit)? = null

    inner class ProvinceViewHolder(val binding : PreferenceSelectableStringItemBinding)  : RecyclerView.ViewHolder(binding.root){
        fun bind(item : MScholarshipAdapterItem){
            binding.checkBox.text = item.displayText
            // The listener writes into the model itself, so a recycled row that is bound again
            // reads the current item.isChecked.
            binding.checkBox.setSilentCheck(item.isChecked) { _, isChecked->
                onCheckChanged(item,isChecked)
            }
        }

        private fun onCheckChanged(item : MScholarshipAdapterItem,checked : Boolean){
            item.isChecked = checked
            // The states are copied on the calling thread, so the coroutine works on a fixed
            // snapshot rather than the shared ArrayList. For example, [true, false] gives false,
            // and an empty list gives true.
            val checkedStates = scholarshipCheckedList.map { it.isChecked }
            CoroutineScope(Dispatchers.Main).launchDefault {
                val isCheckedAll = checkedStates.all { it }
                withMainContext {
                    isAllCheckedCallback?.invoke(isCheckedAll)
                }
            }
        }
    }

    object CityItemCallback : DiffUtil.ItemCallback<MScholarshipAdapterItem>() {
        override fun areItemsTheSame(oldItem: MScholarshipAdapterItem, newItem: MScholarshipAdapterItem): Boolean {
            // Rows match by choice id, so a re-submitted item with the same id but new text counts
            // as a changed row, not a new one.
            return oldItem.scholarship.id == newItem.scholarship.id
        }

        override fun areContentsTheSame(oldItem: MScholarshipAdapterItem, newItem: MScholarshipAdapterItem): Boolean {
            // Data-class equality compares scholarship, isChecked and displayText.
            return oldItem == newItem
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProvinceViewHolder {
        val binding = PreferenceSelectableStringItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ProvinceViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ProvinceViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item)
    }


    /**
     * The holder changes isChecked on this object in place.
     */
    data class MScholarshipAdapterItem(
        val scholarship : MListWizardChoiceResult.MChoice,
        var isChecked: Boolean,
        var displayText : String?
    )
}
