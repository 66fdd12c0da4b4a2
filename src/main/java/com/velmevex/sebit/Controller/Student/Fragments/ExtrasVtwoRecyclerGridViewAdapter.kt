/*
 * Shows a grid of MenuType entries, each with a title, a font icon, an optional badge and a
 * highlight for the selected entry, and reports taps by position to an OnClickGridItem. Each bind
 * reads two pieces of adapter state. badgeList is filled by updateBadges from BadgeCountManager.
 * tabbedPosition is seeded from the AppDelegate menu item and moved by changeTabbedView. Both
 * update methods find rows through getItemId, which returns each entry's intValue, and then call
 * notifyItemChanged so the affected rows rebind.
 */
package com.velmevex.sebit.Controller.Student.Fragments

import android.content.res.Resources
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.velmevex.sebit.Model.Enums.MenuType
import com.velmevex.sebit.R
import com.velmevex.sebit.Utils.AppDelegate
import com.velmevex.sebit.Utils.BadgeCountManager
import com.velmevex.sebit.Utils.UtilsKotlin
import com.velmevex.sebit.databinding.ItemExtrasVtwoFragmentBinding

class ExtrasVtwoRecyclerGridViewAdapter(val resource: Resources,private val menuList:List<MenuType>, val listener:OnClickGridItem): RecyclerView.Adapter<ExtrasVtwoRecyclerGridViewAdapter.ViewHolder>() {

    /**
     * Declared inner so that bind can resolve the title string id through the adapter's resource.
     */
    inner class ViewHolder(val binding: ItemExtrasVtwoFragmentBinding): RecyclerView.ViewHolder(binding.root) {
        fun bind(menuItemInfo: MenuType){
            binding.mTitle.text = resource.getString(menuItemInfo.title)
            binding.mIcon.setFontIcon(menuItemInfo.icon)
        }

        /**
         * A negative count shows a BETA label instead of a number, which is why updateBadges
         * stores -1 for ASK_QUESTION. For example, 3 shows " 3 " on bg_badge, while 0 hides the
         * badge entirely.
         */
        fun changeBadge(badgeCount: Int) {
            if (badgeCount < 0) {
                binding.mBadge.text = " BETA "
                binding.mBadge.visibility = View.VISIBLE
                binding.mBadge.background = ContextCompat.getDrawable(this.itemView.context, R.drawable.beta_text_background)
            } else if (badgeCount > 0) {
                binding.mBadge.text = " $badgeCount "
                binding.mBadge.visibility = View.VISIBLE
                binding.mBadge.background = ContextCompat.getDrawable(this.itemView.context, R.drawable.bg_badge)
            } else {
                binding.mBadge.visibility = View.GONE
            }
        }

        /**
         * An active row gets the active navigation drawable and the color_primary_variant_1 tint
         * on icon and title. An inactive row is reset to a transparent background and the
         * emphasis_variant_2 color, so a recycled holder does not keep an earlier highlight.
         */
        fun changeBackground(isTabbed: Boolean) {
            if(isTabbed) {
                binding.root.setBackgroundResource(R.drawable.bg_navigation_item_active)
                binding.mIcon.setColorFilter(
                    UtilsKotlin.getColorFromAttr(
                        binding.root.context,
                        R.attr.color_primary_variant_1
                    )
                )
                binding.mTitle.setTextColor(
                    UtilsKotlin.getColorFromAttr(
                        binding.root.context,
                        R.attr.color_primary_variant_1,
                    )
                )
            } else {
                binding.root.setBackgroundColor(Color.TRANSPARENT)
                binding.mIcon.setColorFilter(
                    UtilsKotlin.getColorFromAttr(
                        binding.root.context,
                        R.attr.color_primary_text_emphasis_variant_2
                    )
                )
                binding.mTitle.setTextColor(
                    UtilsKotlin.getColorFromAttr(
                        binding.root.context,
                        R.attr.color_primary_text_emphasis_variant_2,
                    )
                )
            }
        }
    }

    /**
     * Keyed by adapter position, not by menu id. A position with no entry binds as 0, so its badge
     * is hidden.
     */
    val badgeList: HashMap<Int, Int> = HashMap()
    /**
     * indexOfFirst gives -1 when the AppDelegate menu item is not in menuList, and takeIf turns
     * that into null so that no row starts highlighted.
     */
    private var tabbedPosition: Int? = menuList.indexOfFirst { it.intValue == AppDelegate.getAppDelegate().menuItem.intValue }.takeIf { it >= 0 }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ExtrasVtwoRecyclerGridViewAdapter.ViewHolder {
        return ViewHolder(
            ItemExtrasVtwoFragmentBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    /**
     * Every bind sets both the badge and the background explicitly, including the zero and
     * unselected cases, so a recycled view never carries over another row's badge or highlight.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.binding.root.setOnClickListener {
            listener.onClickItem(position)
        }
        holder.bind(menuList[position])
        badgeList[position]?.let {
            holder.changeBadge(it)
        } ?: holder.changeBadge(0)

        tabbedPosition?.let {
            holder.changeBackground(it == position)
        } ?: holder.changeBackground(false)
    }

    override fun getItemCount(): Int {
        return menuList.size
    }

    /**
     * The id is the menu's intValue. Positions at or beyond the list size fall back to the
     * superclass id, so the loops below can ask for position itemCount without indexing past
     * menuList.
     */
    override fun getItemId(position: Int): Long {
        return if (position < menuList.size) {
            menuList[position].intValue.toLong()
        } else {
            super.getItemId(position)
        }
    }

    /**
     * Rows are matched by menu id rather than by list order, so each badge lands on the right row
     * wherever that entry sits. For example, if MESSAGES is at index 2, badgeList[2] takes the
     * current messageCount and row 2 rebinds. Rows of other types keep the badge they already had.
     */
    fun updateBadges() {
        for (position in 0..itemCount) {
            if (getItemId(position) == MenuType.MESSAGES.intValue.toLong()) {
                badgeList[position] = BadgeCountManager.getManager().messageCount
                notifyItemChanged(position)
            } else if (getItemId(position) == MenuType.NOTIFICATIONS.intValue.toLong()) {
                badgeList[position] = BadgeCountManager.getManager().notificationCount
                notifyItemChanged(position)
            }  else if (getItemId(position) == MenuType.SCHOOl.intValue.toLong()) {
                badgeList[position] = BadgeCountManager.getManager().fromSchoolCount
                notifyItemChanged(position)
            } else if (getItemId(position) == MenuType.ASK_QUESTION.intValue.toLong()) {
                badgeList[position] = -1
                notifyItemChanged(position)
            }
        }
    }

    /**
     * Moves the highlight to the first row whose id matches tabbedType, then rebinds both the
     * previously highlighted row and the new one. If no row matches, tabbedPosition is left
     * unchanged.
     */
    fun changeTabbedView(tabbedType: MenuType) {
        for (position in 0..itemCount) {
            if (getItemId(position) == tabbedType.intValue.toLong()) {
                val oldPosition = tabbedPosition
                tabbedPosition = position
                if (oldPosition != null) {
                    notifyItemChanged(oldPosition)
                }
                notifyItemChanged(position)
                break
            }
        }
    }

    /**
     * The callback receives the bound adapter position, not the MenuType itself.
     */
    interface OnClickGridItem{
        fun onClickItem(position:Int)
    }

}
