/*
 * Binds the calendar list item layout to a holder with thirteen typed child references under a
 * RelativeLayout root: nine TextViews, three LinearLayouts and one plain View. The inflate
 * overloads create the tree and pass it to bind. bind resolves all thirteen ids in order and
 * builds the binding only when each is present; the first absent id stops the scan and is reported
 * in a NullPointerException. Holders of the binding can then reach these views without further id
 * lookups.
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

public final class LayoutListCalendarItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The three btnStart fields are typed as TextView, so bind accepts a TextView or any subclass
   * under these ids.
   */
  @NonNull
  public final TextView btnStartAdaptteen;

  @NonNull
  public final TextView btnStartDerslab;

  @NonNull
  public final TextView btnStartMeeting;

  @NonNull
  public final TextView dayTextView;

  @NonNull
  public final TextView descriptionTextView;

  @NonNull
  public final TextView explainTextView;

  @NonNull
  public final TextView fullDateTextView;

  @NonNull
  public final LinearLayout layDate;

  @NonNull
  public final LinearLayout layExtra;

  @NonNull
  public final LinearLayout mContainer;

  @NonNull
  public final TextView monthTextView;

  @NonNull
  public final TextView titleTextView;

  /**
   * Declared as a plain View, so any view type with the typeLineView id satisfies bind; only its
   * absence can fail.
   */
  @NonNull
  public final View typeLineView;

  /**
   * Private; bind calls it only after every lookup succeeded, so none of the thirteen references
   * it stores is null.
   */
  private LayoutListCalendarItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView btnStartAdaptteen, @NonNull TextView btnStartDerslab,
      @NonNull TextView btnStartMeeting, @NonNull TextView dayTextView,
      @NonNull TextView descriptionTextView, @NonNull TextView explainTextView,
      @NonNull TextView fullDateTextView, @NonNull LinearLayout layDate,
      @NonNull LinearLayout layExtra, @NonNull LinearLayout mContainer,
      @NonNull TextView monthTextView, @NonNull TextView titleTextView, @NonNull View typeLineView) {
    this.rootView = rootView;
    this.btnStartAdaptteen = btnStartAdaptteen;
    this.btnStartDerslab = btnStartDerslab;
    this.btnStartMeeting = btnStartMeeting;
    this.dayTextView = dayTextView;
    this.descriptionTextView = descriptionTextView;
    this.explainTextView = explainTextView;
    this.fullDateTextView = fullDateTextView;
    this.layDate = layDate;
    this.layExtra = layExtra;
    this.mContainer = mContainer;
    this.monthTextView = monthTextView;
    this.titleTextView = titleTextView;
    this.typeLineView = typeLineView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutListCalendarItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutListCalendarItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeps attachToRoot false so the inflater returns the layout's own root for bind. A true
    // attachToParent then needs a non-null parent, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.layout_list_calendar_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutListCalendarItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view, which is then reported.
    int id;
    missingId: {
      // Every step writes id before the lookup, so the break target always holds the id that
      // failed. Scanning stops at the first gap, so with both dayTextView and monthTextView
      // missing, only dayTextView is reported.
      id = R.id.btnStartAdaptteen;
      TextView btnStartAdaptteen = ViewBindings.findChildViewById(rootView, id);
      if (btnStartAdaptteen == null) {
        break missingId;
      }

      id = R.id.btnStartDerslab;
      TextView btnStartDerslab = ViewBindings.findChildViewById(rootView, id);
      if (btnStartDerslab == null) {
        break missingId;
      }

      id = R.id.btnStartMeeting;
      TextView btnStartMeeting = ViewBindings.findChildViewById(rootView, id);
      if (btnStartMeeting == null) {
        break missingId;
      }

      id = R.id.dayTextView;
      TextView dayTextView = ViewBindings.findChildViewById(rootView, id);
      if (dayTextView == null) {
        break missingId;
      }

      id = R.id.descriptionTextView;
      TextView descriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTextView == null) {
        break missingId;
      }

      id = R.id.explainTextView;
      TextView explainTextView = ViewBindings.findChildViewById(rootView, id);
      if (explainTextView == null) {
        break missingId;
      }

      id = R.id.fullDateTextView;
      TextView fullDateTextView = ViewBindings.findChildViewById(rootView, id);
      if (fullDateTextView == null) {
        break missingId;
      }

      id = R.id.layDate;
      LinearLayout layDate = ViewBindings.findChildViewById(rootView, id);
      if (layDate == null) {
        break missingId;
      }

      id = R.id.layExtra;
      LinearLayout layExtra = ViewBindings.findChildViewById(rootView, id);
      if (layExtra == null) {
        break missingId;
      }

      id = R.id.mContainer;
      LinearLayout mContainer = ViewBindings.findChildViewById(rootView, id);
      if (mContainer == null) {
        break missingId;
      }

      id = R.id.monthTextView;
      TextView monthTextView = ViewBindings.findChildViewById(rootView, id);
      if (monthTextView == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.typeLineView;
      // findChildViewById returns null when no view under rootView has this id. Because the target
      // type is View, no cast can fail at this step.
      View typeLineView = ViewBindings.findChildViewById(rootView, id);
      if (typeLineView == null) {
        break missingId;
      }

      // The RelativeLayout cast is the last thing that can fail: a root of another class throws
      // ClassCastException even though all children were found.
      return new LayoutListCalendarItemBinding((RelativeLayout) rootView, btnStartAdaptteen,
          btnStartDerslab, btnStartMeeting, dayTextView, descriptionTextView, explainTextView,
          fullDateTextView, layDate, layExtra, mContainer, monthTextView, titleTextView, typeLineView);
    }
    // Example: with only mContainer missing, nine checks pass, the tenth breaks, and
    // getResourceName turns the id into a message ending in id/mContainer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
