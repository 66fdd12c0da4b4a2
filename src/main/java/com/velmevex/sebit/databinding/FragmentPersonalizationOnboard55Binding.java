/*
 * Binds the fragment_personalization_onboard_55 layout to an object holding seven direct child
 * views plus a nested binding for an included sub-layout. inflate always hands the inflated tree
 * to bind. bind resolves the views in a fixed order, wraps the included view in its own binding,
 * and builds the object only when every lookup succeeds; otherwise it throws, naming the first
 * missing ID.
 */
package com.velmevex.sebit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velmevex.sebit.R;

public final class FragmentPersonalizationOnboard55Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardView2;

  /**
   * This field holds a binding object, not a View. Its own fields give access to the views inside
   * the included layout, and the included view itself is not stored here.
   */
  @NonNull
  public final LayoutOnboard55Binding incLayout;

  @NonNull
  public final LinearLayout layoutDecision;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvMainTargetGuidanceDescription;

  @NonNull
  public final TextView tvOkay;

  @NonNull
  public final TextView tvStrategies;

  @NonNull
  public final TextView tvSubSubTitle;

  /**
   * Called only from bind once every lookup, including the included layout, has succeeded.
   */
  private FragmentPersonalizationOnboard55Binding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardView2, @NonNull LayoutOnboard55Binding incLayout,
      @NonNull LinearLayout layoutDecision, @NonNull TextView tvCancel,
      @NonNull TextView tvMainTargetGuidanceDescription, @NonNull TextView tvOkay,
      @NonNull TextView tvStrategies, @NonNull TextView tvSubSubTitle) {
    this.rootView = rootView;
    this.cardView2 = cardView2;
    this.incLayout = incLayout;
    this.layoutDecision = layoutDecision;
    this.tvCancel = tvCancel;
    this.tvMainTargetGuidanceDescription = tvMainTargetGuidanceDescription;
    this.tvOkay = tvOkay;
    this.tvStrategies = tvStrategies;
    this.tvSubSubTitle = tvSubSubTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPersonalizationOnboard55Binding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and leaving the result unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPersonalizationOnboard55Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params because attachToRoot is false. Attaching, if
    // requested, is done below, so bind always receives the layout's own top view.
    View root = inflater.inflate(R.layout.fragment_personalization_onboard_55, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPersonalizationOnboard55Binding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error code with id naming the
    // view that was not found.
    missingId: {
      id = R.id.cardView2;
      CardView cardView2 = ViewBindings.findChildViewById(rootView, id);
      if (cardView2 == null) {
        break missingId;
      }

      id = R.id.incLayout;
      // The included view is fetched as a plain View because only its ID is needed here. Its type
      // is handled by the nested binding.
      View incLayout = ViewBindings.findChildViewById(rootView, id);
      if (incLayout == null) {
        break missingId;
      }
      // The nested binding is built right after the include is found and before the remaining
      // lookups. So it runs even if a later view, such as tvCancel, turns out to be missing.
      LayoutOnboard55Binding binding_incLayout = LayoutOnboard55Binding.bind(incLayout);

      id = R.id.layoutDecision;
      LinearLayout layoutDecision = ViewBindings.findChildViewById(rootView, id);
      if (layoutDecision == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvMainTargetGuidanceDescription;
      TextView tvMainTargetGuidanceDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvMainTargetGuidanceDescription == null) {
        break missingId;
      }

      id = R.id.tvOkay;
      TextView tvOkay = ViewBindings.findChildViewById(rootView, id);
      if (tvOkay == null) {
        break missingId;
      }

      id = R.id.tvStrategies;
      TextView tvStrategies = ViewBindings.findChildViewById(rootView, id);
      if (tvStrategies == null) {
        break missingId;
      }

      id = R.id.tvSubSubTitle;
      TextView tvSubSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubSubTitle == null) {
        break missingId;
      }

      // Passes the nested binding, not the raw included view. The ConstraintLayout cast fails with
      // a ClassCastException if the top view has another type.
      return new FragmentPersonalizationOnboard55Binding((ConstraintLayout) rootView, cardView2,
          binding_incLayout, layoutDecision, tvCancel, tvMainTargetGuidanceDescription, tvOkay,
          tvStrategies, tvSubSubTitle);
    }
    // Converts the ID of the first missing view into its resource name, so the exception message
    // shows which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
