/*
 * Lists a webinar's documents, one row per MResource showing its name and a font icon chosen from
 * its file type, and reports taps through onClickedItemListener.
 */
package com.velmevex.sebit.Controller.Student.Fragments

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.velmevex.sebit.Model.DersLab.MResource
import com.velmevex.sebit.Utils.UtilsKotlin
import com.velmevex.sebit.databinding.DerslabDetailDocumentItemBinding

/**
 * The list is public and filled by its owner, which must call a notify method after changing it.
 */
class DersLabDocumentsAdapter(var documents: ArrayList<MResource> = ArrayList()) :
    RecyclerView.Adapter<DersLabDocumentsAdapter.FileViewHolder>() {
    var onClickedItemListener: ((docId: String?, docName: String?, docFileType: String?) -> Unit)? =
        null

    class FileViewHolder(val binding: DerslabDetailDocumentItemBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FileViewHolder {
        val binding = DerslabDetailDocumentItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return FileViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return documents.size
    }

    override fun onBindViewHolder(holder: FileViewHolder, position: Int) {
        val binding = holder.binding
        val document = documents.get(position)
        binding.documentNameTextView.text = document.name
        binding.documentFileTypeImageView.setFontIcon(UtilsKotlin.getFontIconFromFileType(document.fileType))
        // Only the file-type icon is clickable; it passes the document's id, name and file type,
        // any of which may be null.
        binding.documentFileTypeImageView.setOnClickListener {
            onClickedItemListener?.invoke(document.id, document.name, document.fileType)
        }
    }
}
