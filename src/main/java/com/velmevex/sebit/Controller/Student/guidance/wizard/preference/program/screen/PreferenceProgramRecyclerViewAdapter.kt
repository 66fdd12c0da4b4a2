/*
 * Lists programs as check boxes and reports, after each check change, whether all of them are
 * checked. The rows shown come from the list submitted to the ListAdapter and are diffed by
 * CityItemCallback. The all-checked test reads programCheckedList instead, so a tick counts only
 * if the ticked item object is also in that list. A change is written into the item itself, the
 * check states are tested in a coroutine, and the result goes to isAllCheckedCallback.
 */
package com.velmevex.sebit.Controller.Student.guidance.wizard.preference.program.screen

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

class PreferenceProgramRecyclerViewAdapter(
    var programCheckedList: ArrayList<PreferenceProgramRecyclerViewAdapter.MProgramAdapterItem>
) : ListAdapter<PreferenceProgramRecyclerViewAdapter.MProgramAdapterItem, PreferenceProgramRecyclerViewAdapter.ProgramViewHolder>(CityItemCallback) {
    /**
     * Receives true only when every entry of programCheckedList is checked. While it is unset,
     * nothing is reported.
     */
    var isAllCheckedCallback: ((Boolean) -> Unit)? = null

    inner class ProgramViewHolder(val binding: PreferenceSelectableStringItemBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: MProgramAdapterItem) {
            binding.checkBox.text = item.program.name

            // The listener captures this row's current item, so a recycled holder is tied to its
            // new item on each bind.
            binding.checkBox.setSilentCheck(item.isChecked) { buttonView, isChecked -> onCheckChanged(item, isChecked) }
        }

        private fun onCheckChanged(item: MProgramAdapterItem, isChecked: Boolean) { // call-back on program selection
            item.isChecked = isChecked
            // announce program selection
            val checkedStates = programCheckedList.map { it.isChecked }
            CoroutineScope(Dispatchers.Main).launchDefault {
                // the check states taken above on the main thread tell if all programs are checked
                val isAllChecked = checkedStates.all {
                    it
                }
                withMainContext {
                    isAllCheckedCallback?.invoke(isAllChecked)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PreferenceProgramRecyclerViewAdapter.ProgramViewHolder {
        return ProgramViewHolder(
            PreferenceSelectableStringItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    override fun onBindViewHolder(holder: ProgramViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item)
    }

    data class MProgramAdapterItem(val program: MListWizardChoiceResult.MChoice, var isChecked: Boolean)

    object CityItemCallback : DiffUtil.ItemCallback<MProgramAdapterItem>() {
        override fun areItemsTheSame(oldItem: MProgramAdapterItem, newItem: MProgramAdapterItem): Boolean {
            // Rows count as the same program when their names match, so two programs sharing a
            // name would be treated as one row across updates.
            return oldItem.program.name == newItem.program.name
        }
        override fun areContentsTheSame(oldItem: MProgramAdapterItem, newItem: MProgramAdapterItem): Boolean {
            // Data-class equality compares both the program and isChecked, so a different check
            // state marks the row's contents as changed.
            return oldItem == newItem
        }
    }
}
