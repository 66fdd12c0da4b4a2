/*
 * Binds the activity_hall_of_fame layout: a RelativeLayout root with a header, prev and next time
 * arrows, week text views and a progress bar, a list, and an included filter info bar that gets
 * its own nested binding. inflate produces the tree and calls bind, which resolves each required
 * child in a fixed order. The first missing id breaks out of the labelled block and ends up in the
 * exception message. The nested LayoutInfoBarForFilterBinding is built inside bind from the view
 * found under filterInfoBar, so callers reach that bar's children through this field rather than
 * by their own lookups.
 */
package com.velmevex.sebit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velmevex.sebit.CustomControl.VelmevexFontImageView;
import com.velmevex.sebit.R;

public final class ActivityHallOfFameBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout activityContainer;

  @NonNull
  public final LinearLayout centerInfoBar;

  /**
   * Holds a binding object, not a view; the views it exposes live inside the included layout.
   */
  @NonNull
  public final LayoutInfoBarForFilterBinding filterInfoBar;

  @NonNull
  public final LinearLayout header;

  @NonNull
  public final VelmevexFontImageView nextTimeArrow;

  @NonNull
  public final VelmevexFontImageView prevTimeArrow;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout subContainer;

  @NonNull
  public final TextView weekExplanationInfoTextView;

  @NonNull
  public final TextView weekInfoTextView;

  @NonNull
  public final ProgressBar weekProgressBar;

  private ActivityHallOfFameBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout activityContainer, @NonNull LinearLayout centerInfoBar,
      @NonNull LayoutInfoBarForFilterBinding filterInfoBar, @NonNull LinearLayout header,
      @NonNull VelmevexFontImageView nextTimeArrow, @NonNull VelmevexFontImageView prevTimeArrow,
      @NonNull RecyclerView recyclerView, @NonNull RelativeLayout subContainer,
      @NonNull TextView weekExplanationInfoTextView, @NonNull TextView weekInfoTextView,
      @NonNull ProgressBar weekProgressBar) {
    this.rootView = rootView;
    this.activityContainer = activityContainer;
    this.centerInfoBar = centerInfoBar;
    this.filterInfoBar = filterInfoBar;
    this.header = header;
    this.nextTimeArrow = nextTimeArrow;
    this.prevTimeArrow = prevTimeArrow;
    this.recyclerView = recyclerView;
    this.subContainer = subContainer;
    this.weekExplanationInfoTextView = weekExplanationInfoTextView;
    this.weekInfoTextView = weekInfoTextView;
    this.weekProgressBar = weekProgressBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHallOfFameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHallOfFameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; when attachToParent is true, parent must be non-null because the view is
    // added to it by hand.
    View root = inflater.inflate(R.layout.activity_hall_of_fame, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHallOfFameBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing child view.
    int id;
    missingId: {
      // activityContainer is just the root cast to RelativeLayout, so it needs no lookup; a root
      // of another type throws ClassCastException before any id is checked.
      RelativeLayout activityContainer = (RelativeLayout) rootView;

      id = R.id.centerInfoBar;
      LinearLayout centerInfoBar = ViewBindings.findChildViewById(rootView, id);
      if (centerInfoBar == null) {
        break missingId;
      }

      id = R.id.filterInfoBar;
      // Fetched as a plain View because it is the root of an included layout; only its presence is
      // checked here before it is handed to the nested binding.
      View filterInfoBar = ViewBindings.findChildViewById(rootView, id);
      if (filterInfoBar == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups, so the filter bar's own views are
      // resolved even if a later id such as header turns out to be missing.
      LayoutInfoBarForFilterBinding binding_filterInfoBar = LayoutInfoBarForFilterBinding.bind(filterInfoBar);

      id = R.id.header;
      LinearLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.nextTimeArrow;
      VelmevexFontImageView nextTimeArrow = ViewBindings.findChildViewById(rootView, id);
      if (nextTimeArrow == null) {
        break missingId;
      }

      id = R.id.prevTimeArrow;
      VelmevexFontImageView prevTimeArrow = ViewBindings.findChildViewById(rootView, id);
      if (prevTimeArrow == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.subContainer;
      RelativeLayout subContainer = ViewBindings.findChildViewById(rootView, id);
      if (subContainer == null) {
        break missingId;
      }

      id = R.id.weekExplanationInfoTextView;
      TextView weekExplanationInfoTextView = ViewBindings.findChildViewById(rootView, id);
      if (weekExplanationInfoTextView == null) {
        break missingId;
      }

      id = R.id.weekInfoTextView;
      TextView weekInfoTextView = ViewBindings.findChildViewById(rootView, id);
      if (weekInfoTextView == null) {
        break missingId;
      }

      // Last lookup; reaching the return below means all ten looked-up ids were found.
      id = R.id.weekProgressBar;
      ProgressBar weekProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (weekProgressBar == null) {
        break missingId;
      }

      return new ActivityHallOfFameBinding((RelativeLayout) rootView, activityContainer,
          centerInfoBar, binding_filterInfoBar, header, nextTimeArrow, prevTimeArrow, recyclerView,
          subContainer, weekExplanationInfoTextView, weekInfoTextView, weekProgressBar);
    }
    // Example: if only weekProgressBar is missing, every earlier check passes, id is
    // R.id.weekProgressBar here, and the message ends with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
