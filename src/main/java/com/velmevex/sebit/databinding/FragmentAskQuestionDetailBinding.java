/*
 * Binds fragment_ask_question_detail, a ConstraintLayout root holding eighteen required views:
 * three cards, four images, two linear layouts, a swipe-refresh container and eight text views.
 * inflate produces the tree and passes it to bind, which looks up every view by id in declaration
 * order and builds the binding only if all are present; otherwise it throws naming the first
 * missing id. Fields are final and assigned once in the private constructor, so a binding always
 * reflects the view tree it was created from.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velmevex.sebit.R;

/**
 * Binds fragment_ask_question_detail.
 */
public final class FragmentAskQuestionDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardView1;

  @NonNull
  public final CardView cardView2;

  @NonNull
  public final CardView cardView3;

  @NonNull
  public final ImageView imageView1;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final ImageView imageViewTop;

  @NonNull
  public final LinearLayout layoutInProgress;

  @NonNull
  public final LinearLayout layoutSimilar;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView tvCourseName;

  @NonNull
  public final TextView tvCreateDate;

  @NonNull
  public final TextView tvCreateHour;

  @NonNull
  public final TextView tvDeleteQuestion;

  @NonNull
  public final TextView tvInformation;

  @NonNull
  public final TextView tvNotFound;

  @NonNull
  public final TextView tvReviewList;

  @NonNull
  public final TextView tvUniteName;

  /**
   * Only bind calls this, after every lookup has succeeded, so no argument is null.
   */
  private FragmentAskQuestionDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardView1, @NonNull CardView cardView2, @NonNull CardView cardView3,
      @NonNull ImageView imageView1, @NonNull ImageView imageView2, @NonNull ImageView imageView3,
      @NonNull ImageView imageViewTop, @NonNull LinearLayout layoutInProgress,
      @NonNull LinearLayout layoutSimilar, @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull TextView tvCourseName, @NonNull TextView tvCreateDate,
      @NonNull TextView tvCreateHour, @NonNull TextView tvDeleteQuestion,
      @NonNull TextView tvInformation, @NonNull TextView tvNotFound, @NonNull TextView tvReviewList,
      @NonNull TextView tvUniteName) {
    // The constructor only stores references; it does no lookups or checks of its own.
    this.rootView = rootView;
    this.cardView1 = cardView1;
    this.cardView2 = cardView2;
    this.cardView3 = cardView3;
    this.imageView1 = imageView1;
    this.imageView2 = imageView2;
    this.imageView3 = imageView3;
    this.imageViewTop = imageViewTop;
    this.layoutInProgress = layoutInProgress;
    this.layoutSimilar = layoutSimilar;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tvCourseName = tvCourseName;
    this.tvCreateDate = tvCreateDate;
    this.tvCreateHour = tvCreateHour;
    this.tvDeleteQuestion = tvDeleteQuestion;
    this.tvInformation = tvInformation;
    this.tvNotFound = tvNotFound;
    this.tvReviewList = tvReviewList;
    this.tvUniteName = tvUniteName;
  }

  /**
   * Narrows the ViewBinding return type to ConstraintLayout so callers can use constraint APIs
   * without casting.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAskQuestionDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout params from the layout are not applied until
    // it is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAskQuestionDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the root; when attachToParent is true, parent must
    // be non-null for the addView call below.
    View root = inflater.inflate(R.layout.fragment_ask_question_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Can also be called on a view inflated elsewhere, provided its root is a ConstraintLayout with
   * all eighteen ids present among its descendants.
   */
  @NonNull
  public static FragmentAskQuestionDetailBinding bind(@NonNull View rootView) {
    // Updated before each lookup so the error path knows which id failed.
    int id;
    missingId: {
      id = R.id.cardView1;
      // The lookup checks the descendants of rootView, so an id placed on the root itself would
      // not be found.
      CardView cardView1 = ViewBindings.findChildViewById(rootView, id);
      if (cardView1 == null) {
        // Breaking here leaves id at R.id.cardView1, so the message names cardView1 and no other
        // view is searched.
        break missingId;
      }

      id = R.id.cardView2;
      CardView cardView2 = ViewBindings.findChildViewById(rootView, id);
      if (cardView2 == null) {
        break missingId;
      }

      id = R.id.cardView3;
      CardView cardView3 = ViewBindings.findChildViewById(rootView, id);
      if (cardView3 == null) {
        break missingId;
      }

      id = R.id.imageView1;
      ImageView imageView1 = ViewBindings.findChildViewById(rootView, id);
      if (imageView1 == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.imageView3;
      ImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.imageViewTop;
      ImageView imageViewTop = ViewBindings.findChildViewById(rootView, id);
      if (imageViewTop == null) {
        break missingId;
      }

      id = R.id.layoutInProgress;
      LinearLayout layoutInProgress = ViewBindings.findChildViewById(rootView, id);
      if (layoutInProgress == null) {
        break missingId;
      }

      id = R.id.layoutSimilar;
      LinearLayout layoutSimilar = ViewBindings.findChildViewById(rootView, id);
      if (layoutSimilar == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      // The result is assigned to the declared type, so a view with this id but another class,
      // such as a plain layout in place of the SwipeRefreshLayout, fails with ClassCastException
      // rather than a missing-view error.
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tvCourseName;
      TextView tvCourseName = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseName == null) {
        break missingId;
      }

      id = R.id.tvCreateDate;
      TextView tvCreateDate = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateDate == null) {
        break missingId;
      }

      id = R.id.tvCreateHour;
      TextView tvCreateHour = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateHour == null) {
        break missingId;
      }

      id = R.id.tvDeleteQuestion;
      TextView tvDeleteQuestion = ViewBindings.findChildViewById(rootView, id);
      if (tvDeleteQuestion == null) {
        break missingId;
      }

      id = R.id.tvInformation;
      TextView tvInformation = ViewBindings.findChildViewById(rootView, id);
      if (tvInformation == null) {
        break missingId;
      }

      id = R.id.tvNotFound;
      TextView tvNotFound = ViewBindings.findChildViewById(rootView, id);
      if (tvNotFound == null) {
        break missingId;
      }

      id = R.id.tvReviewList;
      TextView tvReviewList = ViewBindings.findChildViewById(rootView, id);
      if (tvReviewList == null) {
        break missingId;
      }

      // tvUniteName is the last of the eighteen checks; a layout missing only this view still
      // performs the seventeen lookups before it.
      id = R.id.tvUniteName;
      TextView tvUniteName = ViewBindings.findChildViewById(rootView, id);
      if (tvUniteName == null) {
        break missingId;
      }

      // The root cast fails with ClassCastException if the layout root is not a ConstraintLayout,
      // even after all lookups succeed.
      return new FragmentAskQuestionDetailBinding((ConstraintLayout) rootView, cardView1, cardView2,
          cardView3, imageView1, imageView2, imageView3, imageViewTop, layoutInProgress,
          layoutSimilar, swipeRefreshLayout, tvCourseName, tvCreateDate, tvCreateHour,
          tvDeleteQuestion, tvInformation, tvNotFound, tvReviewList, tvUniteName);
    }
    // Reached only by a break; getResourceName yields the package:id/name form, so a missing
    // tvNotFound is reported with id/tvNotFound at the end.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
