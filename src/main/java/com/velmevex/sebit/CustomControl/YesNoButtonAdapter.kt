package com.velmevex.sebit.CustomControl

import com.google.android.material.bottomsheet.BottomSheetDialog

/**
 * Button texts and click handlers of a BottomSheetYesNo. Each handler gets the sheet it was
 * tapped on; by default both just close it.
 */
open class YesNoButtonAdapter(val yesText: String, val noText: String) {

    open fun yesButtonAdapterClick(bottomSheetDialog: BottomSheetDialog?) {
        bottomSheetDialog?.dismiss()
    }

    open fun noButtonAdapterClick(bottomSheetDialog: BottomSheetDialog?) {
        bottomSheetDialog?.dismiss()
    }
}
