/*
 * Binds the fragment_derslab layout, rooted at a MotionLayout, including a nested binding for an
 * included info bar. inflate hands the inflated root to bind, which resolves eleven children by id
 * in a fixed order. For filterInfoBar, bind finds the included view, passes it to
 * LayoutInfoBarForFilterBinding.bind and stores that binding instead of the raw view. The root
 * itself fills both rootView and motionLayout, so those two fields always refer to the same
 * object.
 */
package com.velmevex.sebit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velmevex.sebit.R;

public final class FragmentDerslabBinding implements ViewBinding {
  @NonNull
  private final MotionLayout rootView;

  @NonNull
  public final CardView cv;

  /**
   * Holds the binding built from the view found under filterInfoBar, not that view itself.
   */
  @NonNull
  public final LayoutInfoBarForFilterBinding filterInfoBar;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final LinearLayout laoutChildOfCV;

  @NonNull
  public final LinearLayout layoutHeader;

  /**
   * Same object as rootView, because bind fills it by casting the root rather than by searching.
   */
  @NonNull
  public final MotionLayout motionLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout subContainer;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvReviewPackageButton;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so every instance comes from bind with each reference already checked for null.
   */
  private FragmentDerslabBinding(@NonNull MotionLayout rootView, @NonNull CardView cv,
      @NonNull LayoutInfoBarForFilterBinding filterInfoBar, @NonNull ImageView ivArrow,
      @NonNull LinearLayout laoutChildOfCV, @NonNull LinearLayout layoutHeader,
      @NonNull MotionLayout motionLayout, @NonNull RecyclerView recyclerView,
      @NonNull RelativeLayout subContainer, @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull TextView tvDescription, @NonNull TextView tvReviewPackageButton,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.cv = cv;
    this.filterInfoBar = filterInfoBar;
    this.ivArrow = ivArrow;
    this.laoutChildOfCV = laoutChildOfCV;
    this.layoutHeader = layoutHeader;
    this.motionLayout = motionLayout;
    this.recyclerView = recyclerView;
    this.subContainer = subContainer;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tvDescription = tvDescription;
    this.tvReviewPackageButton = tvReviewPackageButton;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public MotionLayout getRoot() {
    // Narrows the return type to MotionLayout, so callers can drive transitions without a cast.
    return rootView;
  }

  @NonNull
  public static FragmentDerslabBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no container LayoutParams until the caller
    // places it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDerslabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build the root's LayoutParams. Attachment is done once, just
    // below.
    View root = inflater.inflate(R.layout.fragment_derslab, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDerslabBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.cv;
      CardView cv = ViewBindings.findChildViewById(rootView, id);
      if (cv == null) {
        break missingId;
      }

      id = R.id.filterInfoBar;
      // Fetched as a plain View, because only the nested bind call needs it as input.
      View filterInfoBar = ViewBindings.findChildViewById(rootView, id);
      if (filterInfoBar == null) {
        break missingId;
      }
      // Runs before the later lookups. Any exception the nested bind throws leaves this method
      // before ivArrow and the rest are checked, and it is not turned into this method's
      // missing-view message.
      LayoutInfoBarForFilterBinding binding_filterInfoBar = LayoutInfoBarForFilterBinding.bind(filterInfoBar);

      id = R.id.ivArrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.laoutChildOfCV;
      LinearLayout laoutChildOfCV = ViewBindings.findChildViewById(rootView, id);
      if (laoutChildOfCV == null) {
        break missingId;
      }

      id = R.id.layoutHeader;
      LinearLayout layoutHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeader == null) {
        break missingId;
      }

      // This cast sits mid-sequence and leaves id unchanged. With a non-MotionLayout root, the
      // five lookups above can succeed and the method then fails here with a ClassCastException,
      // before recyclerView is looked up.
      MotionLayout motionLayout = (MotionLayout) rootView;

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.subContainer;
      RelativeLayout subContainer = ViewBindings.findChildViewById(rootView, id);
      if (subContainer == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvReviewPackageButton;
      TextView tvReviewPackageButton = ViewBindings.findChildViewById(rootView, id);
      if (tvReviewPackageButton == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // After the earlier cast succeeded, this second cast of the same root cannot fail.
      return new FragmentDerslabBinding((MotionLayout) rootView, cv, binding_filterInfoBar, ivArrow,
          laoutChildOfCV, layoutHeader, motionLayout, recyclerView, subContainer,
          swipeRefreshLayout, tvDescription, tvReviewPackageButton, tvTitle);
    }
    // Turns the numeric id into its full resource name for the message, such as
    // "com.velmevex.sebit:id/tvTitle".
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only through a break, so id always names the first child in lookup order that was
    // absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
