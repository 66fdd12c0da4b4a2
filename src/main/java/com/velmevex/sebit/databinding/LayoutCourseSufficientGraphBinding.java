/*
 * Binds a layout of views named competencyI, competencyT, competencyTA and competencyY, each with
 * a matching TextView, plus competencyNSTextView and midSeperator, all inflated straight into a
 * caller's container. inflate attaches the layout's views to parent and then binds parent itself,
 * so getRoot returns that container. bind searches parent's descendants for ten IDs in a fixed
 * order and throws at the first one missing. The binding only keeps view references.
 */
package com.velmevex.sebit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velmevex.sebit.R;

public final class LayoutCourseSufficientGraphBinding implements ViewBinding {
  /**
   * When built through inflate, this is the caller's container, not a view defined in this layout.
   */
  @NonNull
  private final View rootView;

  /**
   * The four competency fields typed View, and midSeperator, accept any view class, because their
   * lookups are assigned to View and nothing narrower.
   */
  @NonNull
  public final View competencyI;

  @NonNull
  public final TextView competencyITextView;

  @NonNull
  public final TextView competencyNSTextView;

  @NonNull
  public final View competencyT;

  @NonNull
  public final View competencyTA;

  @NonNull
  public final TextView competencyTATextView;

  @NonNull
  public final TextView competencyTTextView;

  @NonNull
  public final View competencyY;

  @NonNull
  public final TextView competencyYTextView;

  @NonNull
  public final View midSeperator;

  private LayoutCourseSufficientGraphBinding(@NonNull View rootView, @NonNull View competencyI,
      @NonNull TextView competencyITextView, @NonNull TextView competencyNSTextView,
      @NonNull View competencyT, @NonNull View competencyTA,
      @NonNull TextView competencyTATextView, @NonNull TextView competencyTTextView,
      @NonNull View competencyY, @NonNull TextView competencyYTextView,
      @NonNull View midSeperator) {
    this.rootView = rootView;
    this.competencyI = competencyI;
    this.competencyITextView = competencyITextView;
    this.competencyNSTextView = competencyNSTextView;
    this.competencyT = competencyT;
    this.competencyTA = competencyTA;
    this.competencyTATextView = competencyTATextView;
    this.competencyTTextView = competencyTTextView;
    this.competencyY = competencyY;
    this.competencyYTextView = competencyYTextView;
    this.midSeperator = midSeperator;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * parent is mandatory because the layout's views are attached into it. A null parent fails here
   * with the message "parent" before any inflation.
   */
  @NonNull
  public static LayoutCourseSufficientGraphBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent, the two-argument inflate call attaches the inflated views to it.
    inflater.inflate(R.layout.layout_course_sufficient_graph, parent);
    return bind(parent);
  }

  /**
   * id is updated before each lookup so the error after the labeled block names the absent view.
   * TextView fields throw ClassCastException if the view with that ID is some other type.
   */
  @NonNull
  public static LayoutCourseSufficientGraphBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.competencyI;
      View competencyI = ViewBindings.findChildViewById(rootView, id);
      if (competencyI == null) {
        break missingId;
      }

      id = R.id.competencyITextView;
      TextView competencyITextView = ViewBindings.findChildViewById(rootView, id);
      if (competencyITextView == null) {
        break missingId;
      }

      id = R.id.competencyNSTextView;
      TextView competencyNSTextView = ViewBindings.findChildViewById(rootView, id);
      if (competencyNSTextView == null) {
        break missingId;
      }

      // Lookups alternate between plain views and labels, so a layout missing both competencyT and
      // competencyYTextView reports competencyT.
      id = R.id.competencyT;
      View competencyT = ViewBindings.findChildViewById(rootView, id);
      if (competencyT == null) {
        break missingId;
      }

      id = R.id.competencyTA;
      View competencyTA = ViewBindings.findChildViewById(rootView, id);
      if (competencyTA == null) {
        break missingId;
      }

      id = R.id.competencyTATextView;
      TextView competencyTATextView = ViewBindings.findChildViewById(rootView, id);
      if (competencyTATextView == null) {
        break missingId;
      }

      id = R.id.competencyTTextView;
      TextView competencyTTextView = ViewBindings.findChildViewById(rootView, id);
      if (competencyTTextView == null) {
        break missingId;
      }

      id = R.id.competencyY;
      View competencyY = ViewBindings.findChildViewById(rootView, id);
      if (competencyY == null) {
        break missingId;
      }

      id = R.id.competencyYTextView;
      TextView competencyYTextView = ViewBindings.findChildViewById(rootView, id);
      if (competencyYTextView == null) {
        break missingId;
      }

      id = R.id.midSeperator;
      View midSeperator = ViewBindings.findChildViewById(rootView, id);
      if (midSeperator == null) {
        break missingId;
      }

      // No cast is applied to rootView here, so any View can serve as root as long as all ten IDs
      // are found under it.
      return new LayoutCourseSufficientGraphBinding(rootView, competencyI, competencyITextView,
          competencyNSTextView, competencyT, competencyTA, competencyTATextView, competencyTTextView,
          competencyY, competencyYTextView, midSeperator);
    }
    // For example, a missing competencyTA gives "com.velmevex.sebit:id/competencyTA".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
