/*
 * Binds the favourite detail dialog layout to ten child views: eight TextViews, a
 * ParentProgressBar from the app's CustomControl package and a LinearLayout. inflate produces the
 * root from the layout resource and delegates to bind. bind resolves each child by id and returns
 * a binding only when all ten exist; otherwise it throws. The private constructor just stores
 * those references, and getRoot returns the LinearLayout root.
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

import com.velmevex.sebit.CustomControl.ParentProgressBar;
import com.velmevex.sebit.R;

public final class DialogFavouriteDetailLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView descriptionTextView;

  @NonNull
  public final TextView fromTextView;

  @NonNull
  public final TextView lectureTextView;

  @NonNull
  public final TextView openButton;

  @NonNull
  public final TextView processPercentageTextView;

  /**
   * Typed as ParentProgressBar, so the view found under this id must be that class or a subclass
   * for bind's assignment to succeed.
   */
  @NonNull
  public final ParentProgressBar progressBar;

  @NonNull
  public final LinearLayout progressLay;

  @NonNull
  public final TextView startEndDateTextView;

  @NonNull
  public final TextView statusTextView;

  @NonNull
  public final TextView titleTextView;

  private DialogFavouriteDetailLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView descriptionTextView, @NonNull TextView fromTextView,
      @NonNull TextView lectureTextView, @NonNull TextView openButton,
      @NonNull TextView processPercentageTextView, @NonNull ParentProgressBar progressBar,
      @NonNull LinearLayout progressLay, @NonNull TextView startEndDateTextView,
      @NonNull TextView statusTextView, @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.descriptionTextView = descriptionTextView;
    this.fromTextView = fromTextView;
    this.lectureTextView = lectureTextView;
    this.openButton = openButton;
    this.processPercentageTextView = processPercentageTextView;
    this.progressBar = progressBar;
    this.progressLay = progressLay;
    this.startEndDateTextView = startEndDateTextView;
    this.statusTextView = statusTextView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFavouriteDetailLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFavouriteDetailLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so it gets the parent's layout params without being added
    // twice; if attachToParent is true, the parent must not be null.
    View root = inflater.inflate(R.layout.dialog_favourite_detail_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFavouriteDetailLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block, leaving its id for the error message.
    int id;
    // The ten lookups run in field order, from descriptionTextView to titleTextView; each one sets
    // id before searching, so a break leaves id holding the first child that was not found.
    missingId: {
      id = R.id.descriptionTextView;
      TextView descriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTextView == null) {
        break missingId;
      }

      id = R.id.fromTextView;
      TextView fromTextView = ViewBindings.findChildViewById(rootView, id);
      if (fromTextView == null) {
        break missingId;
      }

      id = R.id.lectureTextView;
      TextView lectureTextView = ViewBindings.findChildViewById(rootView, id);
      if (lectureTextView == null) {
        break missingId;
      }

      id = R.id.openButton;
      TextView openButton = ViewBindings.findChildViewById(rootView, id);
      if (openButton == null) {
        break missingId;
      }

      id = R.id.processPercentageTextView;
      TextView processPercentageTextView = ViewBindings.findChildViewById(rootView, id);
      if (processPercentageTextView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      // If the layout held a plain ProgressBar under this id, the lookup would find it, but
      // assigning it here throws ClassCastException rather than the missing-view error.
      ParentProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progressLay;
      LinearLayout progressLay = ViewBindings.findChildViewById(rootView, id);
      if (progressLay == null) {
        break missingId;
      }

      id = R.id.startEndDateTextView;
      TextView startEndDateTextView = ViewBindings.findChildViewById(rootView, id);
      if (startEndDateTextView == null) {
        break missingId;
      }

      id = R.id.statusTextView;
      TextView statusTextView = ViewBindings.findChildViewById(rootView, id);
      if (statusTextView == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeed; the cast assumes the layout's root is a
      // LinearLayout.
      return new DialogFavouriteDetailLayoutBinding((LinearLayout) rootView, descriptionTextView,
          fromTextView, lectureTextView, openButton, processPercentageTextView, progressBar,
          progressLay, startEndDateTextView, statusTextView, titleTextView);
    }
    // Example: with only statusTextView absent, id here is R.id.statusTextView, and the message
    // ends with its full resource name in package:id/statusTextView form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
