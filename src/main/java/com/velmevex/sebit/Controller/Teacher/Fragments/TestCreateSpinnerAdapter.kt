/*
 * Adapts course names to spinner rows and keeps a parallel MChild list to lock rows flagged
 * lockByYearlyPlan. Locked rows cannot be picked, and their drop-down text uses a muted theme
 * color. spinnerList and resource must line up by position, with one MChild per name, or indexing
 * fails or locks the wrong row.
 */
package com.velmevex.sebit.Controller.Teacher.Fragments

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import com.velmevex.sebit.Model.Teacher.MChild
import com.velmevex.sebit.R
import com.velmevex.sebit.Utils.UtilsKotlin

class TestCreateSpinnerAdapter(
    private val spinnerList: ArrayList<MChild>,
    context: Context,
    resource: MutableList<String>
) :
    ArrayAdapter<String>(context, R.layout.spinner_item, resource) {

    override fun isEnabled(position: Int): Boolean {
        // A null flag counts as unlocked, so only rows flagged true are disabled.
        return spinnerList[position].lockByYearlyPlan != true
    }

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view: View = super.getDropDownView(position, convertView, parent)
        // The color is set in both branches because drop-down views are recycled through
        // convertView, so a reused row must drop a color it got as a locked row.
        if (view is TextView) {
            if (spinnerList[position].lockByYearlyPlan == true) {
                view.setTextColor(
                    UtilsKotlin.getColorFromAttr(
                        context,
                        R.attr.color_main_text_variant_4
                    )
                )
            } else {
                view.setTextColor(
                    UtilsKotlin.getColorFromAttr(
                        context,
                        R.attr.color_main_text_variant_1
                    )
                )
            }
        }
        return view
    }
}
