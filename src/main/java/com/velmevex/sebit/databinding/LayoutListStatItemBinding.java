/*
 * Holds one inflated statistic row rooted in a LinearLayout, with two required children:
 * statDescTextView and statIcon, a VelmevexFontImageView. The inflate overloads create the row,
 * attach it only on request, and call bind. Bind looks up the description first and the icon
 * second, and stores both in final public fields. If either is missing, bind throws with the
 * resource name of the first absent id, so a row missing both reports statDescTextView.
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

public final class LayoutListStatItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView statDescTextView;

  @NonNull
  public final VelmevexFontImageView statIcon;

  private LayoutListStatItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView statDescTextView, @NonNull VelmevexFontImageView statIcon) {
    this.rootView = rootView;
    this.statDescTextView = statDescTextView;
    this.statIcon = statIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutListStatItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutListStatItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the parent only supplies layout parameters. The addView below
    // runs only when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_list_stat_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutListStatItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.statDescTextView;
      // Lookup order decides which id appears in the error when more than one view is missing.
      TextView statDescTextView = ViewBindings.findChildViewById(rootView, id);
      if (statDescTextView == null) {
        break missingId;
      }

      id = R.id.statIcon;
      // The assignment casts to VelmevexFontImageView, so another view type with this id throws
      // ClassCastException instead of breaking out.
      VelmevexFontImageView statIcon = ViewBindings.findChildViewById(rootView, id);
      if (statIcon == null) {
        break missingId;
      }

      // Both children are non-null here. The root must be a LinearLayout for the cast to succeed.
      return new LayoutListStatItemBinding((LinearLayout) rootView, statDescTextView, statIcon);
    }
    // Converts the failing numeric id into its resource name so the exception identifies the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
