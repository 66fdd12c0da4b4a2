/*
 * Builds a typed view holder for the schedule widget layout, where the layout's content is
 * inflated straight into a caller-supplied parent that then acts as the root. inflate adds the
 * content to the parent and hands the parent to bind. bind looks up 17 required child views by id,
 * in a fixed order. It stops at the first one it cannot find and throws, so a returned binding has
 * every field filled. The refresh area is resolved into its own nested binding rather than kept as
 * a plain view.
 */
package com.velmevex.sebit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velmevex.sebit.R;

public final class LayoutScheduleWidgetBinding implements ViewBinding {
  /**
   * Holds whatever view bind received; after inflate this is the caller's parent, so it can
   * contain views beyond this layout and getRoot returns it unchanged.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final CardView cvOsym;

  @NonNull
  public final CardView cvYks;

  @NonNull
  public final LinearLayout layoutEventsForRound;

  @NonNull
  public final LinearLayout openDetailButton;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Holds a nested binding, so callers reach the refresh area's child views through this object
   * rather than through a raw view.
   */
  @NonNull
  public final LayoutWidgetRefreshBinding refreshLayout;

  @NonNull
  public final TextView startExamButton;

  @NonNull
  public final TextView tvExamTitle;

  @NonNull
  public final TextView tvHeader;

  @NonNull
  public final TextView tvMid;

  @NonNull
  public final TextView tvMidOsym;

  @NonNull
  public final TextView tvOsymDate;

  @NonNull
  public final TextView tvOver;

  @NonNull
  public final TextView tvTodayDate;

  @NonNull
  public final TextView tvTotalEventsInfo;

  @NonNull
  public final TextView tvUnder;

  @NonNull
  public final TextView tvYksDateInSoon;

  /**
   * Private, so instances come only from bind, and only after each lookup returned a non-null
   * view.
   */
  private LayoutScheduleWidgetBinding(@NonNull View rootView, @NonNull CardView cvOsym,
      @NonNull CardView cvYks, @NonNull LinearLayout layoutEventsForRound,
      @NonNull LinearLayout openDetailButton, @NonNull RecyclerView recyclerView,
      @NonNull LayoutWidgetRefreshBinding refreshLayout, @NonNull TextView startExamButton,
      @NonNull TextView tvExamTitle, @NonNull TextView tvHeader, @NonNull TextView tvMid,
      @NonNull TextView tvMidOsym, @NonNull TextView tvOsymDate, @NonNull TextView tvOver,
      @NonNull TextView tvTodayDate, @NonNull TextView tvTotalEventsInfo, @NonNull TextView tvUnder,
      @NonNull TextView tvYksDateInSoon) {
    this.rootView = rootView;
    this.cvOsym = cvOsym;
    this.cvYks = cvYks;
    this.layoutEventsForRound = layoutEventsForRound;
    this.openDetailButton = openDetailButton;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.startExamButton = startExamButton;
    this.tvExamTitle = tvExamTitle;
    this.tvHeader = tvHeader;
    this.tvMid = tvMid;
    this.tvMidOsym = tvMidOsym;
    this.tvOsymDate = tvOsymDate;
    this.tvOver = tvOver;
    this.tvTodayDate = tvTodayDate;
    this.tvTotalEventsInfo = tvTotalEventsInfo;
    this.tvUnder = tvUnder;
    this.tvYksDateInSoon = tvYksDateInSoon;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * The parent is mandatory because the layout's content is attached directly to it and the parent
   * becomes the binding's root.
   */
  @NonNull
  public static LayoutScheduleWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected before any inflation, with "parent" as the exception message.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent, the two-argument inflate attaches the new views to it; the view it
    // returns is ignored.
    inflater.inflate(R.layout.layout_schedule_widget, parent);
    // Binding against the parent rather than an inflated child is why lookups search the parent's
    // whole subtree.
    return bind(parent);
  }

  /**
   * The lookups run in field order, and each one fails fast, so only the first absent id is ever
   * reported.
   */
  @NonNull
  public static LayoutScheduleWidgetBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so when a null breaks out it still names the failed view; if
    // cvOsym and cvYks resolve but layoutEventsForRound does not, id is R.id.layoutEventsForRound
    // when the block exits.
    missingId: {
      id = R.id.cvOsym;
      CardView cvOsym = ViewBindings.findChildViewById(rootView, R.id.cvOsym);
      if (cvOsym == null) {
        break missingId;
      }

      id = R.id.cvYks;
      CardView cvYks = ViewBindings.findChildViewById(rootView, R.id.cvYks);
      if (cvYks == null) {
        break missingId;
      }

      id = R.id.layoutEventsForRound;
      LinearLayout layoutEventsForRound = ViewBindings.findChildViewById(rootView, R.id.layoutEventsForRound);
      if (layoutEventsForRound == null) {
        break missingId;
      }

      id = R.id.openDetailButton;
      LinearLayout openDetailButton = ViewBindings.findChildViewById(rootView, R.id.openDetailButton);
      if (openDetailButton == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, R.id.recyclerView);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      // Found as a plain View because it is only used as the root passed to the nested binding
      // below.
      View refreshLayout = ViewBindings.findChildViewById(rootView, R.id.refreshLayout);
      if (refreshLayout == null) {
        break missingId;
      }
      // The nested bind resolves the refresh area's own children from this view; it runs before
      // the remaining lookups, so it does so even if a later lookup fails.
      LayoutWidgetRefreshBinding binding_refreshLayout = LayoutWidgetRefreshBinding.bind(refreshLayout);

      id = R.id.startExamButton;
      TextView startExamButton = ViewBindings.findChildViewById(rootView, R.id.startExamButton);
      if (startExamButton == null) {
        break missingId;
      }

      id = R.id.tvExamTitle;
      TextView tvExamTitle = ViewBindings.findChildViewById(rootView, R.id.tvExamTitle);
      if (tvExamTitle == null) {
        break missingId;
      }

      id = R.id.tvHeader;
      TextView tvHeader = ViewBindings.findChildViewById(rootView, R.id.tvHeader);
      if (tvHeader == null) {
        break missingId;
      }

      id = R.id.tvMid;
      TextView tvMid = ViewBindings.findChildViewById(rootView, R.id.tvMid);
      if (tvMid == null) {
        break missingId;
      }

      id = R.id.tvMidOsym;
      TextView tvMidOsym = ViewBindings.findChildViewById(rootView, R.id.tvMidOsym);
      if (tvMidOsym == null) {
        break missingId;
      }

      id = R.id.tvOsymDate;
      TextView tvOsymDate = ViewBindings.findChildViewById(rootView, R.id.tvOsymDate);
      if (tvOsymDate == null) {
        break missingId;
      }

      id = R.id.tvOver;
      TextView tvOver = ViewBindings.findChildViewById(rootView, R.id.tvOver);
      if (tvOver == null) {
        break missingId;
      }

      id = R.id.tvTodayDate;
      TextView tvTodayDate = ViewBindings.findChildViewById(rootView, R.id.tvTodayDate);
      if (tvTodayDate == null) {
        break missingId;
      }

      id = R.id.tvTotalEventsInfo;
      TextView tvTotalEventsInfo = ViewBindings.findChildViewById(rootView, R.id.tvTotalEventsInfo);
      if (tvTotalEventsInfo == null) {
        break missingId;
      }

      id = R.id.tvUnder;
      TextView tvUnder = ViewBindings.findChildViewById(rootView, R.id.tvUnder);
      if (tvUnder == null) {
        break missingId;
      }

      id = R.id.tvYksDateInSoon;
      TextView tvYksDateInSoon = ViewBindings.findChildViewById(rootView, R.id.tvYksDateInSoon);
      if (tvYksDateInSoon == null) {
        break missingId;
      }

      // Reached only when all 17 lookups succeeded, so the constructor never receives null.
      return new LayoutScheduleWidgetBinding(rootView, cvOsym, cvYks, layoutEventsForRound,
          openDetailButton, recyclerView, binding_refreshLayout, startExamButton, tvExamTitle,
          tvHeader, tvMid, tvMidOsym, tvOsymDate, tvOver, tvTodayDate, tvTotalEventsInfo, tvUnder,
          tvYksDateInSoon);
    }
    // Turns the numeric id into its resource name in package:type/entry form, for example
    // "com.velmevex.sebit:id/tvHeader", so the error is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view ends in an exception rather than a null return, with the readable resource
    // name appended to a fixed prefix.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
