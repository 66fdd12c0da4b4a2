/*
 * Shows the images queued for upload, each with a delete button, and reports the new list size
 * through fileListSizeUpdateListener after every deletion.
 */
package com.velmevex.sebit.Controller.Student.Fragments

import android.net.Uri
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.velmevex.sebit.databinding.UploadedFileWithDeleteLayoutBinding
import java.util.LinkedList

class DersLabSendingFileAdapter(var fileNameUriPairs: LinkedList<Pair<String, Uri>> = LinkedList<Pair<String, Uri>>()) :
    RecyclerView.Adapter<DersLabSendingFileAdapter.FileViewHolder>() {
    var fileListSizeUpdateListener: ((size: Int) -> Unit)? = null

    class FileViewHolder(val binding: UploadedFileWithDeleteLayoutBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FileViewHolder {
        val binding = UploadedFileWithDeleteLayoutBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return FileViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return fileNameUriPairs.size
    }

    override fun onBindViewHolder(holder: FileViewHolder, position: Int) {
        val binding = holder.binding
        binding.fileNameTextView.text = fileNameUriPairs[position].first
        binding.deleteVelmevexFontImageView.setOnClickListener {
            // The delete handler uses the position captured at bind time, so the rows after it
            // must be rebound to stay correct.
            fileNameUriPairs.removeAt(position)
            notifyItemRemoved(position)
            // Rebinds the rows that moved up: deleting position 1 of 4 leaves 3 items, so
            // itemCount - position gives 2 rows, starting at 1.
            notifyItemRangeChanged(position, itemCount - position)
            fileListSizeUpdateListener?.invoke(itemCount)
        }
    }
}
