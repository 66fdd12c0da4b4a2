/*
 * Binds dialog_summer_school_info_dialog: a LinearLayout root holding infoTextView (an
 * HtmlTextView), okayButton and titleTextView. inflate builds the view tree, then calls bind. bind
 * confirms all three views exist before it constructs the binding. The dialog code then fills and
 * wires the views through the public fields.
 */
package com.velmevex.sebit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velmevex.sebit.CustomControl.HtmlTextView;
import com.velmevex.sebit.R;

public final class DialogSummerSchoolInfoDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This field is typed as HtmlTextView. If the layout puts a plain TextView under this ID, bind
   * fails with ClassCastException rather than the missing-view error.
   */
  @NonNull
  public final HtmlTextView infoTextView;

  @NonNull
  public final TextView okayButton;

  @NonNull
  public final TextView titleTextView;

  private DialogSummerSchoolInfoDialogBinding(@NonNull LinearLayout rootView,
      @NonNull HtmlTextView infoTextView, @NonNull TextView okayButton,
      @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.infoTextView = infoTextView;
    this.okayButton = okayButton;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSummerSchoolInfoDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSummerSchoolInfoDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the binding is built before the root joins any parent.
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_summer_school_info_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSummerSchoolInfoDialogBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.infoTextView;
      HtmlTextView infoTextView = ViewBindings.findChildViewById(rootView, id);
      if (infoTextView == null) {
        break missingId;
      }

      id = R.id.okayButton;
      TextView okayButton = ViewBindings.findChildViewById(rootView, id);
      if (okayButton == null) {
        break missingId;
      }

      // titleTextView is checked last, so its ID is reported only when infoTextView and okayButton
      // both exist.
      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      return new DialogSummerSchoolInfoDialogBinding((LinearLayout) rootView, infoTextView,
          okayButton, titleTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
