/*
 * Binds R.layout.activity_select_student_group, whose RelativeLayout root also serves as
 * activityContainer, together with an info TextView, a bottom LinearLayout, a RecyclerView and a
 * save TextView. inflate builds the tree and passes the root to bind. bind looks up the four
 * children in order and returns a binding only when all are present; otherwise it throws with the
 * missing view's resource name.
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

public final class ActivitySelectStudentGroupBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The same object as rootView, taken by casting the root in bind rather than by a lookup.
   */
  @NonNull
  public final RelativeLayout activityContainer;

  @NonNull
  public final TextView infoTextView;

  @NonNull
  public final LinearLayout layBottom;

  /**
   * Only the view is held; no adapter or layout manager is set here, so the caller must attach
   * them before the list can show items.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView saveButton;

  private ActivitySelectStudentGroupBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout activityContainer, @NonNull TextView infoTextView,
      @NonNull LinearLayout layBottom, @NonNull RecyclerView recyclerView,
      @NonNull TextView saveButton) {
    this.rootView = rootView;
    this.activityContainer = activityContainer;
    this.infoTextView = infoTextView;
    this.layBottom = layBottom;
    this.recyclerView = recyclerView;
    this.saveButton = saveButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectStudentGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectStudentGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters here; attaching happens below, so the root itself
    // reaches bind.
    View root = inflater.inflate(R.layout.activity_select_student_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectStudentGroupBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    RelativeLayout activityContainer = (RelativeLayout) rootView;

    int id;
    missingId: {
      id = R.id.infoTextView;
      TextView infoTextView = ViewBindings.findChildViewById(rootView, id);
      if (infoTextView == null) {
        break missingId;
      }

      id = R.id.layBottom;
      LinearLayout layBottom = ViewBindings.findChildViewById(rootView, id);
      if (layBottom == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      // The result is typed as RecyclerView, so a view of another class under this id fails at
      // this assignment with ClassCastException.
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.saveButton;
      TextView saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed, so every field of the result is non-null.
      return new ActivitySelectStudentGroupBinding((RelativeLayout) rootView, activityContainer,
          infoTextView, layBottom, recyclerView, saveButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
