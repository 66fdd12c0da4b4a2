/*
 * Builds a bottom sheet dialog from the bottom_sheet_yes_no layout and fills in the title and the
 * two button texts. Each button's tap is routed to the adapter together with this dialog, so the
 * adapter decides what happens and whether the sheet closes.
 */
package com.velmevex.sebit.CustomControl

import android.app.Activity
import android.view.LayoutInflater
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.velmevex.sebit.R

/**
 * A bottom sheet with a question and yes/no buttons whose taps go to the adapter. The button
 * texts default to the adapter's.
 */
object BottomSheetYesNo {

    fun show(
        activity: Activity,
        adapter: YesNoButtonAdapter,
        title: String,
        negativeText: String = adapter.noText,
        positiveText: String = adapter.yesText
    ) {
        val dialog = BottomSheetDialog(activity)
        // With a null parent, the root's layout params from the layout file are not applied before
        // setContentView attaches the view.
        val view = LayoutInflater.from(activity).inflate(R.layout.bottom_sheet_yes_no, null)
        view.findViewById<TextView>(R.id.titleTextView)!!.text = title
        view.findViewById<TextView>(R.id.yesButton)!!.apply {
            text = positiveText
            // The listener passes this same dialog, so the adapter's handler can dismiss exactly
            // this sheet.
            setOnClickListener { adapter.yesButtonAdapterClick(dialog) }
        }
        view.findViewById<TextView>(R.id.noButton)!!.apply {
            text = negativeText
            setOnClickListener { adapter.noButtonAdapterClick(dialog) }
        }
        dialog.setContentView(view)
        dialog.show()
    }
}
