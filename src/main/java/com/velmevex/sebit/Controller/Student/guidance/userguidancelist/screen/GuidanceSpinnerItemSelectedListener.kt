/*
 * Reacts to the guidance spinner by swapping which list the fragment's adapter shows. Entry 0
 * shows the user's own guidance list with the edit control visible. Every later entry shows one
 * suggested guidance list with the edit control hidden. Both branches empty the adapter's list and
 * then hand the fragment's `userPoint` and `userPointName` along with the chosen list to
 * `prepareAdapterWithNewList`.
 */
package com.velmevex.sebit.Controller.Student.guidance.userguidancelist.screen

import android.graphics.Color
import android.view.View
import android.widget.AdapterView
import android.widget.TextView

import com.velmevex.sebit.databinding.FragmentUserGuidanceListBinding

/**
 * Spinner item selection listener for guidance suggestions
 */
class GuidanceSpinnerItemSelectedListener(private val binding: FragmentUserGuidanceListBinding,
                                          private val fragment: UserGuidanceListFragment
): AdapterView.OnItemSelectedListener {
    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        (view as? TextView)?.setTextColor(Color.WHITE)

        if (position == 0) { // the user's own guidance list
            binding.editGuidance.visibility = View.VISIBLE
            // The adapter's current entries are emptied before the new list is passed in, in both
            // branches.
            fragment.userGuidanceListAdapter.guidanceArrayList.clear()
            fragment.prepareAdapterWithNewList(
                fragment.userGuidanceList,
                fragment.userPoint,
                fragment.userPointName
            )
        } else { // a suggested guidance list, offset by the first entry
            binding.editGuidance.visibility = View.GONE
            fragment.userGuidanceListAdapter.guidanceArrayList.clear()
            // Spinner entries are one ahead of `suggestionGuidanceList`, so position 3 reads
            // suggestion index 2.
            val index = position - 1

            val guidanceTemp = fragment.suggestionGuidanceList[index]
            fragment.prepareAdapterWithNewList(
                guidanceTemp.guidanceList,
                fragment.userPoint,
                fragment.userPointName
            )
        }
    }

    /**
     * Left empty, so clearing the selection leaves the current list on screen.
     */
    override fun onNothingSelected(parent: AdapterView<*>?) {

    }
}
