/*
 * Shows province choices as a checkbox list and reports whether every entry of provinceCheckedList
 * is checked. ListAdapter holds the displayed items and diffs them with CityItemCallback. Each
 * view holder writes checkbox changes straight into the MCityAdapterItem it binds. After each
 * change, a copy of provinceCheckedList is scanned in a coroutine, and the result goes to
 * isAllCheckedCallback inside withMainContext.
 */
package com.velmevex.sebit.Controller.Student.guidance.wizard.preference.province.screen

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
import java.util.ArrayList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

/**
 * provinceCheckedList is read separately from the list given to submitList, so a check change
 * shows up in it only when both hold the same MCityAdapterItem instances.
 */
class PreferenceProvinceRecyclerViewAdapter(var provinceCheckedList: ArrayList<MCityAdapterItem>) :
  ListAdapter<PreferenceProvinceRecyclerViewAdapter.MCityAdapterItem, PreferenceProvinceRecyclerViewAdapter.ProvinceViewHolder>(CityItemCallback) {
  /**
   * While this is null, check changes still update items but nothing is reported.
   */
  var isAllCheckedCallback: ((allChecked: Boolean) -> Unit)? = null
  
  inner class ProvinceViewHolder(val binding: PreferenceSelectableStringItemBinding) : RecyclerView.ViewHolder(binding.root) {
      fun bind(item: MCityAdapterItem) {
          binding.run {
              checkBox.text = item.city.name
              checkBox.setSilentCheck(item.isChecked) { _, isChecked ->
                  onCheckChanged(item, isChecked)
              }
          }
      }
      
      private fun onCheckChanged(item: MCityAdapterItem, isChecked: Boolean) {
          // Storing the state on the item keeps it when the row is rebound after scrolling, and
          // lets the snapshot below see it.
          item.isChecked = isChecked
          // The copy fixes which items are scanned, even if provinceCheckedList changes while the
          // coroutine runs.
          val checkedSnapshot = ArrayList(provinceCheckedList)
          CoroutineScope(Dispatchers.Main).launchDefault {
              // Checks a copy of provinceCheckedList taken on the main thread, not the adapter's
              // submitted list, so the result reflects whatever items that list holds. On an empty
              // list all() returns true, so the callback reports all checked.
              var allChecked = checkedSnapshot.all {
                  it.isChecked
              }
              withMainContext {
                  isAllCheckedCallback?.invoke(allChecked)
              }
          }
      }
  }
  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProvinceViewHolder {
      return ProvinceViewHolder(PreferenceSelectableStringItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))
  }
  
  override fun onBindViewHolder(holder: ProvinceViewHolder, position: Int) {
      holder.bind(getItem(position))
  }
    
    data class MCityAdapterItem(val city: MListWizardChoiceResult.MChoice, var isChecked: Boolean)
    
    object CityItemCallback : DiffUtil.ItemCallback<MCityAdapterItem>() {
        
        override fun areItemsTheSame(oldItem: MCityAdapterItem, newItem: MCityAdapterItem): Boolean {
            // Items are matched only by city id, so a new name or check state on the same id
            // counts as a content change, not a new item.
            return oldItem.city.id == newItem.city.id
        }
        
        override fun areContentsTheSame(oldItem: MCityAdapterItem, newItem: MCityAdapterItem): Boolean {
            // Data class equality compares both city and isChecked, so the same city going from
            // false to true triggers a rebind.
            return oldItem == newItem
        }
    }
}
