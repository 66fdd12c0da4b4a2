/*
 * Binds the fragment_report_assistant layout to typed references for its ConstraintLayout root, a
 * CardView, a RecyclerView and a LoadingWavy held in a field named imageView. inflate creates the
 * tree and hands it to bind. bind checks the three ids in field order and builds the binding only
 * when all are present; otherwise it throws a NullPointerException naming the missing id.
 */
package com.velmevex.sebit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velmevex.sebit.R;
import com.razzaghimahdi78.dotsloading.linear.LoadingWavy;

public final class FragmentReportAssistantBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardView;

  /**
   * Holds a LoadingWavy, not an ImageView; bind finds it with R.id.imageView, so code using this
   * field works with the LoadingWavy type rather than image view methods.
   */
  @NonNull
  public final LoadingWavy imageView;

  @NonNull
  public final RecyclerView recyclerView;

  private FragmentReportAssistantBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardView, @NonNull LoadingWavy imageView,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.imageView = imageView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReportAssistantBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReportAssistantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching keeps the returned view as the layout root
    // that bind casts to ConstraintLayout; a true attachToParent with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.fragment_report_assistant, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReportAssistantBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block, leaving its id for the error message.
    int id;
    missingId: {
      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.imageView;
      LoadingWavy imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; any other root type throws
      // ClassCastException here, even after all three lookups have passed.
      return new FragmentReportAssistantBinding((ConstraintLayout) rootView, cardView, imageView,
          recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
