/*
 * Wraps the view tree of the fragment_personalization_onboard_44 layout in an object whose final
 * fields give typed access to nine child views under a ConstraintLayout root. Both inflate
 * overloads end in bind. bind looks up each child by ID once, in a fixed order, and either builds
 * the object or throws, naming the first ID it could not find. Nothing is looked up again later,
 * so the fields keep pointing at the views that were present when bind ran.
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

import com.velmevex.sebit.CustomControl.StudentStudyPlanView;
import com.velmevex.sebit.R;

public final class FragmentPersonalizationOnboard44Binding implements ViewBinding {
  /**
   * Private and reachable only through getRoot. Because of the cast in bind, it is the same view
   * that was passed to bind, typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardView2;

  @NonNull
  public final LinearLayout layoutDecision;

  /**
   * This type comes from the app's CustomControl package but is found with the same generic lookup
   * as the platform widgets. If a view of another type sits at this ID, the assignment in bind
   * fails with a ClassCastException.
   */
  @NonNull
  public final StudentStudyPlanView studyPlanView;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvChoiceWeeklyProgram;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvMainTargetGuidanceDescription;

  @NonNull
  public final TextView tvOkay;

  @NonNull
  public final TextView tvSubSubTitle;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so none of the fields is ever
   * null.
   */
  private FragmentPersonalizationOnboard44Binding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardView2, @NonNull LinearLayout layoutDecision,
      @NonNull StudentStudyPlanView studyPlanView, @NonNull TextView tvCancel,
      @NonNull TextView tvChoiceWeeklyProgram, @NonNull TextView tvDescription,
      @NonNull TextView tvMainTargetGuidanceDescription, @NonNull TextView tvOkay,
      @NonNull TextView tvSubSubTitle) {
    this.rootView = rootView;
    this.cardView2 = cardView2;
    this.layoutDecision = layoutDecision;
    this.studyPlanView = studyPlanView;
    this.tvCancel = tvCancel;
    this.tvChoiceWeeklyProgram = tvChoiceWeeklyProgram;
    this.tvDescription = tvDescription;
    this.tvMainTargetGuidanceDescription = tvMainTargetGuidanceDescription;
    this.tvOkay = tvOkay;
    this.tvSubSubTitle = tvSubSubTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPersonalizationOnboard44Binding inflate(@NonNull LayoutInflater inflater) {
    // The parent is null here, so the inflated root gets no parent layout params and stays
    // detached. The caller has to add it to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPersonalizationOnboard44Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the parent only supplies layout params. Attaching is done
    // by the explicit addView below, which keeps root as the layout's own top view instead of the
    // parent that inflate would return when attaching.
    View root = inflater.inflate(R.layout.fragment_personalization_onboard_44, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPersonalizationOnboard44Binding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the ID it was
    // looking for. For example, if tvOkay is absent, seven lookups succeed and id ends as
    // R.id.tvOkay.
    missingId: {
      id = R.id.cardView2;
      // The search runs through the descendants of rootView.
      CardView cardView2 = ViewBindings.findChildViewById(rootView, id);
      if (cardView2 == null) {
        break missingId;
      }

      id = R.id.layoutDecision;
      LinearLayout layoutDecision = ViewBindings.findChildViewById(rootView, id);
      if (layoutDecision == null) {
        break missingId;
      }

      id = R.id.studyPlanView;
      StudentStudyPlanView studyPlanView = ViewBindings.findChildViewById(rootView, id);
      if (studyPlanView == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvChoiceWeeklyProgram;
      TextView tvChoiceWeeklyProgram = ViewBindings.findChildViewById(rootView, id);
      if (tvChoiceWeeklyProgram == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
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

      id = R.id.tvSubSubTitle;
      TextView tvSubSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubSubTitle == null) {
        break missingId;
      }

      // The cast throws a ClassCastException if the layout's top view is not a ConstraintLayout.
      // This line is reached only after all nine views were found.
      return new FragmentPersonalizationOnboard44Binding((ConstraintLayout) rootView, cardView2,
          layoutDecision, studyPlanView, tvCancel, tvChoiceWeeklyProgram, tvDescription,
          tvMainTargetGuidanceDescription, tvOkay, tvSubSubTitle);
    }
    // getResourceName turns the numeric ID into its full resource name, which is added to the
    // message. Callers see a missing view as a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
