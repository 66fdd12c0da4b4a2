/*
 * Binds the student-next-target layout: a ConstraintLayout root with nineteen required children,
 * namely one plain View, five LinearLayouts, two RecyclerViews and eleven TextViews. The inflate
 * overloads build the view tree from the layout resource and call bind. bind looks up all nineteen
 * by ID, in the same name order as the field declarations, and passes them positionally to the
 * private constructor. If any one is absent, bind throws, naming it. A view that is added or
 * removed must be changed consistently in the fields, the constructor parameters, the lookups and
 * the final constructor call.
 */
package com.velmevex.sebit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velmevex.sebit.R;

public final class FragmentStudentNextTargetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as a plain View, so any view type under this ID passes the lookup; only View methods
   * are available on it without a cast.
   */
  @NonNull
  public final View circleIndicator;

  @NonNull
  public final LinearLayout layoutAchievementPoint;

  @NonNull
  public final LinearLayout layoutAytCourses;

  @NonNull
  public final LinearLayout layoutDiplomaGrade;

  @NonNull
  public final LinearLayout layoutNameSurname;

  @NonNull
  public final LinearLayout layoutTytCourses;

  /**
   * The two RecyclerViews are distinct views found by separate IDs; each is bound independently
   * and either one missing stops bind.
   */
  @NonNull
  public final RecyclerView recyclerViewAYT;

  @NonNull
  public final RecyclerView recyclerViewTYT;

  @NonNull
  public final TextView targetLevelTextView;

  @NonNull
  public final TextView tvAYT;

  @NonNull
  public final TextView tvDiplomaNotu;

  @NonNull
  public final TextView tvDogru0;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvIsimSoyisim;

  @NonNull
  public final TextView tvOBP;

  @NonNull
  public final TextView tvOturum;

  @NonNull
  public final TextView tvPoint;

  @NonNull
  public final TextView tvTYT;

  @NonNull
  public final TextView tvYanlis0;

  /**
   * Arguments are matched by position, and many share the TextView type, so swapping two of them
   * in the call from bind would still compile yet bind those fields to the wrong views.
   */
  private FragmentStudentNextTargetBinding(@NonNull ConstraintLayout rootView,
      @NonNull View circleIndicator, @NonNull LinearLayout layoutAchievementPoint,
      @NonNull LinearLayout layoutAytCourses, @NonNull LinearLayout layoutDiplomaGrade,
      @NonNull LinearLayout layoutNameSurname, @NonNull LinearLayout layoutTytCourses,
      @NonNull RecyclerView recyclerViewAYT, @NonNull RecyclerView recyclerViewTYT,
      @NonNull TextView targetLevelTextView, @NonNull TextView tvAYT,
      @NonNull TextView tvDiplomaNotu, @NonNull TextView tvDogru0, @NonNull TextView tvInfo,
      @NonNull TextView tvIsimSoyisim, @NonNull TextView tvOBP, @NonNull TextView tvOturum,
      @NonNull TextView tvPoint, @NonNull TextView tvTYT, @NonNull TextView tvYanlis0) {
    this.rootView = rootView;
    this.circleIndicator = circleIndicator;
    this.layoutAchievementPoint = layoutAchievementPoint;
    this.layoutAytCourses = layoutAytCourses;
    this.layoutDiplomaGrade = layoutDiplomaGrade;
    this.layoutNameSurname = layoutNameSurname;
    this.layoutTytCourses = layoutTytCourses;
    this.recyclerViewAYT = recyclerViewAYT;
    this.recyclerViewTYT = recyclerViewTYT;
    this.targetLevelTextView = targetLevelTextView;
    this.tvAYT = tvAYT;
    this.tvDiplomaNotu = tvDiplomaNotu;
    this.tvDogru0 = tvDogru0;
    this.tvInfo = tvInfo;
    this.tvIsimSoyisim = tvIsimSoyisim;
    this.tvOBP = tvOBP;
    this.tvOturum = tvOturum;
    this.tvPoint = tvPoint;
    this.tvTYT = tvTYT;
    this.tvYanlis0 = tvYanlis0;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStudentNextTargetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStudentNextTargetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the ConstraintLayout root that bind expects;
    // parent only supplies layout params unless attachToParent requests the explicit addView,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_student_next_target, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStudentNextTargetBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
    int id;
    // Nineteen lookups run in sequence, each storing its ID in id first; if tvOBP were missing,
    // the first fourteen would succeed, the fifteenth would break out with id set to the tvOBP ID,
    // and the last four would not be checked.
    missingId: {
      id = R.id.circleIndicator;
      View circleIndicator = ViewBindings.findChildViewById(rootView, id);
      if (circleIndicator == null) {
        break missingId;
      }

      id = R.id.layoutAchievementPoint;
      LinearLayout layoutAchievementPoint = ViewBindings.findChildViewById(rootView, id);
      if (layoutAchievementPoint == null) {
        break missingId;
      }

      id = R.id.layoutAytCourses;
      LinearLayout layoutAytCourses = ViewBindings.findChildViewById(rootView, id);
      if (layoutAytCourses == null) {
        break missingId;
      }

      id = R.id.layoutDiplomaGrade;
      LinearLayout layoutDiplomaGrade = ViewBindings.findChildViewById(rootView, id);
      if (layoutDiplomaGrade == null) {
        break missingId;
      }

      id = R.id.layoutNameSurname;
      LinearLayout layoutNameSurname = ViewBindings.findChildViewById(rootView, id);
      if (layoutNameSurname == null) {
        break missingId;
      }

      id = R.id.layoutTytCourses;
      LinearLayout layoutTytCourses = ViewBindings.findChildViewById(rootView, id);
      if (layoutTytCourses == null) {
        break missingId;
      }

      id = R.id.recyclerViewAYT;
      RecyclerView recyclerViewAYT = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewAYT == null) {
        break missingId;
      }

      id = R.id.recyclerViewTYT;
      RecyclerView recyclerViewTYT = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewTYT == null) {
        break missingId;
      }

      id = R.id.targetLevelTextView;
      TextView targetLevelTextView = ViewBindings.findChildViewById(rootView, id);
      if (targetLevelTextView == null) {
        break missingId;
      }

      id = R.id.tvAYT;
      TextView tvAYT = ViewBindings.findChildViewById(rootView, id);
      if (tvAYT == null) {
        break missingId;
      }

      id = R.id.tvDiplomaNotu;
      TextView tvDiplomaNotu = ViewBindings.findChildViewById(rootView, id);
      if (tvDiplomaNotu == null) {
        break missingId;
      }

      id = R.id.tvDogru0;
      TextView tvDogru0 = ViewBindings.findChildViewById(rootView, id);
      if (tvDogru0 == null) {
        break missingId;
      }

      id = R.id.tvInfo;
      TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tvIsimSoyisim;
      TextView tvIsimSoyisim = ViewBindings.findChildViewById(rootView, id);
      if (tvIsimSoyisim == null) {
        break missingId;
      }

      id = R.id.tvOBP;
      TextView tvOBP = ViewBindings.findChildViewById(rootView, id);
      if (tvOBP == null) {
        break missingId;
      }

      id = R.id.tvOturum;
      TextView tvOturum = ViewBindings.findChildViewById(rootView, id);
      if (tvOturum == null) {
        break missingId;
      }

      id = R.id.tvPoint;
      TextView tvPoint = ViewBindings.findChildViewById(rootView, id);
      if (tvPoint == null) {
        break missingId;
      }

      id = R.id.tvTYT;
      TextView tvTYT = ViewBindings.findChildViewById(rootView, id);
      if (tvTYT == null) {
        break missingId;
      }

      id = R.id.tvYanlis0;
      TextView tvYanlis0 = ViewBindings.findChildViewById(rootView, id);
      if (tvYanlis0 == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order exactly; the root cast requires
      // the layout's top view to be a ConstraintLayout, otherwise ClassCastException is thrown
      // here.
      return new FragmentStudentNextTargetBinding((ConstraintLayout) rootView, circleIndicator,
          layoutAchievementPoint, layoutAytCourses, layoutDiplomaGrade, layoutNameSurname,
          layoutTytCourses, recyclerViewAYT, recyclerViewTYT, targetLevelTextView, tvAYT,
          tvDiplomaNotu, tvDogru0, tvInfo, tvIsimSoyisim, tvOBP, tvOturum, tvPoint, tvTYT,
          tvYanlis0);
    }
    // Reached only through a break, so id is always the ID of a view that was not found;
    // getResourceName turns it into a readable package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
