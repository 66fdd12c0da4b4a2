/*
 * Shows universities as a list of checkboxes and reports whether every university is checked. Rows
 * come from the list submitted to ListAdapter, and the diff callback matches rows by university
 * id. Binding labels each checkbox and attaches a listener that writes the new state into the
 * item. The listener then checks universityCheckedList and passes the result to
 * isAllCheckedCallback, which must be set for the result to reach anyone.
 */
package com.velmevex.sebit.Controller.Student.guidance.wizard.preference.university.screen

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.velmevex.sebit.Controller.Student.guidance.utils.launchDefault
import com.velmevex.sebit.Controller.Student.guidance.utils.setSilentCheck
import com.velmevex.sebit.Controller.Student.guidance.utils.withMainContext
import com.velmevex.sebit.Model.Guidance.MListWizardChoiceResult.MChoice
import com.velmevex.sebit.databinding.PreferenceSelectableStringItemBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

class PreferenceUniversityRecyclerViewAdapter(
    // The list of universities must be passed to the adapter so that it can
    // check if all entries are checked.
    var universityCheckedList: ArrayList<PreferenceUniversityRecyclerViewAdapter.MUniversityAdapterItem>
) : ListAdapter<PreferenceUniversityRecyclerViewAdapter.MUniversityAdapterItem, PreferenceUniversityRecyclerViewAdapter.UniversityViewHolder>(UniversityItemCallback) {
    /**
     * Gets true only when every entry in universityCheckedList has isChecked set. While null,
     * results are dropped.
     */
    var isAllCheckedCallback: ((Boolean) -> (Unit))? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): UniversityViewHolder {
        val binding = PreferenceSelectableStringItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )

        return UniversityViewHolder(binding)
    }

    override fun onBindViewHolder(holder: UniversityViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    data class MUniversityAdapterItem(
        val university: MChoice,
        var isChecked: Boolean,
    )

    object UniversityItemCallback : DiffUtil.ItemCallback<MUniversityAdapterItem>() {
        override fun areItemsTheSame(
            oldItem: MUniversityAdapterItem,
            newItem: MUniversityAdapterItem
        ): Boolean {
            // Rows with the same id count as the same row even if the name or check state differs,
            // so such a change rebinds the row in place.
            return oldItem.university.id == newItem.university.id
        }

        override fun areContentsTheSame(
            oldItem: MUniversityAdapterItem,
            newItem: MUniversityAdapterItem
        ): Boolean {
            // Data-class equality compares both university and isChecked.
            return oldItem == newItem
        }
    }

    inner class UniversityViewHolder(
        val binding: PreferenceSelectableStringItemBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: MUniversityAdapterItem) {
            binding.checkBox.text = item.university.name

            // Setting the state on every bind stops a recycled view from keeping the previous
            // item's check.
            binding.checkBox.setSilentCheck(item.isChecked) {
                _,
                isChecked ->
                onCheckChanged(item, isChecked)
            }
        }

        private fun onCheckChanged(item: MUniversityAdapterItem, isChecked: Boolean) {
            // Writing into the item keeps the state when the row is recycled and rebound.
            item.isChecked = isChecked

            // Work out off the main thread whether every university is checked,
            // then report it back on the main thread.
            val checkedStates = universityCheckedList.map { it.isChecked }
            // The states were copied just above, so later toggles don't change this result.
            CoroutineScope(Dispatchers.Main).launchDefault {
                // For example, [true, false] gives false, while an empty list gives true.
                val isAllChecked = checkedStates.all { it }
                withMainContext {
                    isAllCheckedCallback?.invoke(isAllChecked)
                }
            }
        }
    }
}
