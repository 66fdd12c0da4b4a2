/*
 * Gives typed, final references to the four required views of the
 * activity_new_search_result_detail layout. inflate builds the tree from that layout and delegates
 * to bind, which checks each view by id in turn and constructs the binding only when all four
 * exist. The first absent id ends the search and is named in a NullPointerException message. The
 * root's type is checked only by the ConstraintLayout cast in the final constructor call.
 */
package com.velmevex.sebit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velmevex.sebit.R;

public final class ActivityNewSearchResultDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar paginationProgress;

  @NonNull
  public final RecyclerView recyclerViewSearchResultDetail;

  @NonNull
  public final LinearLayout searchDescriptionView;

  @NonNull
  public final TextView txtSearchResultDetailDescription;

  /**
   * Private; bind is the only caller, and it supplies views it has already checked for null.
   */
  private ActivityNewSearchResultDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar paginationProgress,
      @NonNull RecyclerView recyclerViewSearchResultDetail,
      @NonNull LinearLayout searchDescriptionView,
      @NonNull TextView txtSearchResultDetailDescription) {
    this.rootView = rootView;
    this.paginationProgress = paginationProgress;
    this.recyclerViewSearchResultDetail = recyclerViewSearchResultDetail;
    this.searchDescriptionView = searchDescriptionView;
    this.txtSearchResultDetailDescription = txtSearchResultDetailDescription;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewSearchResultDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload: null parent and no attach, so the returned root has no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewSearchResultDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given, it only supplies layout params to the inflated root; attaching is
    // the separate addView step.
    View root = inflater.inflate(R.layout.activity_new_search_result_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewSearchResultDetailBinding bind(@NonNull View rootView) {
    // Breaks out to the error below with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.paginationProgress;
      // Each lookup casts its generic result unchecked, so a view with this id but another class
      // throws ClassCastException here rather than giving null.
      ProgressBar paginationProgress = ViewBindings.findChildViewById(rootView, id);
      if (paginationProgress == null) {
        break missingId;
      }

      id = R.id.recyclerViewSearchResultDetail;
      RecyclerView recyclerViewSearchResultDetail = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewSearchResultDetail == null) {
        break missingId;
      }

      id = R.id.searchDescriptionView;
      LinearLayout searchDescriptionView = ViewBindings.findChildViewById(rootView, id);
      if (searchDescriptionView == null) {
        break missingId;
      }

      id = R.id.txtSearchResultDetailDescription;
      TextView txtSearchResultDetailDescription = ViewBindings.findChildViewById(rootView, id);
      if (txtSearchResultDetailDescription == null) {
        break missingId;
      }

      return new ActivityNewSearchResultDetailBinding((ConstraintLayout) rootView,
          paginationProgress, recyclerViewSearchResultDetail, searchDescriptionView,
          txtSearchResultDetailDescription);
    }
    // If only txtSearchResultDetailDescription is absent, the first three lookups pass and id
    // holds R.id.txtSearchResultDetailDescription for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
