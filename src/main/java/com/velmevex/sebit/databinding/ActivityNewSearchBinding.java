/*
 * Wraps the activity_new_search layout in typed, non-null references so callers reach its views
 * without repeated lookups. A caller either inflates the layout through inflate, which hands the
 * new tree to bind, or calls bind directly on a tree inflated elsewhere. bind looks up each
 * required child by id in a fixed order and builds the binding only when all are found; otherwise
 * it throws, naming the first absent id. The root must be a ConstraintLayout, and
 * activityContainer is that same root object rather than a separate child.
 */
package com.velmevex.sebit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velmevex.sebit.CustomControl.FontCheckBox;
import com.velmevex.sebit.CustomControl.MultiSelectSpinner;
import com.velmevex.sebit.CustomControl.SearchSuggestAutoCompleteTextView;
import com.velmevex.sebit.R;

public final class ActivityNewSearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Set in bind from the cast of rootView, so it is the root itself and the same object getRoot()
   * returns.
   */
  @NonNull
  public final ConstraintLayout activityContainer;

  @NonNull
  public final FontCheckBox cbTumunuSec;

  @NonNull
  public final LinearLayout linear1;

  @NonNull
  public final LinearLayout linear2;

  @NonNull
  public final ListView listContent;

  @NonNull
  public final MultiSelectSpinner multiSpinnerCourses;

  @NonNull
  public final SearchSuggestAutoCompleteTextView searchAutoCompleteTextView;

  @NonNull
  public final TextView searchButton;

  /**
   * Private, so instances come only from bind, after every argument has been found.
   */
  private ActivityNewSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout activityContainer, @NonNull FontCheckBox cbTumunuSec,
      @NonNull LinearLayout linear1, @NonNull LinearLayout linear2, @NonNull ListView listContent,
      @NonNull MultiSelectSpinner multiSpinnerCourses,
      @NonNull SearchSuggestAutoCompleteTextView searchAutoCompleteTextView,
      @NonNull TextView searchButton) {
    this.rootView = rootView;
    this.activityContainer = activityContainer;
    this.cbTumunuSec = cbTumunuSec;
    this.linear1 = linear1;
    this.linear2 = linear2;
    this.listContent = listContent;
    this.multiSpinnerCourses = multiSpinnerCourses;
    this.searchAutoCompleteTextView = searchAutoCompleteTextView;
    this.searchButton = searchButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent and false means the tree gets no parent layout params and stays
    // detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false here, so parent only supplies layout params. Attaching is
    // done by addView below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_new_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the attach, so a missing view throws only once root is already inside
    // parent.
    return bind(root);
  }

  @NonNull
  public static ActivityNewSearchBinding bind(@NonNull View rootView) {
    // Breaks out to the error below with the id of the first missing view.
    int id;
    missingId: {
      // Casting first makes a root of another type fail with ClassCastException before any id is
      // checked.
      ConstraintLayout activityContainer = (ConstraintLayout) rootView;

      id = R.id.cbTumunuSec;
      // findChildViewById searches every view below the root but not the root itself. Its generic
      // result is cast unchecked, so a view with this id but another class throws
      // ClassCastException instead of giving null.
      FontCheckBox cbTumunuSec = ViewBindings.findChildViewById(rootView, id);
      if (cbTumunuSec == null) {
        break missingId;
      }

      id = R.id.linear1;
      LinearLayout linear1 = ViewBindings.findChildViewById(rootView, id);
      if (linear1 == null) {
        break missingId;
      }

      id = R.id.linear2;
      LinearLayout linear2 = ViewBindings.findChildViewById(rootView, id);
      if (linear2 == null) {
        break missingId;
      }

      id = R.id.listContent;
      ListView listContent = ViewBindings.findChildViewById(rootView, id);
      if (listContent == null) {
        break missingId;
      }

      id = R.id.multiSpinnerCourses;
      MultiSelectSpinner multiSpinnerCourses = ViewBindings.findChildViewById(rootView, id);
      if (multiSpinnerCourses == null) {
        break missingId;
      }

      id = R.id.searchAutoCompleteTextView;
      SearchSuggestAutoCompleteTextView searchAutoCompleteTextView = ViewBindings.findChildViewById(rootView, id);
      if (searchAutoCompleteTextView == null) {
        break missingId;
      }

      id = R.id.searchButton;
      TextView searchButton = ViewBindings.findChildViewById(rootView, id);
      if (searchButton == null) {
        break missingId;
      }

      return new ActivityNewSearchBinding((ConstraintLayout) rootView, activityContainer,
          cbTumunuSec, linear1, linear2, listContent, multiSpinnerCourses,
          searchAutoCompleteTextView, searchButton);
    }
    // getResourceName yields the package:type/name form, e.g. "com.velmevex.sebit:id/linear1", so the
    // message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    // For example, if only linear2 is absent, cbTumunuSec and linear1 pass, id holds R.id.linear2,
    // and the message ends with that name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
