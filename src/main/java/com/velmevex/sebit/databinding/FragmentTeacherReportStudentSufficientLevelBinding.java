/*
 * Binds the fragment_teacher_report_student_sufficient_level layout, a RelativeLayout root with a
 * single RecyclerView child. inflate builds the tree and passes the root to bind, which is the
 * only path to the private constructor.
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
public final class FragmentTeacherReportStudentSufficientLevelBinding implements ViewBinding {
  /**
   * the layout, {@link R.layout#fragment_teacher_report_student_sufficient_level}.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  private FragmentTeacherReportStudentSufficientLevelBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTeacherReportStudentSufficientLevelBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTeacherReportStudentSufficientLevelBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_teacher_report_student_sufficient_level, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTeacherReportStudentSufficientLevelBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up so the error below can name it; with one lookup it is always
    // R.id.recyclerView when the break is taken.
    int id;
    // Breaking out of this labeled block skips the return and falls through to the exception.
    missingId: {
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // ClassCastException results if rootView is not a RelativeLayout, for instance when bind is
      // given some other layout's root.
      return new FragmentTeacherReportStudentSufficientLevelBinding((RelativeLayout) rootView,
          recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
