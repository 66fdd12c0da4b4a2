/*
 * Gives typed references into the activity_edit_guidance layout: a RelativeLayout root that also
 * serves as activityContainer, a RecyclerView, cancel and save TextViews, and the LinearLayouts
 * around them. inflate constructs the tree and calls bind, which performs seven child lookups. The
 * private constructor only stores what bind found, so a returned binding has no null views.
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

public final class ActivityEditGuidanceBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout activityContainer;

  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final LinearLayout filterInfoBar;

  @NonNull
  public final TextView infoBarTextView;

  @NonNull
  public final LinearLayout laySaveChanges;

  @NonNull
  public final LinearLayout layTop;

  /**
   * Only the view itself is bound here; this class sets neither an adapter nor a layout manager on
   * it.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView saveButton;

  /**
   * The constructor is private, and bind is its only caller, invoking it after all seven lookups
   * succeed.
   */
  private ActivityEditGuidanceBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout activityContainer, @NonNull TextView cancelButton,
      @NonNull LinearLayout filterInfoBar, @NonNull TextView infoBarTextView,
      @NonNull LinearLayout laySaveChanges, @NonNull LinearLayout layTop,
      @NonNull RecyclerView recyclerView, @NonNull TextView saveButton) {
    this.rootView = rootView;
    this.activityContainer = activityContainer;
    this.cancelButton = cancelButton;
    this.filterInfoBar = filterInfoBar;
    this.infoBarTextView = infoBarTextView;
    this.laySaveChanges = laySaveChanges;
    this.layTop = layTop;
    this.recyclerView = recyclerView;
    this.saveButton = saveButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditGuidanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against parent so the root's layout attributes become fitting LayoutParams, but never
   * lets the inflater attach the root. When attachToParent is true, addView does the attaching,
   * and parent must then be non-null.
   */
  @NonNull
  public static ActivityEditGuidanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_edit_guidance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the seven children in alphabetical order of id and stops at the first miss. For
   * example, a layout without recyclerView passes the five lookups before it, and the exception
   * carries the resource name package:id/recyclerView.
   */
  @NonNull
  public static ActivityEditGuidanceBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // The root is the container itself and is cast here before any lookup, so a root that is not
      // a RelativeLayout fails first with a ClassCastException.
      RelativeLayout activityContainer = (RelativeLayout) rootView;

      id = R.id.cancelButton;
      TextView cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.filterInfoBar;
      LinearLayout filterInfoBar = ViewBindings.findChildViewById(rootView, id);
      if (filterInfoBar == null) {
        break missingId;
      }

      id = R.id.infoBarTextView;
      TextView infoBarTextView = ViewBindings.findChildViewById(rootView, id);
      if (infoBarTextView == null) {
        break missingId;
      }

      id = R.id.laySaveChanges;
      LinearLayout laySaveChanges = ViewBindings.findChildViewById(rootView, id);
      if (laySaveChanges == null) {
        break missingId;
      }

      id = R.id.layTop;
      LinearLayout layTop = ViewBindings.findChildViewById(rootView, id);
      if (layTop == null) {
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

      return new ActivityEditGuidanceBinding((RelativeLayout) rootView, activityContainer,
          cancelButton, filterInfoBar, infoBarTextView, laySaveChanges, layTop, recyclerView,
          saveButton);
    }
    // This is reached only by a break, with id holding the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
