/*
 * Shows a RecyclerView list of guidance programs with one extra row for the user's own point,
 * placed at the adapter position held in userRankAmongList. getItemViewType picks the row kind by
 * comparing each position with that rank. onCreateViewHolder inflates the matching binding, and
 * onBindViewHolder maps program rows back to list indices by skipping the inserted row. The fields
 * guidanceArrayList, userPointName, point and userRankAmongList are read when rows are bound, so
 * they must be set before binding. Taps on a program row's info button are passed to
 * onInfoButtonClicked.
 */
package com.velmevex.sebit.Controller.Student.guidance.userguidancelist.screen

import android.content.ContextWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.velmevex.sebit.Model.Guidance.MGuidance
import com.velmevex.sebit.R
import com.velmevex.sebit.Utils.AppPrefManager
import com.velmevex.sebit.Utils.UtilsKotlin.Companion.getColorFromAttr
import com.velmevex.sebit.databinding.LayoutListUserGuidanceCurrentPointItemBinding
import com.velmevex.sebit.databinding.LayoutListUserGuidanceItemBinding

class UserGuidanceListAdapter(
    var guidanceArrayList: ArrayList<MGuidance> = arrayListOf(),
    val contextWrapper: ContextWrapper,
    var userPointName: String? = null,
    var point: Double = 0.0,
    var userRankAmongList: Int = 0
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Each position value equals the entry's ordinal (0 and 1), so getItemViewType can return
     * ordinal and from still finds the matching entry.
     */
    enum class GuidanceListType(val position: Int) {
        PROGRAM (0),
        USER_POINT (1);

        companion object {
            /**
             * Returns null for a view type that matches no entry.
             */
            infix fun from(value: Int): GuidanceListType? = GuidanceListType.entries.firstOrNull { it.position == value }
        }
    }

    var onInfoButtonClicked: ((MGuidance) -> Unit)? = null

    /**
     * Converts a program row's adapter position into an index in guidanceArrayList. Program rows
     * never sit at userRankAmongList, so this gives the same index as the >= check in
     * onBindViewHolder.
     */
    fun getListPosition(position: Int): Int {
        return if (position > userRankAmongList) position - 1 else position
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val listType: GuidanceListType? = GuidanceListType.from(viewType)
        return when (listType) {
            // An unknown view type falls back to a program row, so a holder is always returned.
            GuidanceListType.PROGRAM, null -> GuidanceViewHolder(
                LayoutListUserGuidanceItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
            GuidanceListType.USER_POINT -> UserPointViewHolder(
                LayoutListUserGuidanceCurrentPointItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val listType: GuidanceListType? = GuidanceListType.from(getItemViewType(position))
        when (listType) {
            // Example: with userRankAmongList 2 and four items, positions 0 and 1 show items 0 and
            // 1, position 2 is the user row, and positions 3 and 4 show items 2 and 3. The
            // background alternates by adapter position, not by item index.
            GuidanceListType.PROGRAM -> {
                // Rows after the user's point row are shifted by one in the list
                (holder as GuidanceViewHolder).bind(
                    guidanceArrayList[if (position >= userRankAmongList) position - 1 else position],
                    if (position % 2 == 0) R.attr.color_container_bg_variant_1 else R.attr.color_container_bg_variant_2
                )
            }
            GuidanceListType.USER_POINT -> {
                (holder as UserPointViewHolder).bind()
            }
            else -> {}
        }
    }

    override fun getItemCount(): Int {
        // The extra row is the user's point row.
        return guidanceArrayList.size + 1
    }

    override fun getItemViewType(position: Int): Int {
        return if (position == userRankAmongList) {
            GuidanceListType.USER_POINT.ordinal
        } else {
            GuidanceListType.PROGRAM.ordinal
        }
    }

    inner class GuidanceViewHolder(val binding: LayoutListUserGuidanceItemBinding)
        : RecyclerView.ViewHolder(binding.root) {
        fun bind(
            mGuidance: MGuidance,
            bgColor: Int
        ) {
            binding.apply {
                root.setBackgroundColor(contextWrapper.getColorFromAttr(bgColor))
                // The listener is set again on each bind, so a recycled holder reports the item it
                // currently shows.
                infoIconButton.setOnClickListener {
                    onInfoButtonClicked?.invoke(mGuidance)
                }

                orderTextView.text = "${mGuidance.choiceOrder}."
                orderTextView.visibility = View.VISIBLE

                universityNameTextView.text = mGuidance.universityName
                programNameTextView.text = mGuidance.getProgramFullName()
                pointTextView.text = String.format("%.2f", mGuidance.lowerPoint)

                pointTypeTextView.text = mGuidance.pointTypeName
            }
        }
    }

    inner class UserPointViewHolder(val binding: LayoutListUserGuidanceCurrentPointItemBinding)
        : RecyclerView.ViewHolder(binding.root) {
        fun bind(
        ) {
            binding.apply {
                pointTypeTextView.text = userPointName

                // Points below 1.0 show as "0". Other values get two decimals in the default
                // locale, so 412.3 becomes "412.30".
                pointTextView.text = if (point < 1.0) "0" else String.format("%.2f", point)

                // For students, the layout's own caption text stays unchanged.
                if (!AppPrefManager.isUserStudent()) {
                    captionTextView.text = "Puanı"
                }
            }
        }
    }
}
