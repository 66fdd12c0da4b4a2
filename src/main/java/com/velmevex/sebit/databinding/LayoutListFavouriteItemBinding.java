/*
 * Keeps direct references to the nine child views of the layout_list_favourite_item layout, whose
 * root is a RelativeLayout. The inflate methods inflate that layout and pass the root to bind.
 * bind finds each child by id, in field order, and either builds the binding or throws an
 * exception naming the first id it could not find. A binding that is returned has every field
 * non-null.
 */
package com.velmevex.sebit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velmevex.sebit.CustomControl.ParentProgressBar;
import com.velmevex.sebit.CustomControl.VelmevexFontImageView;
import com.velmevex.sebit.R;

/**
 * Fields are final and are set only by the private constructor that bind calls.
 */
public final class LayoutListFavouriteItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView courseNameTextView;

  @NonNull
  public final LinearLayout dateLayout;

  @NonNull
  public final TextView endDateTextView;

  /**
   * Declared as the VelmevexFontImageView type, so bind needs the view with this id to be of that
   * type. A view of another type under the same id fails the implicit cast in bind with
   * ClassCastException rather than being reported as missing.
   */
  @NonNull
  public final VelmevexFontImageView iconImage;

  @NonNull
  public final TextView lectureNameTextView;

  @NonNull
  public final ParentProgressBar progressBar;

  @NonNull
  public final TextView senderTextView;

  @NonNull
  public final TextView startDateTextView;

  @NonNull
  public final TextView tvProgress;

  private LayoutListFavouriteItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView courseNameTextView, @NonNull LinearLayout dateLayout,
      @NonNull TextView endDateTextView, @NonNull VelmevexFontImageView iconImage,
      @NonNull TextView lectureNameTextView, @NonNull ParentProgressBar progressBar,
      @NonNull TextView senderTextView, @NonNull TextView startDateTextView,
      @NonNull TextView tvProgress) {
    this.rootView = rootView;
    this.courseNameTextView = courseNameTextView;
    this.dateLayout = dateLayout;
    this.endDateTextView = endDateTextView;
    this.iconImage = iconImage;
    this.lectureNameTextView = lectureNameTextView;
    this.progressBar = progressBar;
    this.senderTextView = senderTextView;
    this.startDateTextView = startDateTextView;
    this.tvProgress = tvProgress;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutListFavouriteItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies layout params to the root, and inflate returns the root itself.
   * Attaching is a separate addView call.
   */
  @NonNull
  public static LayoutListFavouriteItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_list_favourite_item, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutListFavouriteItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so that the first missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this block with id left on the failing id. The return inside
    // the block runs only when all nine lookups succeed.
    missingId: {
      id = R.id.courseNameTextView;
      TextView courseNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (courseNameTextView == null) {
        break missingId;
      }

      id = R.id.dateLayout;
      LinearLayout dateLayout = ViewBindings.findChildViewById(rootView, id);
      if (dateLayout == null) {
        break missingId;
      }

      id = R.id.endDateTextView;
      TextView endDateTextView = ViewBindings.findChildViewById(rootView, id);
      if (endDateTextView == null) {
        break missingId;
      }

      id = R.id.iconImage;
      VelmevexFontImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.lectureNameTextView;
      TextView lectureNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (lectureNameTextView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      // Assigning the generic result to ParentProgressBar casts it. A view with this id that is of
      // another type throws ClassCastException here.
      ParentProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.senderTextView;
      TextView senderTextView = ViewBindings.findChildViewById(rootView, id);
      if (senderTextView == null) {
        break missingId;
      }

      id = R.id.startDateTextView;
      TextView startDateTextView = ViewBindings.findChildViewById(rootView, id);
      if (startDateTextView == null) {
        break missingId;
      }

      id = R.id.tvProgress;
      TextView tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      // The cast needs the root to be a RelativeLayout. The arguments follow the constructor's
      // parameter order.
      return new LayoutListFavouriteItemBinding((RelativeLayout) rootView, courseNameTextView,
          dateLayout, endDateTextView, iconImage, lectureNameTextView, progressBar, senderTextView,
          startDateTextView, tvProgress);
    }
    // For example, a row whose iconImage is absent but whose first three views are present breaks
    // at iconImage. The message then ends with that id's full name, such as package:id/iconImage.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
