/*
 * Wraps the parent main layout as a typed holder of its RelativeLayout root and four child views,
 * among them a Spinner and a RecyclerView. inflate builds the layout and passes the root to bind.
 * bind looks up the children in a fixed order and returns a holder only when all four exist.
 * Otherwise it throws a NullPointerException naming the first missing id. The references are final
 * and set once by the private constructor.
 */
package com.velmevex.sebit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velmevex.sebit.R;

public final class ActivityParentMainBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout layStudentChange;

  @NonNull
  public final TextView parentNameTextView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Spinner studentSpinner;

  /**
   * bind passes the four children in field order after checking each for null.
   */
  private ActivityParentMainBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout layStudentChange, @NonNull TextView parentNameTextView,
      @NonNull RecyclerView recyclerView, @NonNull Spinner studentSpinner) {
    this.rootView = rootView;
    this.layStudentChange = layStudentChange;
    this.parentNameTextView = parentNameTextView;
    this.recyclerView = recyclerView;
    this.studentSpinner = studentSpinner;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityParentMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true the root is added to parent after inflation, so parent must then
   * be non-null.
   */
  @NonNull
  public static ActivityParentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_parent_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityParentMainBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      // Lookups stop at the first miss: if layStudentChange and studentSpinner were both absent,
      // the exception would name only layStudentChange.
      id = R.id.layStudentChange;
      LinearLayout layStudentChange = ViewBindings.findChildViewById(rootView, id);
      if (layStudentChange == null) {
        break missingId;
      }

      id = R.id.parentNameTextView;
      TextView parentNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (parentNameTextView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.studentSpinner;
      // A view under studentSpinner that is not a Spinner throws ClassCastException here instead
      // of reaching the missing-id message.
      Spinner studentSpinner = ViewBindings.findChildViewById(rootView, id);
      if (studentSpinner == null) {
        break missingId;
      }

      // The cast to RelativeLayout runs only after all four lookups succeed.
      return new ActivityParentMainBinding((RelativeLayout) rootView, layStudentChange,
          parentNameTextView, recyclerView, studentSpinner);
    }
    // getResourceName turns the failing id into its package:type/entry name, for example one
    // ending in id/studentSpinner.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
