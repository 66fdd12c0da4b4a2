/*
 * Binds activity_score_comparison by looking up its two RecyclerViews inside the LinearLayout root
 * and failing fast if either is absent. inflate creates the view tree and defers to bind, which
 * checks examScoreTableRanksRv first, then setupExamScoreTableRanksRv, and builds the binding only
 * when both are found.
 */
package com.velmevex.sebit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velmevex.sebit.R;

/**
 * Binds activity_score_comparison.
 */
public final class ActivityScoreComparisonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView examScoreTableRanksRv;

  @NonNull
  public final RecyclerView setupExamScoreTableRanksRv;

  private ActivityScoreComparisonBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView examScoreTableRanksRv,
      @NonNull RecyclerView setupExamScoreTableRanksRv) {
    this.rootView = rootView;
    this.examScoreTableRanksRv = examScoreTableRanksRv;
    this.setupExamScoreTableRanksRv = setupExamScoreTableRanksRv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScoreComparisonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScoreComparisonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns the inflated root rather than parent; attaching
    // afterwards keeps the same outcome while bind still receives the root.
    View root = inflater.inflate(R.layout.activity_score_comparison, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScoreComparisonBinding bind(@NonNull View rootView) {
    // id always holds the last id tried, so after a break it names the view that was not found.
    int id;
    missingId: {
      id = R.id.examScoreTableRanksRv;
      RecyclerView examScoreTableRanksRv = ViewBindings.findChildViewById(rootView, id);
      if (examScoreTableRanksRv == null) {
        break missingId;
      }

      id = R.id.setupExamScoreTableRanksRv;
      RecyclerView setupExamScoreTableRanksRv = ViewBindings.findChildViewById(rootView, id);
      if (setupExamScoreTableRanksRv == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout.
      return new ActivityScoreComparisonBinding((LinearLayout) rootView, examScoreTableRanksRv,
          setupExamScoreTableRanksRv);
    }
    // getResourceName gives the package:type/entry form, so a missing examScoreTableRanksRv yields
    // a message ending in id/examScoreTableRanksRv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
