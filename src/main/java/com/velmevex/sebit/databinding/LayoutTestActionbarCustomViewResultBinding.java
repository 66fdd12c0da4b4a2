/*
 * Binds a result header layout with a RelativeLayout root, a section title, a LinearLayout stat
 * row and three count TextViews. A caller gets a root by inflating the layout, optionally under a
 * parent, or by handing an existing view to bind. Either way, bind resolves all five children by
 * id and builds the instance, or throws naming the first one it could not find.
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

import com.velmevex.sebit.R;

public final class LayoutTestActionbarCustomViewResultBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView correctCountTextView;

  @NonNull
  public final TextView emptyCountTextView;

  @NonNull
  public final LinearLayout layStat;

  @NonNull
  public final TextView titleSectionTextView;

  @NonNull
  public final TextView wrongCountTextView;

  private LayoutTestActionbarCustomViewResultBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView correctCountTextView, @NonNull TextView emptyCountTextView,
      @NonNull LinearLayout layStat, @NonNull TextView titleSectionTextView,
      @NonNull TextView wrongCountTextView) {
    this.rootView = rootView;
    this.correctCountTextView = correctCountTextView;
    this.emptyCountTextView = emptyCountTextView;
    this.layStat = layStat;
    this.titleSectionTextView = titleSectionTextView;
    this.wrongCountTextView = wrongCountTextView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTestActionbarCustomViewResultBinding inflate(
      @NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  @SuppressWarnings("unused")
  public static LayoutTestActionbarCustomViewResultBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent only supplies layout params and the detached root is
    // what gets bound. attachToParent true needs a non-null parent, because addView is called on
    // it directly.
    View root = inflater.inflate(R.layout.layout_test_actionbar_custom_view_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  @SuppressWarnings("unused")
  public static LayoutTestActionbarCustomViewResultBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so breaking out of this labeled block leaves id naming
    // the missing view; views are checked in declaration order and only the first absent one is
    // reported.
    missingId: {
      id = R.id.correctCountTextView;
      TextView correctCountTextView = ViewBindings.findChildViewById(rootView, id);
      if (correctCountTextView == null) {
        break missingId;
      }

      id = R.id.emptyCountTextView;
      TextView emptyCountTextView = ViewBindings.findChildViewById(rootView, id);
      if (emptyCountTextView == null) {
        break missingId;
      }

      id = R.id.layStat;
      LinearLayout layStat = ViewBindings.findChildViewById(rootView, id);
      if (layStat == null) {
        break missingId;
      }

      id = R.id.titleSectionTextView;
      TextView titleSectionTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleSectionTextView == null) {
        break missingId;
      }

      id = R.id.wrongCountTextView;
      TextView wrongCountTextView = ViewBindings.findChildViewById(rootView, id);
      if (wrongCountTextView == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root; binding any other view type throws
      // ClassCastException here.
      return new LayoutTestActionbarCustomViewResultBinding((RelativeLayout) rootView,
          correctCountTextView, emptyCountTextView, layStat, titleSectionTextView,
          wrongCountTextView);
    }
    // The numeric id is resolved to its package:type/entry name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
