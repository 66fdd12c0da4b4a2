/*
 * Wraps an inflated layout whose root is a LinearLayout and exposes its children as final fields,
 * so callers can read them without repeating lookups. The fields cover three descendant
 * LinearLayouts and thirty-four TextViews. Both inflate overloads build the tree from
 * R.layout.activity_sds_trial_exam_score_and_rating and pass the root to bind. bind does every
 * lookup and either returns a complete object or throws. Nothing changes after the private
 * constructor sets the fields, so binding the same root twice gives two objects that point at the
 * same views.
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

import com.velmevex.sebit.R;

/**
 * Implements ViewBinding so generic code can reach the root through getRoot. Every public field is
 * final and non-null once an instance exists, because bind never builds one while any view is
 * absent.
 */
public final class ActivitySdsTrialExamScoreAndRatingBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, whose covariant LinearLayout return type spares
   * callers a cast.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The three LinearLayout fields hold containers found inside the root, so a caller can show,
   * hide or fill a whole section at once. Their children are held here only where they also appear
   * as fields of their own.
   */
  @NonNull
  public final LinearLayout layoutCorporationRank;

  @NonNull
  public final LinearLayout layoutDatas;

  @NonNull
  public final LinearLayout layoutFelsefe;

  /**
   * Subject rows come in triples: a label view plus CorrectCount and WrongCount views, as in
   * tvBiyoloji, tvBiyolojiCorrectCount and tvBiyolojiWrongCount. The same pattern repeats for
   * eight subject prefixes.
   */
  @NonNull
  public final TextView tvBiyoloji;

  @NonNull
  public final TextView tvBiyolojiCorrectCount;

  @NonNull
  public final TextView tvBiyolojiWrongCount;

  @NonNull
  public final TextView tvCografya;

  @NonNull
  public final TextView tvCografyaCorrectCount;

  @NonNull
  public final TextView tvCografyaWrongCount;

  /**
   * tvCorpData, tvCountryData, tvGroupData and tvSchoolData are single views with no correct or
   * wrong partners, unlike the subject triples.
   */
  @NonNull
  public final TextView tvCorpData;

  @NonNull
  public final TextView tvCountryData;

  @NonNull
  public final TextView tvDogru0;

  @NonNull
  public final TextView tvExamName;

  @NonNull
  public final TextView tvFelsefe;

  @NonNull
  public final TextView tvFelsefeCorrectCount;

  @NonNull
  public final TextView tvFelsefeWrongCount;

  @NonNull
  public final TextView tvFizik;

  @NonNull
  public final TextView tvFizikCorrectCount;

  @NonNull
  public final TextView tvFizikWrongCount;

  @NonNull
  public final TextView tvGroupData;

  @NonNull
  public final TextView tvKimya;

  @NonNull
  public final TextView tvKimyaCorrectCount;

  @NonNull
  public final TextView tvKimyaWrongCount;

  @NonNull
  public final TextView tvMatematik;

  @NonNull
  public final TextView tvMatematikCorrectCount;

  @NonNull
  public final TextView tvMatematikWrongCount;

  @NonNull
  public final TextView tvSchoolData;

  @NonNull
  public final TextView tvSdsPoint;

  @NonNull
  public final TextView tvSdsPointName;

  @NonNull
  public final TextView tvTarih;

  @NonNull
  public final TextView tvTarihCorrectCount;

  @NonNull
  public final TextView tvTarihWrongCount;

  @NonNull
  public final TextView tvTopInformation;

  @NonNull
  public final TextView tvTurkDiliVeEdebiyati;

  @NonNull
  public final TextView tvTurkDiliVeEdebiyatiCorrectCount;

  @NonNull
  public final TextView tvTurkDiliVeEdebiyatiWrongCount;

  @NonNull
  public final TextView tvYanlis0;

  /**
   * Only bind calls this constructor, and only after every lookup has succeeded, so no argument is
   * null here even though nothing is checked. Arguments are positional: adding a view means
   * changing this signature, the assignments and the call in bind together, in the same order.
   */
  private ActivitySdsTrialExamScoreAndRatingBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutCorporationRank, @NonNull LinearLayout layoutDatas,
      @NonNull LinearLayout layoutFelsefe, @NonNull TextView tvBiyoloji,
      @NonNull TextView tvBiyolojiCorrectCount, @NonNull TextView tvBiyolojiWrongCount,
      @NonNull TextView tvCografya, @NonNull TextView tvCografyaCorrectCount,
      @NonNull TextView tvCografyaWrongCount, @NonNull TextView tvCorpData,
      @NonNull TextView tvCountryData, @NonNull TextView tvDogru0, @NonNull TextView tvExamName,
      @NonNull TextView tvFelsefe, @NonNull TextView tvFelsefeCorrectCount,
      @NonNull TextView tvFelsefeWrongCount, @NonNull TextView tvFizik,
      @NonNull TextView tvFizikCorrectCount, @NonNull TextView tvFizikWrongCount,
      @NonNull TextView tvGroupData, @NonNull TextView tvKimya,
      @NonNull TextView tvKimyaCorrectCount, @NonNull TextView tvKimyaWrongCount,
      @NonNull TextView tvMatematik, @NonNull TextView tvMatematikCorrectCount,
      @NonNull TextView tvMatematikWrongCount, @NonNull TextView tvSchoolData,
      @NonNull TextView tvSdsPoint, @NonNull TextView tvSdsPointName, @NonNull TextView tvTarih,
      @NonNull TextView tvTarihCorrectCount, @NonNull TextView tvTarihWrongCount,
      @NonNull TextView tvTopInformation, @NonNull TextView tvTurkDiliVeEdebiyati,
      @NonNull TextView tvTurkDiliVeEdebiyatiCorrectCount,
      @NonNull TextView tvTurkDiliVeEdebiyatiWrongCount, @NonNull TextView tvYanlis0) {
    this.rootView = rootView;
    this.layoutCorporationRank = layoutCorporationRank;
    this.layoutDatas = layoutDatas;
    this.layoutFelsefe = layoutFelsefe;
    this.tvBiyoloji = tvBiyoloji;
    this.tvBiyolojiCorrectCount = tvBiyolojiCorrectCount;
    this.tvBiyolojiWrongCount = tvBiyolojiWrongCount;
    this.tvCografya = tvCografya;
    this.tvCografyaCorrectCount = tvCografyaCorrectCount;
    this.tvCografyaWrongCount = tvCografyaWrongCount;
    this.tvCorpData = tvCorpData;
    this.tvCountryData = tvCountryData;
    this.tvDogru0 = tvDogru0;
    this.tvExamName = tvExamName;
    this.tvFelsefe = tvFelsefe;
    this.tvFelsefeCorrectCount = tvFelsefeCorrectCount;
    this.tvFelsefeWrongCount = tvFelsefeWrongCount;
    this.tvFizik = tvFizik;
    this.tvFizikCorrectCount = tvFizikCorrectCount;
    this.tvFizikWrongCount = tvFizikWrongCount;
    this.tvGroupData = tvGroupData;
    this.tvKimya = tvKimya;
    this.tvKimyaCorrectCount = tvKimyaCorrectCount;
    this.tvKimyaWrongCount = tvKimyaWrongCount;
    this.tvMatematik = tvMatematik;
    this.tvMatematikCorrectCount = tvMatematikCorrectCount;
    this.tvMatematikWrongCount = tvMatematikWrongCount;
    this.tvSchoolData = tvSchoolData;
    this.tvSdsPoint = tvSdsPoint;
    this.tvSdsPointName = tvSdsPointName;
    this.tvTarih = tvTarih;
    this.tvTarihCorrectCount = tvTarihCorrectCount;
    this.tvTarihWrongCount = tvTarihWrongCount;
    this.tvTopInformation = tvTopInformation;
    this.tvTurkDiliVeEdebiyati = tvTurkDiliVeEdebiyati;
    this.tvTurkDiliVeEdebiyatiCorrectCount = tvTurkDiliVeEdebiyatiCorrectCount;
    this.tvTurkDiliVeEdebiyatiWrongCount = tvTurkDiliVeEdebiyatiWrongCount;
    this.tvYanlis0 = tvYanlis0;
  }

  /**
   * Returns the very view that bind received, cast to LinearLayout; it is the top of the layout,
   * not a wrapper around it.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no parent-derived layout parameters and is attached
   * nowhere. The caller must place it, for example with setContentView(binding.getRoot()).
   */
  @NonNull
  public static ActivitySdsTrialExamScoreAndRatingBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because parent.addView is called on it
   * directly. When it is false, parent may be null and only shapes the layout parameters.
   */
  @NonNull
  public static ActivitySdsTrialExamScoreAndRatingBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false while still supplying parent lets LayoutInflater build layout parameters from
    // parent yet return the inflated root itself, rather than parent. bind needs that root as the
    // view to search and cast.
    View root = inflater.inflate(R.layout.activity_sds_trial_exam_score_and_rating, parent, false);
    // Attaching by hand after inflation keeps the returned view as the layout's own top view;
    // addView appends it as the last child of parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // If a required view is missing, bind throws here, possibly after the root has already been
    // added to parent.
    return bind(root);
  }

  /**
   * Builds a binding from an existing view tree, such as one already set as content. It checks
   * each required child by id in field order and stops at the first absent one, so a layout
   * missing several ids reports only the earliest in this sequence.
   */
  @NonNull
  public static ActivitySdsTrialExamScoreAndRatingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block is the single exit for failures. Each null check breaks out of it and
    // skips the return, so control falls to the exception code below with id still holding the id
    // that failed.
    missingId: {
      // id is set before each lookup rather than after, so whichever lookup returns null leaves
      // its own id behind for the error message.
      id = R.id.layoutCorporationRank;
      // ViewBindings.findChildViewById searches the descendants of rootView and returns the view
      // with this id, or null. Its generic return type allows assignment to LinearLayout without a
      // written cast, so a view of another class under this id fails with ClassCastException at
      // the assignment.
      LinearLayout layoutCorporationRank = ViewBindings.findChildViewById(rootView, id);
      if (layoutCorporationRank == null) {
        break missingId;
      }

      id = R.id.layoutDatas;
      LinearLayout layoutDatas = ViewBindings.findChildViewById(rootView, id);
      if (layoutDatas == null) {
        break missingId;
      }

      id = R.id.layoutFelsefe;
      LinearLayout layoutFelsefe = ViewBindings.findChildViewById(rootView, id);
      if (layoutFelsefe == null) {
        break missingId;
      }

      // The same set-id, look-up and null-check step repeats for each TextView. No step depends on
      // another, so their order only decides which missing id is reported first.
      id = R.id.tvBiyoloji;
      TextView tvBiyoloji = ViewBindings.findChildViewById(rootView, id);
      if (tvBiyoloji == null) {
        break missingId;
      }

      id = R.id.tvBiyolojiCorrectCount;
      TextView tvBiyolojiCorrectCount = ViewBindings.findChildViewById(rootView, id);
      if (tvBiyolojiCorrectCount == null) {
        break missingId;
      }

      id = R.id.tvBiyolojiWrongCount;
      TextView tvBiyolojiWrongCount = ViewBindings.findChildViewById(rootView, id);
      if (tvBiyolojiWrongCount == null) {
        break missingId;
      }

      id = R.id.tvCografya;
      TextView tvCografya = ViewBindings.findChildViewById(rootView, id);
      if (tvCografya == null) {
        break missingId;
      }

      id = R.id.tvCografyaCorrectCount;
      TextView tvCografyaCorrectCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCografyaCorrectCount == null) {
        break missingId;
      }

      id = R.id.tvCografyaWrongCount;
      TextView tvCografyaWrongCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCografyaWrongCount == null) {
        break missingId;
      }

      id = R.id.tvCorpData;
      TextView tvCorpData = ViewBindings.findChildViewById(rootView, id);
      if (tvCorpData == null) {
        break missingId;
      }

      id = R.id.tvCountryData;
      TextView tvCountryData = ViewBindings.findChildViewById(rootView, id);
      if (tvCountryData == null) {
        break missingId;
      }

      id = R.id.tvDogru0;
      TextView tvDogru0 = ViewBindings.findChildViewById(rootView, id);
      if (tvDogru0 == null) {
        break missingId;
      }

      id = R.id.tvExamName;
      TextView tvExamName = ViewBindings.findChildViewById(rootView, id);
      if (tvExamName == null) {
        break missingId;
      }

      id = R.id.tvFelsefe;
      TextView tvFelsefe = ViewBindings.findChildViewById(rootView, id);
      if (tvFelsefe == null) {
        break missingId;
      }

      id = R.id.tvFelsefeCorrectCount;
      TextView tvFelsefeCorrectCount = ViewBindings.findChildViewById(rootView, id);
      if (tvFelsefeCorrectCount == null) {
        break missingId;
      }

      id = R.id.tvFelsefeWrongCount;
      TextView tvFelsefeWrongCount = ViewBindings.findChildViewById(rootView, id);
      if (tvFelsefeWrongCount == null) {
        break missingId;
      }

      id = R.id.tvFizik;
      TextView tvFizik = ViewBindings.findChildViewById(rootView, id);
      if (tvFizik == null) {
        break missingId;
      }

      id = R.id.tvFizikCorrectCount;
      TextView tvFizikCorrectCount = ViewBindings.findChildViewById(rootView, id);
      if (tvFizikCorrectCount == null) {
        break missingId;
      }

      id = R.id.tvFizikWrongCount;
      TextView tvFizikWrongCount = ViewBindings.findChildViewById(rootView, id);
      if (tvFizikWrongCount == null) {
        break missingId;
      }

      id = R.id.tvGroupData;
      TextView tvGroupData = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupData == null) {
        break missingId;
      }

      id = R.id.tvKimya;
      TextView tvKimya = ViewBindings.findChildViewById(rootView, id);
      if (tvKimya == null) {
        break missingId;
      }

      id = R.id.tvKimyaCorrectCount;
      TextView tvKimyaCorrectCount = ViewBindings.findChildViewById(rootView, id);
      if (tvKimyaCorrectCount == null) {
        break missingId;
      }

      id = R.id.tvKimyaWrongCount;
      TextView tvKimyaWrongCount = ViewBindings.findChildViewById(rootView, id);
      if (tvKimyaWrongCount == null) {
        break missingId;
      }

      id = R.id.tvMatematik;
      TextView tvMatematik = ViewBindings.findChildViewById(rootView, id);
      if (tvMatematik == null) {
        break missingId;
      }

      id = R.id.tvMatematikCorrectCount;
      TextView tvMatematikCorrectCount = ViewBindings.findChildViewById(rootView, id);
      if (tvMatematikCorrectCount == null) {
        break missingId;
      }

      id = R.id.tvMatematikWrongCount;
      TextView tvMatematikWrongCount = ViewBindings.findChildViewById(rootView, id);
      if (tvMatematikWrongCount == null) {
        break missingId;
      }

      id = R.id.tvSchoolData;
      TextView tvSchoolData = ViewBindings.findChildViewById(rootView, id);
      if (tvSchoolData == null) {
        break missingId;
      }

      id = R.id.tvSdsPoint;
      TextView tvSdsPoint = ViewBindings.findChildViewById(rootView, id);
      if (tvSdsPoint == null) {
        break missingId;
      }

      id = R.id.tvSdsPointName;
      TextView tvSdsPointName = ViewBindings.findChildViewById(rootView, id);
      if (tvSdsPointName == null) {
        break missingId;
      }

      id = R.id.tvTarih;
      TextView tvTarih = ViewBindings.findChildViewById(rootView, id);
      if (tvTarih == null) {
        break missingId;
      }

      id = R.id.tvTarihCorrectCount;
      TextView tvTarihCorrectCount = ViewBindings.findChildViewById(rootView, id);
      if (tvTarihCorrectCount == null) {
        break missingId;
      }

      id = R.id.tvTarihWrongCount;
      TextView tvTarihWrongCount = ViewBindings.findChildViewById(rootView, id);
      if (tvTarihWrongCount == null) {
        break missingId;
      }

      id = R.id.tvTopInformation;
      TextView tvTopInformation = ViewBindings.findChildViewById(rootView, id);
      if (tvTopInformation == null) {
        break missingId;
      }

      id = R.id.tvTurkDiliVeEdebiyati;
      TextView tvTurkDiliVeEdebiyati = ViewBindings.findChildViewById(rootView, id);
      if (tvTurkDiliVeEdebiyati == null) {
        break missingId;
      }

      id = R.id.tvTurkDiliVeEdebiyatiCorrectCount;
      TextView tvTurkDiliVeEdebiyatiCorrectCount = ViewBindings.findChildViewById(rootView, id);
      if (tvTurkDiliVeEdebiyatiCorrectCount == null) {
        break missingId;
      }

      id = R.id.tvTurkDiliVeEdebiyatiWrongCount;
      TextView tvTurkDiliVeEdebiyatiWrongCount = ViewBindings.findChildViewById(rootView, id);
      if (tvTurkDiliVeEdebiyatiWrongCount == null) {
        break missingId;
      }

      // This is the last lookup; passing it means all thirty-seven children were found.
      id = R.id.tvYanlis0;
      TextView tvYanlis0 = ViewBindings.findChildViewById(rootView, id);
      if (tvYanlis0 == null) {
        break missingId;
      }

      // The root itself is never looked up but cast to LinearLayout. A root of another type
      // therefore throws ClassCastException here rather than the missing-id error.
      return new ActivitySdsTrialExamScoreAndRatingBinding((LinearLayout) rootView,
          layoutCorporationRank, layoutDatas, layoutFelsefe, tvBiyoloji, tvBiyolojiCorrectCount,
          tvBiyolojiWrongCount, tvCografya, tvCografyaCorrectCount, tvCografyaWrongCount,
          tvCorpData, tvCountryData, tvDogru0, tvExamName, tvFelsefe, tvFelsefeCorrectCount,
          tvFelsefeWrongCount, tvFizik, tvFizikCorrectCount, tvFizikWrongCount, tvGroupData,
          tvKimya, tvKimyaCorrectCount, tvKimyaWrongCount, tvMatematik, tvMatematikCorrectCount,
          tvMatematikWrongCount, tvSchoolData, tvSdsPoint, tvSdsPointName, tvTarih,
          tvTarihCorrectCount, tvTarihWrongCount, tvTopInformation, tvTurkDiliVeEdebiyati,
          tvTurkDiliVeEdebiyatiCorrectCount, tvTurkDiliVeEdebiyatiWrongCount, tvYanlis0);
    }
    // getResourceName turns the numeric id into its full resource name, in the form
    // package:id/entry. If tvYanlis0 were the first view missing, for example, the message would
    // end in id/tvYanlis0.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never get a partly bound object, and the
    // @NonNull return holds on every path that returns.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
