/*
 * Wraps the views of the activity_extra_study_attendance_list layout in one object, so callers
 * reach each child through a typed final field instead of repeated lookups. A caller gets an
 * instance from inflate, which builds the layout from resources and passes the new root to bind,
 * or calls bind directly on a view tree that already exists. bind looks up every required child in
 * a fixed order. At the first id that finds nothing, it stops and throws with that id's resource
 * name, so every looked-up field in a returned binding is non-null. The root itself doubles as
 * activityContainer, so both fields hold the same RelativeLayout.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velmevex.sebit.R;

public final class ActivityExtraStudyAttendanceListBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot; bind fills it with the same object it stores in
   * activityContainer.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout activityContainer;

  @NonNull
  public final TextView cantChangeAttendanceTextView;

  @NonNull
  public final LinearLayout captionLayout;

  @NonNull
  public final TextView changeAttendanceButton;

  @NonNull
  public final LinearLayout changeAttendanceLayout;

  @NonNull
  public final TextView changeAttendanceTextView;

  @NonNull
  public final RelativeLayout extraStudyInfoLayout;

  @NonNull
  public final TextView extraStudySubjectTextView;

  @NonNull
  public final TextView extraStudyTitleTextView;

  @NonNull
  public final RelativeLayout layTakeRollCallInfo;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Private, so instances come only from bind, which has already null-checked every looked-up
   * argument; the constructor only stores the references.
   */
  private ActivityExtraStudyAttendanceListBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout activityContainer, @NonNull TextView cantChangeAttendanceTextView,
      @NonNull LinearLayout captionLayout, @NonNull TextView changeAttendanceButton,
      @NonNull LinearLayout changeAttendanceLayout, @NonNull TextView changeAttendanceTextView,
      @NonNull RelativeLayout extraStudyInfoLayout, @NonNull TextView extraStudySubjectTextView,
      @NonNull TextView extraStudyTitleTextView, @NonNull RelativeLayout layTakeRollCallInfo,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.activityContainer = activityContainer;
    this.cantChangeAttendanceTextView = cantChangeAttendanceTextView;
    this.captionLayout = captionLayout;
    this.changeAttendanceButton = changeAttendanceButton;
    this.changeAttendanceLayout = changeAttendanceLayout;
    this.changeAttendanceTextView = changeAttendanceTextView;
    this.extraStudyInfoLayout = extraStudyInfoLayout;
    this.extraStudySubjectTextView = extraStudySubjectTextView;
    this.extraStudyTitleTextView = extraStudyTitleTextView;
    this.layTakeRollCallInfo = layTakeRollCallInfo;
    this.recyclerView = recyclerView;
  }

  /**
   * Returns the top-level RelativeLayout of the layout, the view to put on screen.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is not attached and gets no layout params from a parent;
   * the caller must place it somewhere.
   */
  @NonNull
  public static ActivityExtraStudyAttendanceListBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExtraStudyAttendanceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here even when the caller asks to attach. parent still lets the
    // inflater build the root's layout params, and attaching is done by hand below so that bind
    // receives the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.activity_extra_study_attendance_list, parent, false);
    // When attachToParent is true, the parent argument is required, because it is dereferenced
    // here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityExtraStudyAttendanceListBinding bind(@NonNull View rootView) {
    // Holds the resource id of the lookup in progress, so after a break it names the view that was
    // not found.
    int id;
    // Labelled block: any failed lookup breaks out to the shared throw below instead of each check
    // building its own error.
    missingId: {
      // The root is cast, not looked up. A layout whose top element is not a RelativeLayout fails
      // here with ClassCastException, not with the missing-view error.
      RelativeLayout activityContainer = (RelativeLayout) rootView;

      // findChildViewById searches below rootView, so each id must belong to a descendant. If
      // several ids are absent, only the first in this sequence is reported.
      id = R.id.cantChangeAttendanceTextView;
      TextView cantChangeAttendanceTextView = ViewBindings.findChildViewById(rootView, id);
      if (cantChangeAttendanceTextView == null) {
        break missingId;
      }

      id = R.id.captionLayout;
      LinearLayout captionLayout = ViewBindings.findChildViewById(rootView, id);
      if (captionLayout == null) {
        break missingId;
      }

      id = R.id.changeAttendanceButton;
      TextView changeAttendanceButton = ViewBindings.findChildViewById(rootView, id);
      if (changeAttendanceButton == null) {
        break missingId;
      }

      id = R.id.changeAttendanceLayout;
      LinearLayout changeAttendanceLayout = ViewBindings.findChildViewById(rootView, id);
      if (changeAttendanceLayout == null) {
        break missingId;
      }

      id = R.id.changeAttendanceTextView;
      TextView changeAttendanceTextView = ViewBindings.findChildViewById(rootView, id);
      if (changeAttendanceTextView == null) {
        break missingId;
      }

      id = R.id.extraStudyInfoLayout;
      RelativeLayout extraStudyInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (extraStudyInfoLayout == null) {
        break missingId;
      }

      id = R.id.extraStudySubjectTextView;
      TextView extraStudySubjectTextView = ViewBindings.findChildViewById(rootView, id);
      if (extraStudySubjectTextView == null) {
        break missingId;
      }

      id = R.id.extraStudyTitleTextView;
      TextView extraStudyTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (extraStudyTitleTextView == null) {
        break missingId;
      }

      id = R.id.layTakeRollCallInfo;
      RelativeLayout layTakeRollCallInfo = ViewBindings.findChildViewById(rootView, id);
      if (layTakeRollCallInfo == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new ActivityExtraStudyAttendanceListBinding((RelativeLayout) rootView,
          activityContainer, cantChangeAttendanceTextView, captionLayout, changeAttendanceButton,
          changeAttendanceLayout, changeAttendanceTextView, extraStudyInfoLayout,
          extraStudySubjectTextView, extraStudyTitleTextView, layTakeRollCallInfo, recyclerView);
    }
    // Turns the numeric id into its full resource name in package:type/entry form, so a missing
    // recyclerView is reported by name rather than as an integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here surfaces a broken layout at bind time instead of later as a null field access
    // somewhere in the activity.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
