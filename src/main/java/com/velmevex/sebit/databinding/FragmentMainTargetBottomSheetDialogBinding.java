/*
 * Binds the fragment_main_target_bottom_sheet_dialog layout, a LinearLayout root with one Spinner
 * under the id spiinnerOne. inflate builds the tree and bind looks up the Spinner, so a binding
 * exists only if the Spinner is found.
 */
package com.velmevex.sebit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velmevex.sebit.R;

/**
 * Binds fragment_main_target_bottom_sheet_dialog.
 */
public final class FragmentMainTargetBottomSheetDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the child with the id spiinnerOne, found by id lookup below the root.
   */
  @NonNull
  public final Spinner spiinnerOne;

  private FragmentMainTargetBottomSheetDialogBinding(@NonNull LinearLayout rootView,
      @NonNull Spinner spiinnerOne) {
    this.rootView = rootView;
    this.spiinnerOne = spiinnerOne;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainTargetBottomSheetDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainTargetBottomSheetDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is added to parent only after inflation, and bind runs in both cases. A null parent
    // with attachToParent set to true throws at addView.
    View root = inflater.inflate(R.layout.fragment_main_target_bottom_sheet_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainTargetBottomSheetDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.spiinnerOne;
      Spinner spiinnerOne = ViewBindings.findChildViewById(rootView, id);
      if (spiinnerOne == null) {
        break missingId;
      }

      // The cast to LinearLayout requires the root to be one; any other root throws a
      // ClassCastException.
      return new FragmentMainTargetBottomSheetDialogBinding((LinearLayout) rootView, spiinnerOne);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
