/*
 * Binds the fragment_ders_lab_detail layout, whose root is a SwipeRefreshLayout, to fifteen typed
 * child references. Inflation goes through inflate, which hands the root to bind. bind looks up
 * each child by id in a fixed order and stops at the first one that is missing, throwing with that
 * id's resource name. Otherwise it casts the root and calls the private constructor. The resulting
 * object only holds references and keeps no other state.
 */
package com.velmevex.sebit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velmevex.sebit.R;

public final class FragmentDersLabDetailBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final NestedScrollView allScreenNestedScrollView;

  @NonNull
  public final TextView dateTv;

  @NonNull
  public final ImageView derslabThumbnail;

  @NonNull
  public final RecyclerView documentsRecyclerView;

  @NonNull
  public final LinearLayout documentsWithTitleContainer;

  @NonNull
  public final TextView ownerTv;

  @NonNull
  public final TextView participantInfoTv;

  @NonNull
  public final TextView sendQuestionButton;

  @NonNull
  public final TextView startButtonTv;

  @NonNull
  public final TextView timeIntervalTv;

  /**
   * Typed as plain View, so bind accepts any view class under top_background_view, and only View
   * methods are available without a cast.
   */
  @NonNull
  public final View topBackgroundView;

  @NonNull
  public final TextView typeNameTv;

  @NonNull
  public final TextView webinarDescriptionDetailTv;

  @NonNull
  public final LinearLayout webinarDetailTopLinearLayout;

  @NonNull
  public final TextView webinarTitleTv;

  /**
   * Every argument must be non-null, which bind ensures by checking each lookup before making this
   * call.
   */
  private FragmentDersLabDetailBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull NestedScrollView allScreenNestedScrollView, @NonNull TextView dateTv,
      @NonNull ImageView derslabThumbnail, @NonNull RecyclerView documentsRecyclerView,
      @NonNull LinearLayout documentsWithTitleContainer, @NonNull TextView ownerTv,
      @NonNull TextView participantInfoTv, @NonNull TextView sendQuestionButton,
      @NonNull TextView startButtonTv, @NonNull TextView timeIntervalTv,
      @NonNull View topBackgroundView, @NonNull TextView typeNameTv,
      @NonNull TextView webinarDescriptionDetailTv,
      @NonNull LinearLayout webinarDetailTopLinearLayout, @NonNull TextView webinarTitleTv) {
    this.rootView = rootView;
    this.allScreenNestedScrollView = allScreenNestedScrollView;
    this.dateTv = dateTv;
    this.derslabThumbnail = derslabThumbnail;
    this.documentsRecyclerView = documentsRecyclerView;
    this.documentsWithTitleContainer = documentsWithTitleContainer;
    this.ownerTv = ownerTv;
    this.participantInfoTv = participantInfoTv;
    this.sendQuestionButton = sendQuestionButton;
    this.startButtonTv = startButtonTv;
    this.timeIntervalTv = timeIntervalTv;
    this.topBackgroundView = topBackgroundView;
    this.typeNameTv = typeNameTv;
    this.webinarDescriptionDetailTv = webinarDescriptionDetailTv;
    this.webinarDetailTopLinearLayout = webinarDetailTopLinearLayout;
    this.webinarTitleTv = webinarTitleTv;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    // Narrows ViewBinding's View return type, so callers get a SwipeRefreshLayout without casting.
    return rootView;
  }

  @NonNull
  public static FragmentDersLabDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root has no container LayoutParams until the caller
    // attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDersLabDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build the root's LayoutParams. Attaching happens in the next
    // step, so the view is never added twice.
    View root = inflater.inflate(R.layout.fragment_ders_lab_detail, parent, false);
    if (attachToParent) {
      // When attachToParent is true the parent must not be null, or this call throws a
      // NullPointerException before any binding.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDersLabDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.all_screen_nested_scroll_view;
      // Each lookup searches only below the root and returns null instead of throwing, which is
      // what lets the null checks route to the labeled break.
      NestedScrollView allScreenNestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (allScreenNestedScrollView == null) {
        break missingId;
      }

      id = R.id.date_tv;
      TextView dateTv = ViewBindings.findChildViewById(rootView, id);
      if (dateTv == null) {
        break missingId;
      }

      // If the first two lookups succeeded and this one fails, id already holds
      // R.id.derslab_thumbnail. The message then names it, and the twelve lookups below are
      // skipped.
      id = R.id.derslab_thumbnail;
      ImageView derslabThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (derslabThumbnail == null) {
        break missingId;
      }

      id = R.id.documents_recycler_view;
      RecyclerView documentsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (documentsRecyclerView == null) {
        break missingId;
      }

      id = R.id.documents_with_title_container;
      LinearLayout documentsWithTitleContainer = ViewBindings.findChildViewById(rootView, id);
      if (documentsWithTitleContainer == null) {
        break missingId;
      }

      id = R.id.owner_tv;
      TextView ownerTv = ViewBindings.findChildViewById(rootView, id);
      if (ownerTv == null) {
        break missingId;
      }

      id = R.id.participant_info_tv;
      TextView participantInfoTv = ViewBindings.findChildViewById(rootView, id);
      if (participantInfoTv == null) {
        break missingId;
      }

      id = R.id.send_question_button;
      TextView sendQuestionButton = ViewBindings.findChildViewById(rootView, id);
      if (sendQuestionButton == null) {
        break missingId;
      }

      id = R.id.start_button_tv;
      TextView startButtonTv = ViewBindings.findChildViewById(rootView, id);
      if (startButtonTv == null) {
        break missingId;
      }

      id = R.id.time_interval_tv;
      TextView timeIntervalTv = ViewBindings.findChildViewById(rootView, id);
      if (timeIntervalTv == null) {
        break missingId;
      }

      id = R.id.top_background_view;
      // The generic lookup is assigned to View here, so no class check applies to this child.
      View topBackgroundView = ViewBindings.findChildViewById(rootView, id);
      if (topBackgroundView == null) {
        break missingId;
      }

      id = R.id.type_name_tv;
      TextView typeNameTv = ViewBindings.findChildViewById(rootView, id);
      if (typeNameTv == null) {
        break missingId;
      }

      id = R.id.webinar_description_detail_tv;
      TextView webinarDescriptionDetailTv = ViewBindings.findChildViewById(rootView, id);
      if (webinarDescriptionDetailTv == null) {
        break missingId;
      }

      id = R.id.webinar_detail_top_linear_layout;
      LinearLayout webinarDetailTopLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (webinarDetailTopLinearLayout == null) {
        break missingId;
      }

      id = R.id.webinar_title_tv;
      TextView webinarTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (webinarTitleTv == null) {
        break missingId;
      }

      // The SwipeRefreshLayout cast comes only after all fifteen lookups succeed. A layout missing
      // a child reports that id, while a root of another type ends in a ClassCastException
      // instead.
      return new FragmentDersLabDetailBinding((SwipeRefreshLayout) rootView,
          allScreenNestedScrollView, dateTv, derslabThumbnail, documentsRecyclerView,
          documentsWithTitleContainer, ownerTv, participantInfoTv, sendQuestionButton,
          startButtonTv, timeIntervalTv, topBackgroundView, typeNameTv,
          webinarDescriptionDetailTv, webinarDetailTopLinearLayout, webinarTitleTv);
    }
    // Turns the numeric id into its full resource name for the message, such as
    // "com.velmevex.sebit:id/date_tv".
    String missingId = rootView.getResources().getResourceName(id);
    // Failure surfaces as this exception carrying the resource name, not as a null return, so bind
    // never yields a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
