/*
 * Binds the twelve child views of the layout_list_parent_favourite_item layout to typed public
 * fields under a LinearLayout root. Both inflate methods create the view tree and pass its root to
 * bind, and bind can also be called on a root inflated elsewhere. bind looks each view up by id,
 * stopping with a NullPointerException that names the first missing one. Only when all are present
 * does it build the binding through the private constructor.
 */
package com.velmevex.sebit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velmevex.sebit.CustomControl.ParentProgressBar;
import com.velmevex.sebit.R;

/**
 * Immutable holder: all fields are final, non-null and fixed when bind constructs the instance.
 */
public final class LayoutListParentFavouriteItemBinding implements ViewBinding {
  /**
   * The root exposed by getRoot; its LinearLayout type is enforced by the cast in bind, not
   * checked beforehand.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layExamPerformance;

  @NonNull
  public final ParentProgressBar progressExam;

  @NonNull
  public final ParentProgressBar progressHw;

  @NonNull
  public final TextView tvCourseName;

  @NonNull
  public final TextView tvEndDate;

  @NonNull
  public final TextView tvExamProgress;

  @NonNull
  public final TextView tvHwProgress;

  @NonNull
  public final TextView tvSender;

  @NonNull
  public final TextView tvStartDate;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvSubjectName;

  @NonNull
  public final TextView tvThereIsNoExamInHw;

  /**
   * Only bind calls this, after confirming that none of the twelve views is null.
   */
  private LayoutListParentFavouriteItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layExamPerformance, @NonNull ParentProgressBar progressExam,
      @NonNull ParentProgressBar progressHw, @NonNull TextView tvCourseName,
      @NonNull TextView tvEndDate, @NonNull TextView tvExamProgress, @NonNull TextView tvHwProgress,
      @NonNull TextView tvSender, @NonNull TextView tvStartDate, @NonNull TextView tvStatus,
      @NonNull TextView tvSubjectName, @NonNull TextView tvThereIsNoExamInHw) {
    this.rootView = rootView;
    this.layExamPerformance = layExamPerformance;
    this.progressExam = progressExam;
    this.progressHw = progressHw;
    this.tvCourseName = tvCourseName;
    this.tvEndDate = tvEndDate;
    this.tvExamProgress = tvExamProgress;
    this.tvHwProgress = tvHwProgress;
    this.tvSender = tvSender;
    this.tvStartDate = tvStartDate;
    this.tvStatus = tvStatus;
    this.tvSubjectName = tvSubjectName;
    this.tvThereIsNoExamInHw = tvThereIsNoExamInHw;
  }

  /**
   * Returns the stored root, typed as LinearLayout instead of the interface's View.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutListParentFavouriteItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut that neither uses a parent nor attaches, so the caller decides later where the
    // returned root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutListParentFavouriteItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching and makes it return the item root rather than
    // parent, which is the view bind must search.
    View root = inflater.inflate(R.layout.layout_list_parent_favourite_item, parent, false);
    // Manual attach; parent must not be null when attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Because attaching happens first, a failed bind leaves the root already inside parent.
    return bind(root);
  }

  @NonNull
  public static LayoutListParentFavouriteItemBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be named in the exception.
    int id;
    // The first absent view in field order ends the block; for example, if tvSender and tvStatus
    // are both missing, only tvSender is reported.
    missingId: {
      id = R.id.layExamPerformance;
      LinearLayout layExamPerformance = ViewBindings.findChildViewById(rootView, id);
      if (layExamPerformance == null) {
        break missingId;
      }

      id = R.id.progressExam;
      ParentProgressBar progressExam = ViewBindings.findChildViewById(rootView, id);
      if (progressExam == null) {
        break missingId;
      }

      id = R.id.progressHw;
      ParentProgressBar progressHw = ViewBindings.findChildViewById(rootView, id);
      if (progressHw == null) {
        break missingId;
      }

      id = R.id.tvCourseName;
      TextView tvCourseName = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseName == null) {
        break missingId;
      }

      id = R.id.tvEndDate;
      TextView tvEndDate = ViewBindings.findChildViewById(rootView, id);
      if (tvEndDate == null) {
        break missingId;
      }

      id = R.id.tvExamProgress;
      TextView tvExamProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvExamProgress == null) {
        break missingId;
      }

      id = R.id.tvHwProgress;
      TextView tvHwProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvHwProgress == null) {
        break missingId;
      }

      id = R.id.tvSender;
      TextView tvSender = ViewBindings.findChildViewById(rootView, id);
      if (tvSender == null) {
        break missingId;
      }

      id = R.id.tvStartDate;
      TextView tvStartDate = ViewBindings.findChildViewById(rootView, id);
      if (tvStartDate == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tvSubjectName;
      TextView tvSubjectName = ViewBindings.findChildViewById(rootView, id);
      if (tvSubjectName == null) {
        break missingId;
      }

      id = R.id.tvThereIsNoExamInHw;
      TextView tvThereIsNoExamInHw = ViewBindings.findChildViewById(rootView, id);
      if (tvThereIsNoExamInHw == null) {
        break missingId;
      }

      // All twelve lookups succeeded by this point; the LinearLayout cast can still fail with
      // ClassCastException if the root has another type.
      return new LayoutListParentFavouriteItemBinding((LinearLayout) rootView, layExamPerformance,
          progressExam, progressHw, tvCourseName, tvEndDate, tvExamProgress, tvHwProgress,
          tvSender, tvStartDate, tvStatus, tvSubjectName, tvThereIsNoExamInHw);
    }
    // Turns the failing id into a readable package:type/entry name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws rather than returning null, so the @NonNull return type holds for every successful
    // call.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
