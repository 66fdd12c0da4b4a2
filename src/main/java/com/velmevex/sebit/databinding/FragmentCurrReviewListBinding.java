/*
 * Holds typed references to the views of the fragment_curr_review_list layout, so callers reach
 * them without their own lookups. Either inflate method inflates that layout and hands the new
 * root to bind, which finds each required child by id and builds the holder. bind can also be
 * called on a root that was inflated elsewhere. The root must be a RelativeLayout, and it also
 * fills reviewContainer, so that field and getRoot return the same object.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velmevex.sebit.CustomControl.VelmevexFontImageView;
import com.velmevex.sebit.R;

public final class FragmentCurrReviewListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView courseBackIcon;

  @NonNull
  public final TextView courseDescription;

  @NonNull
  public final ConstraintLayout courseView;

  @NonNull
  public final VelmevexFontImageView iconImage;

  @NonNull
  public final LinearLayout layInfo;

  @NonNull
  public final TextView layShortDescription;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout reviewContainer;

  /**
   * Private, so the only instances are the ones bind creates after checking every child reference
   * for null.
   */
  private FragmentCurrReviewListBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView courseBackIcon, @NonNull TextView courseDescription,
      @NonNull ConstraintLayout courseView, @NonNull VelmevexFontImageView iconImage,
      @NonNull LinearLayout layInfo, @NonNull TextView layShortDescription,
      @NonNull RecyclerView recyclerView, @NonNull RelativeLayout reviewContainer) {
    this.rootView = rootView;
    this.courseBackIcon = courseBackIcon;
    this.courseDescription = courseDescription;
    this.courseView = courseView;
    this.iconImage = iconImage;
    this.layInfo = layInfo;
    this.layShortDescription = layShortDescription;
    this.recyclerView = recyclerView;
    this.reviewContainer = reviewContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCurrReviewListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no LayoutParams from a container, and the caller has
    // to place it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCurrReviewListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so LayoutInflater can build the root's LayoutParams from it.
    // Attaching is left to the next step, so the root is added to the parent at most once.
    View root = inflater.inflate(R.layout.fragment_curr_review_list, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, because a null parent throws a
      // NullPointerException here before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCurrReviewListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.courseBackIcon;
      // ViewBindings.findChildViewById searches below the root, not the root itself, and returns
      // null rather than throwing when the id is absent.
      TextView courseBackIcon = ViewBindings.findChildViewById(rootView, id);
      if (courseBackIcon == null) {
        break missingId;
      }

      id = R.id.courseDescription;
      TextView courseDescription = ViewBindings.findChildViewById(rootView, id);
      if (courseDescription == null) {
        break missingId;
      }

      id = R.id.courseView;
      ConstraintLayout courseView = ViewBindings.findChildViewById(rootView, id);
      if (courseView == null) {
        break missingId;
      }

      id = R.id.iconImage;
      VelmevexFontImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.layInfo;
      LinearLayout layInfo = ViewBindings.findChildViewById(rootView, id);
      if (layInfo == null) {
        break missingId;
      }

      id = R.id.layShortDescription;
      TextView layShortDescription = ViewBindings.findChildViewById(rootView, id);
      if (layShortDescription == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root is taken by cast because a child search never returns it. This cast runs after
      // all seven child checks, so a missing child is reported before a wrong root type, which
      // fails with a ClassCastException.
      RelativeLayout reviewContainer = (RelativeLayout) rootView;

      return new FragmentCurrReviewListBinding((RelativeLayout) rootView, courseBackIcon,
          courseDescription, courseView, iconImage, layInfo, layShortDescription, recyclerView,
          reviewContainer);
    }
    // Turns the numeric id into its full resource name for the message, such as
    // "com.velmevex.sebit:id/recyclerView".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
