/*
 * Binds the activity_new_search_result layout: inflate creates the view tree and passes it to
 * bind, which resolves five required children by id and returns a holder of them in final fields.
 * One child is an included layout, so bind hands that subtree to
 * LayoutListItemNewSearchHeaderBinding.bind and stores the nested binding instead of a plain view.
 * A missing child stops the lookups and throws with that child's resource name. The root has no
 * public field of its own and is reached only through getRoot.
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

public final class ActivityNewSearchResultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested binding, so the header's own views are reached through its members rather than
   * through fields here.
   */
  @NonNull
  public final LayoutListItemNewSearchHeaderBinding includeDetailHeader;

  @NonNull
  public final RecyclerView recyclerViewSearchResponse;

  @NonNull
  public final ProgressBar searchDescriptionProgress;

  @NonNull
  public final LinearLayout searchDescriptionView;

  @NonNull
  public final TextView txtSearchResponseDescription;

  private ActivityNewSearchResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutListItemNewSearchHeaderBinding includeDetailHeader,
      @NonNull RecyclerView recyclerViewSearchResponse,
      @NonNull ProgressBar searchDescriptionProgress,
      @NonNull LinearLayout searchDescriptionView,
      @NonNull TextView txtSearchResponseDescription) {
    this.rootView = rootView;
    this.includeDetailHeader = includeDetailHeader;
    this.recyclerViewSearchResponse = recyclerViewSearchResponse;
    this.searchDescriptionProgress = searchDescriptionProgress;
    this.searchDescriptionView = searchDescriptionView;
    this.txtSearchResponseDescription = txtSearchResponseDescription;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewSearchResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the tree detached, with no parent to take layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewSearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached; addView below attaches only on request, and in that case parent must
    // not be null.
    View root = inflater.inflate(R.layout.activity_new_search_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewSearchResultBinding bind(@NonNull View rootView) {
    // Breaks out to the error below with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.includeDetailHeader;
      // Found as a plain View because only the include's root is needed here; its contents are
      // resolved by the nested bind call next.
      View includeDetailHeader = ViewBindings.findChildViewById(rootView, id);
      if (includeDetailHeader == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so a failure raised inside the nested bind surfaces
      // before recyclerViewSearchResponse and the later ids are checked.
      LayoutListItemNewSearchHeaderBinding binding_includeDetailHeader = LayoutListItemNewSearchHeaderBinding.bind(includeDetailHeader);

      id = R.id.recyclerViewSearchResponse;
      RecyclerView recyclerViewSearchResponse = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewSearchResponse == null) {
        break missingId;
      }

      id = R.id.searchDescriptionProgress;
      ProgressBar searchDescriptionProgress = ViewBindings.findChildViewById(rootView, id);
      if (searchDescriptionProgress == null) {
        break missingId;
      }

      id = R.id.searchDescriptionView;
      LinearLayout searchDescriptionView = ViewBindings.findChildViewById(rootView, id);
      if (searchDescriptionView == null) {
        break missingId;
      }

      id = R.id.txtSearchResponseDescription;
      TextView txtSearchResponseDescription = ViewBindings.findChildViewById(rootView, id);
      if (txtSearchResponseDescription == null) {
        break missingId;
      }

      // The ConstraintLayout cast happens only here, so a root of another type passes all five
      // lookups and then fails with ClassCastException rather than the missing-view error.
      return new ActivityNewSearchResultBinding((ConstraintLayout) rootView,
          binding_includeDetailHeader, recyclerViewSearchResponse, searchDescriptionProgress,
          searchDescriptionView, txtSearchResponseDescription);
    }
    // id still holds the value set before the failed lookup, e.g. R.id.searchDescriptionView when
    // that is the first view absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
