/*
 * Holds one inflated list row rooted in a LinearLayout, with six required children. Three are
 * TextViews for country count, points and point type; one is a VelmevexFontImageView arrow icon;
 * one is a nested LinearLayout for ratings, and one is a TextView inside it for the rating. Bind
 * resolves them in a fixed order and builds the binding only when all six are found. The first
 * absent id is the one reported, so if only pointTypeTextView is missing, the first three lookups
 * succeed and the error names pointTypeTextView.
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

import com.velmevex.sebit.CustomControl.VelmevexFontImageView;
import com.velmevex.sebit.R;

public final class LayoutListScoreAndRatingItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView countryCountTextView;

  @NonNull
  public final VelmevexFontImageView iconArrow;

  @NonNull
  public final TextView pointTextView;

  @NonNull
  public final TextView pointTypeTextView;

  @NonNull
  public final LinearLayout ratingLayout;

  @NonNull
  public final TextView ratingTextView;

  private LayoutListScoreAndRatingItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView countryCountTextView, @NonNull VelmevexFontImageView iconArrow,
      @NonNull TextView pointTextView, @NonNull TextView pointTypeTextView,
      @NonNull LinearLayout ratingLayout, @NonNull TextView ratingTextView) {
    this.rootView = rootView;
    this.countryCountTextView = countryCountTextView;
    this.iconArrow = iconArrow;
    this.pointTextView = pointTextView;
    this.pointTypeTextView = pointTypeTextView;
    this.ratingLayout = ratingLayout;
    this.ratingTextView = ratingTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutListScoreAndRatingItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutListScoreAndRatingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the parent only supplies layout parameters. The row is attached below only
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_list_score_and_rating_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutListScoreAndRatingItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      // Each step below overwrites id before its lookup. When the block breaks, id therefore holds
      // exactly the id that failed.
      id = R.id.countryCountTextView;
      TextView countryCountTextView = ViewBindings.findChildViewById(rootView, id);
      if (countryCountTextView == null) {
        break missingId;
      }

      id = R.id.iconArrow;
      // The generic lookup is cast to VelmevexFontImageView on assignment. A plain ImageView under
      // this id would throw ClassCastException instead of breaking out.
      VelmevexFontImageView iconArrow = ViewBindings.findChildViewById(rootView, id);
      if (iconArrow == null) {
        break missingId;
      }

      id = R.id.pointTextView;
      TextView pointTextView = ViewBindings.findChildViewById(rootView, id);
      if (pointTextView == null) {
        break missingId;
      }

      id = R.id.pointTypeTextView;
      TextView pointTypeTextView = ViewBindings.findChildViewById(rootView, id);
      if (pointTypeTextView == null) {
        break missingId;
      }

      id = R.id.ratingLayout;
      // ratingLayout is stored as a LinearLayout. Any other container type under this id fails the
      // assignment cast.
      LinearLayout ratingLayout = ViewBindings.findChildViewById(rootView, id);
      if (ratingLayout == null) {
        break missingId;
      }

      id = R.id.ratingTextView;
      TextView ratingTextView = ViewBindings.findChildViewById(rootView, id);
      if (ratingTextView == null) {
        break missingId;
      }

      // Reached only when all six lookups returned non-null values. The root itself must be a
      // LinearLayout for the cast to succeed.
      return new LayoutListScoreAndRatingItemBinding((LinearLayout) rootView, countryCountTextView,
          iconArrow, pointTextView, pointTypeTextView, ratingLayout, ratingTextView);
    }
    // Converts the failing id into its resource name for the message. This runs only after a
    // break, never on success.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
