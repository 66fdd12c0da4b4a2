/*
 * Binds R.layout.activity_select_student_group_detail, whose RelativeLayout root doubles as
 * activityContainer, together with an info TextView, a bottom LinearLayout, a RecyclerView and a
 * save TextView. Both inflate overloads end in bind. bind resolves the four children in a fixed
 * order and either returns a fully populated binding or throws a NullPointerException naming the
 * first id it could not find.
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

public final class ActivitySelectStudentGroupDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds the root itself, assigned by a cast in bind, so it and getRoot() are the same view.
   */
  @NonNull
  public final RelativeLayout activityContainer;

  @NonNull
  public final TextView infoTextView;

  @NonNull
  public final LinearLayout layBottom;

  /**
   * Holds only the list view; an adapter and a layout manager still have to be attached by the
   * caller before any rows appear.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView saveButton;

  private ActivitySelectStudentGroupDetailBinding(@NonNull RelativeLayout rootView,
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
  public static ActivitySelectStudentGroupDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectStudentGroupDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachment off returns the layout's own root; parent, if given, only shapes
    // its layout parameters.
    View root = inflater.inflate(R.layout.activity_select_student_group_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectStudentGroupDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    RelativeLayout activityContainer = (RelativeLayout) rootView;

    int id;
    // Each failed check breaks out of this block. The return inside is then skipped and the code
    // below reports whatever id was set last.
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
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.saveButton;
      TextView saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      // Runs only after infoTextView, layBottom, recyclerView and saveButton have all been found,
      // so the binding never holds a null field.
      return new ActivitySelectStudentGroupDetailBinding((RelativeLayout) rootView,
          activityContainer, infoTextView, layBottom, recyclerView, saveButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
