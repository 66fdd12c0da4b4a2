/*
 * Binds the activity_percantage_of_achiement layout and exposes its RelativeLayout root, which
 * also serves as activityContainer, plus two title TextViews and two RecyclerViews, each in an Ayt
 * and a Tyt variant. The layout ids are snake_case and each field carries the camelCase form; for
 * example, exam_score_title_ayt_tv becomes examScoreTitleAytTv. Bind resolves all four ids in
 * order and throws NullPointerException on the first one that is absent.
 */
package com.velmevex.sebit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velmevex.sebit.R;

public final class ActivityPercantageOfAchiementBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout activityContainer;

  /**
   * The fields come in Ayt/Tyt pairs: each title TextView has a RecyclerView with the same suffix,
   * and the ids of each pair differ only in ayt versus tyt.
   */
  @NonNull
  public final TextView examScoreTitleAytTv;

  @NonNull
  public final TextView examScoreTitleTytTv;

  @NonNull
  public final RecyclerView percentageTableRanksAytRv;

  @NonNull
  public final RecyclerView percentageTableRanksTytRv;

  /**
   * The parameter order matches the call in bind. Swapping the two RecyclerView arguments would
   * still compile, since they share a type, and would put each table in the other's field.
   */
  private ActivityPercantageOfAchiementBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout activityContainer, @NonNull TextView examScoreTitleAytTv,
      @NonNull TextView examScoreTitleTytTv, @NonNull RecyclerView percentageTableRanksAytRv,
      @NonNull RecyclerView percentageTableRanksTytRv) {
    this.rootView = rootView;
    this.activityContainer = activityContainer;
    this.examScoreTitleAytTv = examScoreTitleAytTv;
    this.examScoreTitleTytTv = examScoreTitleTytTv;
    this.percentageTableRanksAytRv = percentageTableRanksAytRv;
    this.percentageTableRanksTytRv = percentageTableRanksTytRv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPercantageOfAchiementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPercantageOfAchiementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against the parent for LayoutParams only, then attaches by hand when asked; a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_percantage_of_achiement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPercantageOfAchiementBinding bind(@NonNull View rootView) {
    // The root view doubles as the activity container.
    RelativeLayout activityContainer = (RelativeLayout) rootView;

    int id;
    missingId: {
      // The lookup order here decides which id the error reports: if both title views are absent,
      // the message names exam_score_title_ayt_tv.
      id = R.id.exam_score_title_ayt_tv;
      TextView examScoreTitleAytTv = ViewBindings.findChildViewById(rootView, id);
      if (examScoreTitleAytTv == null) {
        break missingId;
      }

      id = R.id.exam_score_title_tyt_tv;
      TextView examScoreTitleTytTv = ViewBindings.findChildViewById(rootView, id);
      if (examScoreTitleTytTv == null) {
        break missingId;
      }

      id = R.id.percentage_table_ranks_ayt_rv;
      RecyclerView percentageTableRanksAytRv = ViewBindings.findChildViewById(rootView, id);
      if (percentageTableRanksAytRv == null) {
        break missingId;
      }

      id = R.id.percentage_table_ranks_tyt_rv;
      RecyclerView percentageTableRanksTytRv = ViewBindings.findChildViewById(rootView, id);
      if (percentageTableRanksTytRv == null) {
        break missingId;
      }

      return new ActivityPercantageOfAchiementBinding((RelativeLayout) rootView, activityContainer,
          examScoreTitleAytTv, examScoreTitleTytTv, percentageTableRanksAytRv,
          percentageTableRanksTytRv);
    }
    // The resource name reported is the snake_case layout id, not the Java field name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
