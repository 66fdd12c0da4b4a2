/*
 * Holds typed references to five views inside one inflated ConstraintLayout section, so callers
 * reach them without repeated lookups. inflate turns the layout resource into a view tree and
 * passes its root to bind. bind finds each required view and builds the instance, or throws naming
 * the first view it could not find. Every field is final and set once by the private constructor.
 */
package com.velmevex.sebit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velmevex.sebit.CustomControl.OCourseInfoExtendedGraphView;
import com.velmevex.sebit.CustomControl.VelmevexFontImageView;
import com.velmevex.sebit.R;

public final class LayoutListCourseInfoSection2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView calendarDescription;

  @NonNull
  public final VelmevexFontImageView calendarFontIcon;

  @NonNull
  public final TextView closeGapActionLink;

  @NonNull
  public final OCourseInfoExtendedGraphView graphView;

  @NonNull
  public final LinearLayout layCalendarInfo;

  private LayoutListCourseInfoSection2Binding(@NonNull ConstraintLayout rootView,
      @NonNull TextView calendarDescription, @NonNull VelmevexFontImageView calendarFontIcon,
      @NonNull TextView closeGapActionLink, @NonNull OCourseInfoExtendedGraphView graphView,
      @NonNull LinearLayout layCalendarInfo) {
    this.rootView = rootView;
    this.calendarDescription = calendarDescription;
    this.calendarFontIcon = calendarFontIcon;
    this.closeGapActionLink = closeGapActionLink;
    this.graphView = graphView;
    this.layCalendarInfo = layCalendarInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root's layout_ attributes yield no layout params until the view
   * is added to a container.
   */
  @NonNull
  public static LayoutListCourseInfoSection2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutListCourseInfoSection2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. parent still supplies layout params for the root,
    // and the attaching is done below, which needs a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.layout_list_course_info_section2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutListCourseInfoSection2Binding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so a break leaves id on the view that was missing. For
    // example, if calendarDescription is found but calendarFontIcon is not, the message ends in
    // id/calendarFontIcon and later ids go unchecked.
    missingId: {
      id = R.id.calendarDescription;
      // Searches the descendants of rootView. A view found under this id but of another type fails
      // with ClassCastException at this assignment.
      TextView calendarDescription = ViewBindings.findChildViewById(rootView, id);
      if (calendarDescription == null) {
        break missingId;
      }

      id = R.id.calendarFontIcon;
      VelmevexFontImageView calendarFontIcon = ViewBindings.findChildViewById(rootView, id);
      if (calendarFontIcon == null) {
        break missingId;
      }

      id = R.id.closeGapActionLink;
      TextView closeGapActionLink = ViewBindings.findChildViewById(rootView, id);
      if (closeGapActionLink == null) {
        break missingId;
      }

      id = R.id.graphView;
      OCourseInfoExtendedGraphView graphView = ViewBindings.findChildViewById(rootView, id);
      if (graphView == null) {
        break missingId;
      }

      id = R.id.layCalendarInfo;
      LinearLayout layCalendarInfo = ViewBindings.findChildViewById(rootView, id);
      if (layCalendarInfo == null) {
        break missingId;
      }

      return new LayoutListCourseInfoSection2Binding((ConstraintLayout) rootView, calendarDescription,
          calendarFontIcon, closeGapActionLink, graphView, layCalendarInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
