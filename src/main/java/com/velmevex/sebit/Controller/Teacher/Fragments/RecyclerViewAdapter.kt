/*
 * Shows the question number strings through an AsyncListDiffer. Rows are bound from its current
 * list. moveItem reorders a copy and submits it, so the diff runs off the main thread and its
 * insert, remove and change results update the rows.
 */
package com.velmevex.sebit.Controller.Teacher.Fragments

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncDifferConfig
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListUpdateCallback
import androidx.recyclerview.widget.RecyclerView
import com.velmevex.sebit.databinding.ItemDialogSpinnerBinding

/**
 * Rows of DialogSpinnerFragment: the 1-based question numbers. The row of the current question is
 * selected, and a click reports the row's 0-based position.
 */
class RecyclerViewAdapter(private val currentItemIndex: Int?) :
    RecyclerView.Adapter<RecyclerViewAdapter.ViewHolder>() {

    private var onItemClickListener: ((Int) -> Unit)? = null

    /**
     * The last list that moveItem submitted but whose diff has not finished. The differ's
     * currentList lags behind until the diff is done.
     */
    private var pendingList: List<String>? = null

    /**
     * Moves are not passed on: the drag callback notifies them itself when it calls moveItem.
     */
    val differ = AsyncListDiffer(object : ListUpdateCallback {
        override fun onInserted(position: Int, count: Int) = notifyItemRangeInserted(position, count)
        override fun onRemoved(position: Int, count: Int) = notifyItemRangeRemoved(position, count)
        override fun onMoved(fromPosition: Int, toPosition: Int) {}
        override fun onChanged(position: Int, count: Int, payload: Any?) =
            notifyItemRangeChanged(position, count, payload)
    }, AsyncDifferConfig.Builder(object : DiffUtil.ItemCallback<String>() {
        // Strings are compared by value, so two equal strings count as the same item.
        override fun areItemsTheSame(oldItem: String, newItem: String) = oldItem == newItem
        override fun areContentsTheSame(oldItem: String, newItem: String) = oldItem == newItem
    }).build())

    inner class ViewHolder(val binding: ItemDialogSpinnerBinding) : RecyclerView.ViewHolder(binding.root)

    fun setOnItemClickListener(listener: (Int) -> Unit) {
        onItemClickListener = listener
    }

    fun moveItem(from: Int, to: Int) {
        // Starts from the pending list when there is one, so quick moves build on each other. For
        // example, moving 0→2 and then 2→1 before the first diff ends applies the second move to
        // the result of the first.
        val list = (pendingList ?: differ.currentList).toMutableList()
        list.add(to, list.removeAt(from))
        pendingList = list
        // Cleared only if no newer list was submitted in the meantime. The identity check stops an
        // older diff from dropping the newer pending list.
        differ.submitList(list) { if (pendingList === list) pendingList = null }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(ItemDialogSpinnerBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.binding.tvItemIndex.text = differ.currentList[position]
        // The selection follows the position, not the string, and a null index selects no row.
        holder.binding.cvLayout.isSelected = position == currentItemIndex
        holder.binding.cvLayout.setOnClickListener {
            // The position is read when the click happens, so it reflects any moves made since the
            // row was bound.
            onItemClickListener?.invoke(holder.bindingAdapterPosition)
        }
    }

    override fun getItemCount() = differ.currentList.size
}
