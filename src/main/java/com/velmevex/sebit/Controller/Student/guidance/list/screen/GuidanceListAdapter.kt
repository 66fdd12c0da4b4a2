/*
 * Shows guidance programs in a RecyclerView with one extra header row at adapter position 0. Data
 * rows map to guidanceList at position minus one. The header states whether any program exists and
 * fades in the first time it becomes visible. Item rows show rank, names, point and an add/remove
 * toggle. Clicks and reaching the last row are reported through nullable callbacks that the owning
 * screen assigns, and contextWrapper supplies every color and string.
 */
package com.velmevex.sebit.Controller.Student.guidance.list.screen

import android.content.ContextWrapper
import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.velmevex.sebit.Model.Guidance.MGuidance
import com.velmevex.sebit.R
import com.velmevex.sebit.Utils.UtilsKotlin
import com.velmevex.sebit.databinding.LayoutListUserGuidanceInfoItemBinding
import com.velmevex.sebit.databinding.LayoutListUserGuidanceItemBinding

class GuidanceListAdapter(val guidanceList: ArrayList<MGuidance> = ArrayList(), val contextWrapper: ContextWrapper) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    enum class GuidanceListViewHolderType {INFO, ITEMS}
    /**
     * These callbacks receive the guidanceList index, not the adapter position, so a handler can
     * index the list directly without subtracting the header.
     */
    var onInfoButtonClickedListener: ((listItemPosition: Int) -> Unit)? = null
    var onAddRemoveButtonListener: ((listItemPosition: Int) -> Unit)? = null
    var onLastItemBind: (() -> Unit)? = null

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder.run {
             if (getItemViewType(position) == GuidanceListViewHolderType.INFO.ordinal) {
                 (holder as GuidanceInfoViewHolder).bind()
             } else {
                 (holder as GuidanceViewHolder).bind(position - 1)

                 // With 3 programs, itemCount is 4, and binding position 3 (the list index 2)
                 // fires onLastItemBind. An empty list never fires it, because only the header
                 // exists.
                 if (position + 1 == itemCount) {
                     onLastItemBind?.invoke()
                 }
             }
        }
    }

    /**
     * A Boolean payload is a partial update of the header's has-items text that skips a full
     * rebind. Any other payload falls back to the full bind above.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
        if (payloads.isNotEmpty() && payloads[0] is Boolean) {
            (holder as GuidanceInfoViewHolder).updateInfoText(payloads[0] as Boolean)
        } else {
            super.onBindViewHolder(holder, position, payloads)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == GuidanceListViewHolderType.INFO.ordinal) {
            val binding = LayoutListUserGuidanceInfoItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            GuidanceInfoViewHolder(binding)
        } else {
            val binding = LayoutListUserGuidanceItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            GuidanceViewHolder(binding)
        }
    }

    /**
     * The +1 is the header, so an empty list still yields one row that shows the not-found text.
     */
    override fun getItemCount() = guidanceList.size.plus(1)

    override fun getItemViewType(position: Int): Int =
        if (position == 0) GuidanceListViewHolderType.INFO.ordinal else GuidanceListViewHolderType.ITEMS.ordinal

    inner class GuidanceInfoViewHolder(val binding: LayoutListUserGuidanceInfoItemBinding): RecyclerView.ViewHolder(binding.root) {
        fun bind() {
            binding.apply {
                updateInfoText(itemCount > 1)
                // itemCount > 1 means at least one program exists. The visibility check makes the
                // two-second fade run only the first time the header is revealed, not on later
                // rebinds.
                if (itemCount > 1 && root.visibility != View.VISIBLE) {
                    //load animation
                    val animation1: Animation = AnimationUtils.loadAnimation(contextWrapper, R.anim.zm_fade_in)
                    // reset and clearAnimation restart the fade from the start instead of
                    // continuing an animation left on the view.
                    animation1.reset()
                    animation1.duration = 2000
                    root.clearAnimation()
                    root.startAnimation(animation1)
                    root.visibility = View.VISIBLE
                }
            }
        }
        fun updateInfoText(hasItem: Boolean) {
            binding.allProgramsInfo.text = contextWrapper.getString(if (hasItem) R.string.guidance_list_info_text else R.string.program_not_found_text)
        }
    }

    inner class GuidanceViewHolder(val binding: LayoutListUserGuidanceItemBinding): RecyclerView.ViewHolder(binding.root) {
        fun bind(listPosition: Int) {
            val guidance = guidanceList[listPosition]
            binding.apply {
                // Even list indexes take the first container color and odd ones the second, giving
                // alternating row shading.
                root.setBackgroundColor(
                    UtilsKotlin.getColorFromAttr(
                        contextWrapper,
                        if (listPosition % 2 == 0) R.attr.color_container_bg_variant_1 else R.attr.color_container_bg_variant_2
                    )
                )
                // The rank counts from one, so list index 0 shows as "1.".
                orderTextView.text = (listPosition + 1).toString() + "."
                orderTextView.visibility = View.VISIBLE
                universityNameTextView.text = guidance.universityName
                programNameTextView.text = guidance.getProgramFullName()
                // Formats with the default locale to two decimals, e.g. 412.5 becomes "412.50",
                // and some locales use a comma as the separator.
                pointTextView.text = String.format("%.2f", guidance.lowerPoint)
                pointTypeTextView.text = guidance.pointTypeName

                // isAdded picks the red tint with one icon, or the primary theme tint with the
                // other icon, so the button shows whether the program is already chosen.
                if (guidance.isAdded) {
                    addRemoveButton.setImageTintList(
                        ColorStateList.valueOf(
                            ContextCompat.getColor(
                                contextWrapper,
                                R.color.colorButtonRed
                            )
                        )
                    )
                    addRemoveButton.setFontIcon("\uf056")
                } else {
                    addRemoveButton.setImageTintList(
                        ColorStateList.valueOf(
                            UtilsKotlin.getColorFromAttr(
                                contextWrapper,
                                R.attr.color_primary_variant_2
                            )
                        )
                    )
                    addRemoveButton.setFontIcon("\uf055")
                }

                // Listeners are reassigned on every bind, so a recycled holder reports the index
                // of the row it currently shows.
                addRemoveButton.setOnClickListener {
                    onAddRemoveButtonListener?.invoke(listPosition)
                }
                infoIconButton.setOnClickListener { onInfoButtonClickedListener?.invoke(listPosition) }
                addRemoveButton.visibility = View.VISIBLE
            }
        }
    }
}
