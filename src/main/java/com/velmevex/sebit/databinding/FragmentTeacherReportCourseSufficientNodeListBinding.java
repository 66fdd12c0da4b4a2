/*
 * Binds the fragment_teacher_report_course_sufficient_node_list layout: a RelativeLayout root
 * holding a RecyclerView and an included info bar that has its own binding class. inflate hands
 * the new root to bind. bind finds the info bar's container view, wraps it with
 * LayoutInfoBarForFilterBinding.bind, then finds the RecyclerView before constructing this object.
 */
package com.velmevex.sebit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velmevex.sebit.R;

/**
 * <p>This class contains references to the views in the layout, {@link #rootView}.</p>
 */
public final class FragmentTeacherReportCourseSufficientNodeListBinding implements ViewBinding {
  /**
   * the layout, {@link R.layout#fragment_teacher_report_course_sufficient_node_list}.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A nested binding rather than a raw view; the bar's inner views are reached through it.
   */
  @NonNull
  public final LayoutInfoBarForFilterBinding layInfoBar;

  @NonNull
  public final RecyclerView recyclerView;

  private FragmentTeacherReportCourseSufficientNodeListBinding(@NonNull RelativeLayout rootView,
      @NonNull LayoutInfoBarForFilterBinding layInfoBar, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.layInfoBar = layInfoBar;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTeacherReportCourseSufficientNodeListBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true, because the root is added to it directly.
   */
  @NonNull
  public static FragmentTeacherReportCourseSufficientNodeListBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_teacher_report_course_sufficient_node_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTeacherReportCourseSufficientNodeListBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    missingId: {
      id = R.id.layInfoBar;
      // Looked up as a plain View because only its presence is checked here; its children are
      // resolved by the nested bind call.
      View layInfoBar = ViewBindings.findChildViewById(rootView, id);
      if (layInfoBar == null) {
        break missingId;
      }
      // Runs before the recyclerView lookup, so anything this call throws ends the method first,
      // without going through the missing-ID message below.
      LayoutInfoBarForFilterBinding binding_layInfoBar = LayoutInfoBarForFilterBinding.bind(layInfoBar);

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new FragmentTeacherReportCourseSufficientNodeListBinding((RelativeLayout) rootView,
          binding_layInfoBar, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
