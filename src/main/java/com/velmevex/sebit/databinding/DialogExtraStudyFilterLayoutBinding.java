/*
 * Binds the extra-study filter layout, rooted at a LinearLayout, to typed references for two
 * spinners and a TextView used as the filter button. inflate turns the layout resource into a view
 * and hands it to bind. bind checks each required child and builds the instance through the
 * private constructor. The fields are final, so a binding always holds the views found when bind
 * ran.
 */
package com.velmevex.sebit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velmevex.sebit.R;

public final class DialogExtraStudyFilterLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Spinner extraStudySpinner;

  @NonNull
  public final TextView filterButton;

  @NonNull
  public final Spinner statusSpinner;

  private DialogExtraStudyFilterLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull Spinner extraStudySpinner, @NonNull TextView filterButton,
      @NonNull Spinner statusSpinner) {
    this.rootView = rootView;
    this.extraStudySpinner = extraStudySpinner;
    this.filterButton = filterButton;
    this.statusSpinner = statusSpinner;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogExtraStudyFilterLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so the root is created without layout params from any
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogExtraStudyFilterLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attach to false lets the root's layout params be resolved
    // against the parent before it is added; with attachToParent true, a null parent would fail at
    // addView.
    View root = inflater.inflate(R.layout.dialog_extra_study_filter_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogExtraStudyFilterLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block, leaving its id for the error message.
    int id;
    // Children are checked in the order extraStudySpinner, filterButton, statusSpinner; if both
    // spinners were missing, the message would name extraStudySpinner.
    missingId: {
      id = R.id.extraStudySpinner;
      Spinner extraStudySpinner = ViewBindings.findChildViewById(rootView, id);
      if (extraStudySpinner == null) {
        break missingId;
      }

      id = R.id.filterButton;
      TextView filterButton = ViewBindings.findChildViewById(rootView, id);
      if (filterButton == null) {
        break missingId;
      }

      id = R.id.statusSpinner;
      Spinner statusSpinner = ViewBindings.findChildViewById(rootView, id);
      if (statusSpinner == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed; the cast assumes the layout's root element is
      // a LinearLayout.
      return new DialogExtraStudyFilterLayoutBinding((LinearLayout) rootView, extraStudySpinner,
          filterButton, statusSpinner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
