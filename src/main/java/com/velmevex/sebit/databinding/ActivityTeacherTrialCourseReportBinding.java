/*
 * Wraps the activity_teacher_trial_course_report layout, exposing a filter text view, two linear
 * layouts and a RecyclerView as typed fields. The inflate overloads build the tree and call bind,
 * which checks the four children one after another and stops at the first missing one. The root
 * RelativeLayout is exposed twice, through getRoot and as activityContainer, both pointing to the
 * same object.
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

public final class ActivityTeacherTrialCourseReportBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Not a looked-up child: bind stores the cast root here.
   */
  @NonNull
  public final RelativeLayout activityContainer;

  @NonNull
  public final TextView filterInfoTextView;

  @NonNull
  public final LinearLayout layCaps;

  @NonNull
  public final LinearLayout layInfoBar;

  @NonNull
  public final RecyclerView recyclerView;

  private ActivityTeacherTrialCourseReportBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout activityContainer, @NonNull TextView filterInfoTextView,
      @NonNull LinearLayout layCaps, @NonNull LinearLayout layInfoBar,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.activityContainer = activityContainer;
    this.filterInfoTextView = filterInfoTextView;
    this.layCaps = layCaps;
    this.layInfoBar = layInfoBar;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTeacherTrialCourseReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTeacherTrialCourseReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the layout root itself; attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_teacher_trial_course_report, parent, false);
    // Requires a non-null parent when the flag is true, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTeacherTrialCourseReportBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so that one error path reports it.
    int id;
    missingId: {
      // The cast comes before any lookup, so a root of the wrong type throws ClassCastException
      // before any id is checked.
      RelativeLayout activityContainer = (RelativeLayout) rootView;

      // The four lookups run in a fixed order and only the first gap is reported; if both layCaps
      // and recyclerView are absent, the message names layCaps.
      id = R.id.filterInfoTextView;
      TextView filterInfoTextView = ViewBindings.findChildViewById(rootView, id);
      if (filterInfoTextView == null) {
        break missingId;
      }

      id = R.id.layCaps;
      LinearLayout layCaps = ViewBindings.findChildViewById(rootView, id);
      if (layCaps == null) {
        break missingId;
      }

      id = R.id.layInfoBar;
      LinearLayout layInfoBar = ViewBindings.findChildViewById(rootView, id);
      if (layInfoBar == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new ActivityTeacherTrialCourseReportBinding((RelativeLayout) rootView, activityContainer,
          filterInfoTextView, layCaps, layInfoBar, recyclerView);
    }
    // Resolves the id left by the last failed lookup into its full name, for example
    // "com.velmevex.sebit:id/layInfoBar", and puts it in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
