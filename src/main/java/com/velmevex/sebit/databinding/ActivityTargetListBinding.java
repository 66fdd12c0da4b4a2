/*
 * Binds the activity_target_list layout: a RelativeLayout root plus twelve named children, among
 * them text views, linear layouts, containers and a RecyclerView. inflate builds the tree,
 * optionally attaches it, and passes the root to bind. bind casts the root, then looks up eleven
 * children in a fixed order. It either constructs the binding or throws a NullPointerException
 * naming the first absent ID. activityContainer and the private root refer to the same view.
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

public final class ActivityTargetListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as the root; bind fills it from the cast root rather than from a lookup.
   */
  @NonNull
  public final RelativeLayout activityContainer;

  @NonNull
  public final RelativeLayout coordinatorRecycler;

  @NonNull
  public final TextView extraInfoTextView;

  @NonNull
  public final TextView infoTextView;

  @NonNull
  public final LinearLayout layoutTop;

  @NonNull
  public final LinearLayout linearLayoutForSDS;

  @NonNull
  public final LinearLayout linearNoChoiceList;

  @NonNull
  public final TextView makeChoiceListButton;

  @NonNull
  public final RelativeLayout pointTypeContainer;

  @NonNull
  public final TextView pointTypeTextView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvTargetNets;

  /**
   * Private so only bind, after every lookup has succeeded, can build an instance. Five parameters
   * are TextViews and four are RelativeLayouts, so swapping two of the same type in bind's call
   * would still compile but give fields the wrong views.
   */
  private ActivityTargetListBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout activityContainer, @NonNull RelativeLayout coordinatorRecycler,
      @NonNull TextView extraInfoTextView, @NonNull TextView infoTextView,
      @NonNull LinearLayout layoutTop, @NonNull LinearLayout linearLayoutForSDS,
      @NonNull LinearLayout linearNoChoiceList, @NonNull TextView makeChoiceListButton,
      @NonNull RelativeLayout pointTypeContainer, @NonNull TextView pointTypeTextView,
      @NonNull RecyclerView recyclerView, @NonNull TextView tvTargetNets) {
    this.rootView = rootView;
    this.activityContainer = activityContainer;
    this.coordinatorRecycler = coordinatorRecycler;
    this.extraInfoTextView = extraInfoTextView;
    this.infoTextView = infoTextView;
    this.layoutTop = layoutTop;
    this.linearLayoutForSDS = linearLayoutForSDS;
    this.linearNoChoiceList = linearNoChoiceList;
    this.makeChoiceListButton = makeChoiceListButton;
    this.pointTypeContainer = pointTypeContainer;
    this.pointTypeTextView = pointTypeTextView;
    this.recyclerView = recyclerView;
    this.tvTargetNets = tvTargetNets;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTargetListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTargetListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching is left to the check below, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_target_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTargetListBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    missingId: {
      // This cast happens before any lookup, so a root that is not a RelativeLayout fails with
      // ClassCastException ahead of any missing-ID report.
      RelativeLayout rootView2 = (RelativeLayout) rootView;
      id = R.id.coordinatorRecycler;
      // findChildViewById searches the root's descendants and returns null when no view has the
      // ID. The result takes the type of the variable it is assigned to, so a view of another
      // class under this ID throws ClassCastException.
      RelativeLayout coordinatorRecycler = ViewBindings.findChildViewById(rootView, id);
      if (coordinatorRecycler == null) {
        break missingId;
      }

      id = R.id.extraInfoTextView;
      TextView extraInfoTextView = ViewBindings.findChildViewById(rootView, id);
      if (extraInfoTextView == null) {
        break missingId;
      }

      id = R.id.infoTextView;
      TextView infoTextView = ViewBindings.findChildViewById(rootView, id);
      if (infoTextView == null) {
        break missingId;
      }

      id = R.id.layoutTop;
      LinearLayout layoutTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }

      id = R.id.linearLayoutForSDS;
      LinearLayout linearLayoutForSDS = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutForSDS == null) {
        break missingId;
      }

      id = R.id.linearNoChoiceList;
      LinearLayout linearNoChoiceList = ViewBindings.findChildViewById(rootView, id);
      if (linearNoChoiceList == null) {
        break missingId;
      }

      id = R.id.makeChoiceListButton;
      TextView makeChoiceListButton = ViewBindings.findChildViewById(rootView, id);
      if (makeChoiceListButton == null) {
        break missingId;
      }

      id = R.id.pointTypeContainer;
      RelativeLayout pointTypeContainer = ViewBindings.findChildViewById(rootView, id);
      if (pointTypeContainer == null) {
        break missingId;
      }

      id = R.id.pointTypeTextView;
      TextView pointTypeTextView = ViewBindings.findChildViewById(rootView, id);
      if (pointTypeTextView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Each check breaks out at once, so if infoTextView and tvTargetNets are both absent only
      // infoTextView is reported, since its check comes earlier.
      id = R.id.tvTargetNets;
      TextView tvTargetNets = ViewBindings.findChildViewById(rootView, id);
      if (tvTargetNets == null) {
        break missingId;
      }

      return new ActivityTargetListBinding((RelativeLayout) rootView, rootView2, coordinatorRecycler,
          extraInfoTextView, infoTextView, layoutTop, linearLayoutForSDS, linearNoChoiceList,
          makeChoiceListButton, pointTypeContainer, pointTypeTextView, recyclerView, tvTargetNets);
    }
    // id still holds the value set just before the failed search, so the message names that view,
    // for example com.velmevex.sebit:id/layoutTop when layoutTop is the first absent one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
