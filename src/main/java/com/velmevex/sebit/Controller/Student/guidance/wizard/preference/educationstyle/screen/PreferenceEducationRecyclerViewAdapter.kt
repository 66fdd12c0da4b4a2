/*
 * Shows education-style choices as a checkbox list and reports whether every choice is checked.
 * Rows come from the list submitted to the ListAdapter. Each row writes its toggle into its own
 * item. It then reads the flags of educationStyleCheckedList and hands the all-checked result to
 * isAllCheckedCallback.
 */
package com.velmevex.sebit.Controller.Student.guidance.wizard.preference.educationstyle.screen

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

/**
 * educationStyleCheckedList is only read for the all-checked test, so a toggle counts there only
 * if this list holds the same item instances that were submitted.
 */
class PreferenceEducationRecyclerViewAdapter(
    var educationStyleCheckedList: ArrayList<MEducationStyleAdapterItem>
) : ListAdapter<PreferenceEducationRecyclerViewAdapter.MEducationStyleAdapterItem, PreferenceEducationRecyclerViewAdapter.ProvinceViewHolder>(
    CityItemCallback
) {
    /**
     * Receives true only when every flag in educationStyleCheckedList is checked; while null,
     * toggles update items but notify nobody.
     */
    var isAllCheckedCallback: ((Boolean) -> Unit)? = null

    override fun onBindViewHolder(holder: ProvinceViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProvinceViewHolder {
        val binding = PreferenceSelectableStringItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ProvinceViewHolder(binding)
    }


    object CityItemCallback : DiffUtil.ItemCallback<MEducationStyleAdapterItem>() {
        override fun areItemsTheSame(
            oldItem: MEducationStyleAdapterItem,
            newItem: MEducationStyleAdapterItem
        ): Boolean = oldItem.educationStyle.id == newItem.educationStyle.id

        override fun areContentsTheSame(
            oldItem: MEducationStyleAdapterItem,
            newItem: MEducationStyleAdapterItem
        ): Boolean = oldItem == newItem
    }

    inner class ProvinceViewHolder(val binding: PreferenceSelectableStringItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: MEducationStyleAdapterItem) {
            binding.checkBox.text = item.educationStyle.name

            // The listener is passed the item bound here, so a recycled holder updates the item it
            // shows now.
            binding.checkBox.setSilentCheck(item.isChecked) { _, isChecked ->
                onCheckChanged(item, isChecked)
            }
        }

        fun onCheckChanged(
            item: MEducationStyleAdapterItem,
            isChecked: Boolean,
        ) {
            item.isChecked = isChecked
            // Flags are copied before the coroutine starts, so the test reads a fixed snapshot;
            // for flags true, false, true the result is false.
            val styles = educationStyleCheckedList.map { it.isChecked }
            CoroutineScope(Dispatchers.Main).launchDefault {
                // An empty list counts as all checked
                val isAllChecked = styles.all { it }
                withMainContext {
                    isAllCheckedCallback?.invoke(isAllChecked)
                }
            }
        }
    }

    /**
     * isChecked is a var because onCheckChanged changes the item in place.
     */
    data class MEducationStyleAdapterItem(
        val educationStyle: MListWizardChoiceResult.MChoice,
        var isChecked: Boolean
    )
}
