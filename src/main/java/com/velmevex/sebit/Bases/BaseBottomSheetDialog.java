/*
 * Bottom sheet dialog base that only carries a host activity reference and a root view.
 */
package com.velmevex.sebit.Bases;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public class BaseBottomSheetDialog extends BottomSheetDialogFragment {
    public BaseActivity activity;
    public View rootView;

}
