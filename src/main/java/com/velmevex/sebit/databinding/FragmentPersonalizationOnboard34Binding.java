/*
 * Binds the views of the fragment_personalization_onboard_34 layout to typed, final fields. Both
 * inflate overloads inflate that layout, optionally add it to a parent, and pass the root to bind.
 * bind looks up 29 required children by id, one after another, and builds the object through the
 * private constructor only if all of them are present. Otherwise it throws a NullPointerException
 * naming the first id that was missing. The object holds references only, and its fields never
 * change after construction.
 */
package com.velmevex.sebit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.velmevex.sebit.R;

/**
 * A ViewBinding implementation, so its root can be reached through getRoot wherever only the
 * interface type is known.
 */
public final class FragmentPersonalizationOnboard34Binding implements ViewBinding {
  /**
   * Kept private and returned by getRoot. bind obtains it by casting the view it was given, so the
   * layout root has to be a ConstraintLayout or bind fails with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout bottomLay;

  @NonNull
  public final CardView cardView2;

  @NonNull
  public final ConstraintLayout constraintLayoutMain;

  /**
   * Required like every other field here. If this id is removed from the layout, every call to
   * bind throws, even for callers that never touch this field.
   */
  @NonNull
  public final ConstraintLayout constraintLayoutRecyclers;

  @NonNull
  public final ConstraintLayout constraintLayoutSecond;

  /**
   * The three header LinearLayouts are separate ids, each checked on its own. Renaming any of them
   * in the XML makes bind throw until this class matches again.
   */
  @NonNull
  public final LinearLayout headerLayoutAYT;

  @NonNull
  public final LinearLayout headerLayoutSDS;

  @NonNull
  public final LinearLayout headerLayoutTYT;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final MaterialCardView materialCardView;

  @NonNull
  public final ProgressBar pbForPoint;

  /**
   * Only references are stored for these RecyclerViews. Adapters and layout managers have to be
   * set by whoever uses this binding, or the lists stay empty.
   */
  @NonNull
  public final RecyclerView recyclerViewAYT;

  @NonNull
  public final RecyclerView recyclerViewSDS;

  @NonNull
  public final RecyclerView recyclerViewTYT;

  @NonNull
  public final TextView textView11;

  @NonNull
  public final TextView textView12;

  @NonNull
  public final TextView textViewAYT;

  @NonNull
  public final TextView textViewSDS;

  @NonNull
  public final TextView textViewTYT;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvDeciseWithNets;

  @NonNull
  public final TextView tvMainTargetGuidanceDescription;

  @NonNull
  public final TextView tvMainTargetGuidancePoint;

  @NonNull
  public final TextView tvNextTargetPoint;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvTargetPoint;

  /**
   * tvTotal and tvTotalPoint are distinct ids, and both must exist in the layout for bind to
   * succeed.
   */
  @NonNull
  public final TextView tvTotal;

  @NonNull
  public final TextView tvTotalPoint;

  /**
   * Typed as View, so the lookup accepts whatever view class the layout declares under R.id.view1.
   */
  @NonNull
  public final View view1;

  /**
   * Only bind calls this constructor, and only with non-null views. It performs no checks and just
   * assigns each argument to the field of the same name.
   */
  private FragmentPersonalizationOnboard34Binding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout bottomLay, @NonNull CardView cardView2,
      @NonNull ConstraintLayout constraintLayoutMain,
      @NonNull ConstraintLayout constraintLayoutRecyclers,
      @NonNull ConstraintLayout constraintLayoutSecond, @NonNull LinearLayout headerLayoutAYT,
      @NonNull LinearLayout headerLayoutSDS, @NonNull LinearLayout headerLayoutTYT,
      @NonNull ImageView imageView3, @NonNull MaterialCardView materialCardView,
      @NonNull ProgressBar pbForPoint, @NonNull RecyclerView recyclerViewAYT,
      @NonNull RecyclerView recyclerViewSDS, @NonNull RecyclerView recyclerViewTYT,
      @NonNull TextView textView11, @NonNull TextView textView12, @NonNull TextView textViewAYT,
      @NonNull TextView textViewSDS, @NonNull TextView textViewTYT, @NonNull TextView tvCancel,
      @NonNull TextView tvDeciseWithNets, @NonNull TextView tvMainTargetGuidanceDescription,
      @NonNull TextView tvMainTargetGuidancePoint, @NonNull TextView tvNextTargetPoint,
      @NonNull TextView tvSave, @NonNull TextView tvTargetPoint, @NonNull TextView tvTotal,
      @NonNull TextView tvTotalPoint, @NonNull View view1) {
    this.rootView = rootView;
    this.bottomLay = bottomLay;
    this.cardView2 = cardView2;
    this.constraintLayoutMain = constraintLayoutMain;
    this.constraintLayoutRecyclers = constraintLayoutRecyclers;
    this.constraintLayoutSecond = constraintLayoutSecond;
    this.headerLayoutAYT = headerLayoutAYT;
    this.headerLayoutSDS = headerLayoutSDS;
    this.headerLayoutTYT = headerLayoutTYT;
    this.imageView3 = imageView3;
    this.materialCardView = materialCardView;
    this.pbForPoint = pbForPoint;
    this.recyclerViewAYT = recyclerViewAYT;
    this.recyclerViewSDS = recyclerViewSDS;
    this.recyclerViewTYT = recyclerViewTYT;
    this.textView11 = textView11;
    this.textView12 = textView12;
    this.textViewAYT = textViewAYT;
    this.textViewSDS = textViewSDS;
    this.textViewTYT = textViewTYT;
    this.tvCancel = tvCancel;
    this.tvDeciseWithNets = tvDeciseWithNets;
    this.tvMainTargetGuidanceDescription = tvMainTargetGuidanceDescription;
    this.tvMainTargetGuidancePoint = tvMainTargetGuidancePoint;
    this.tvNextTargetPoint = tvNextTargetPoint;
    this.tvSave = tvSave;
    this.tvTargetPoint = tvTargetPoint;
    this.tvTotal = tvTotal;
    this.tvTotalPoint = tvTotalPoint;
    this.view1 = view1;
  }

  /**
   * Returns the same ConstraintLayout that bind received. A fragment can hand it back as its
   * content view.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPersonalizationOnboard34Binding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload: no parent and no attachment. LayoutInflater then ignores the root's
    // layout_ attributes until the view is placed in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPersonalizationOnboard34Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false as the inflater's attach flag in every case, so the result is always the
    // layout's own root. The parent argument is used only to create matching LayoutParams.
    View root = inflater.inflate(R.layout.fragment_personalization_onboard_34, parent, false);
    // Attaching is done by hand after inflation. With attachToParent true and a null parent, the
    // addView call throws a NullPointerException before bind is reached.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind looks only inside root, so attaching it first has no effect on which views are found.
    return bind(root);
  }

  @NonNull
  public static FragmentPersonalizationOnboard34Binding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // On any null lookup, break missingId jumps past this block, leaving id set to the id that
    // failed. A full success returns from inside the block, so the code after it runs only on
    // failure. Ids are tried alphabetically by field name, so with headerLayoutAYT and tvTotal
    // both missing, the message names headerLayoutAYT.
    missingId: {
      id = R.id.bottomLay;
      // The type argument comes from the declared class of the local. If the view under this id is
      // not a LinearLayout, a ClassCastException is thrown and the missing-view message is never
      // built.
      LinearLayout bottomLay = ViewBindings.findChildViewById(rootView, id);
      if (bottomLay == null) {
        break missingId;
      }

      id = R.id.cardView2;
      CardView cardView2 = ViewBindings.findChildViewById(rootView, id);
      if (cardView2 == null) {
        break missingId;
      }

      id = R.id.constraintLayoutMain;
      ConstraintLayout constraintLayoutMain = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutMain == null) {
        break missingId;
      }

      id = R.id.constraintLayoutRecyclers;
      ConstraintLayout constraintLayoutRecyclers = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutRecyclers == null) {
        break missingId;
      }

      id = R.id.constraintLayoutSecond;
      ConstraintLayout constraintLayoutSecond = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutSecond == null) {
        break missingId;
      }

      id = R.id.headerLayoutAYT;
      LinearLayout headerLayoutAYT = ViewBindings.findChildViewById(rootView, id);
      if (headerLayoutAYT == null) {
        break missingId;
      }

      id = R.id.headerLayoutSDS;
      LinearLayout headerLayoutSDS = ViewBindings.findChildViewById(rootView, id);
      if (headerLayoutSDS == null) {
        break missingId;
      }

      id = R.id.headerLayoutTYT;
      LinearLayout headerLayoutTYT = ViewBindings.findChildViewById(rootView, id);
      if (headerLayoutTYT == null) {
        break missingId;
      }

      id = R.id.imageView3;
      ImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.materialCardView;
      MaterialCardView materialCardView = ViewBindings.findChildViewById(rootView, id);
      if (materialCardView == null) {
        break missingId;
      }

      id = R.id.pbForPoint;
      ProgressBar pbForPoint = ViewBindings.findChildViewById(rootView, id);
      if (pbForPoint == null) {
        break missingId;
      }

      id = R.id.recyclerViewAYT;
      RecyclerView recyclerViewAYT = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewAYT == null) {
        break missingId;
      }

      id = R.id.recyclerViewSDS;
      RecyclerView recyclerViewSDS = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewSDS == null) {
        break missingId;
      }

      id = R.id.recyclerViewTYT;
      RecyclerView recyclerViewTYT = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewTYT == null) {
        break missingId;
      }

      id = R.id.textView11;
      TextView textView11 = ViewBindings.findChildViewById(rootView, id);
      if (textView11 == null) {
        break missingId;
      }

      id = R.id.textView12;
      TextView textView12 = ViewBindings.findChildViewById(rootView, id);
      if (textView12 == null) {
        break missingId;
      }

      id = R.id.textViewAYT;
      TextView textViewAYT = ViewBindings.findChildViewById(rootView, id);
      if (textViewAYT == null) {
        break missingId;
      }

      id = R.id.textViewSDS;
      TextView textViewSDS = ViewBindings.findChildViewById(rootView, id);
      if (textViewSDS == null) {
        break missingId;
      }

      id = R.id.textViewTYT;
      TextView textViewTYT = ViewBindings.findChildViewById(rootView, id);
      if (textViewTYT == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvDeciseWithNets;
      TextView tvDeciseWithNets = ViewBindings.findChildViewById(rootView, id);
      if (tvDeciseWithNets == null) {
        break missingId;
      }

      id = R.id.tvMainTargetGuidanceDescription;
      TextView tvMainTargetGuidanceDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvMainTargetGuidanceDescription == null) {
        break missingId;
      }

      id = R.id.tvMainTargetGuidancePoint;
      TextView tvMainTargetGuidancePoint = ViewBindings.findChildViewById(rootView, id);
      if (tvMainTargetGuidancePoint == null) {
        break missingId;
      }

      id = R.id.tvNextTargetPoint;
      TextView tvNextTargetPoint = ViewBindings.findChildViewById(rootView, id);
      if (tvNextTargetPoint == null) {
        break missingId;
      }

      id = R.id.tvSave;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tvTargetPoint;
      TextView tvTargetPoint = ViewBindings.findChildViewById(rootView, id);
      if (tvTargetPoint == null) {
        break missingId;
      }

      id = R.id.tvTotal;
      TextView tvTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTotal == null) {
        break missingId;
      }

      id = R.id.tvTotalPoint;
      TextView tvTotalPoint = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalPoint == null) {
        break missingId;
      }

      id = R.id.view1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      // Reached only when all 29 lookups are non-null. The cast of rootView is the last check that
      // can fail.
      return new FragmentPersonalizationOnboard34Binding((ConstraintLayout) rootView, bottomLay,
          cardView2, constraintLayoutMain, constraintLayoutRecyclers, constraintLayoutSecond,
          headerLayoutAYT, headerLayoutSDS, headerLayoutTYT, imageView3, materialCardView,
          pbForPoint, recyclerViewAYT, recyclerViewSDS, recyclerViewTYT, textView11, textView12,
          textViewAYT, textViewSDS, textViewTYT, tvCancel, tvDeciseWithNets,
          tvMainTargetGuidanceDescription, tvMainTargetGuidancePoint, tvNextTargetPoint, tvSave,
          tvTargetPoint, tvTotal, tvTotalPoint, view1);
    }
    // Converts the failing id into its package:type/entry resource name so the exception text
    // identifies the view. This lookup runs only when a view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here keeps both inflate overloads and bind from returning an object with unset
    // fields. Callers see the exception instead of a null binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
