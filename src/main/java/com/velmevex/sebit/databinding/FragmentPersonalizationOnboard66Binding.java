/*
 * Inflates or wraps the fragment_personalization_onboard_66 layout, whose root is a MotionLayout,
 * and exposes 28 of its views as final fields. Both inflate overloads lead into bind. bind looks
 * up each child by resource ID in a fixed order and hands them all to the private constructor, so
 * any instance holds a full set of non-null references. The first ID not found aborts binding with
 * a NullPointerException naming that ID, and no partial binding is returned. The object holds no
 * state beyond these view references.
 */
package com.velmevex.sebit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.velmevex.sebit.CustomControl.VelmevexFontImageView;
import com.velmevex.sebit.R;

/**
 * Binds fragment_personalization_onboard_66.
 */
public final class FragmentPersonalizationOnboard66Binding implements ViewBinding {
  /**
   * The inflated root that getRoot returns; bind casts the same root for this field and for
   * motionLayout, so both refer to one object.
   */
  @NonNull
  private final MotionLayout rootView;

  /**
   * Each public view field is filled by bind from a child with the same-named ID and is non-null
   * once the object exists; the fields are final, so binding a different view tree needs a new
   * instance.
   */
  @NonNull
  public final LinearLayout layoutStateOne;

  @NonNull
  public final LinearLayout layoutStateTwo;

  @NonNull
  public final LinearLayout layoutTarget3;

  @NonNull
  public final LinearLayout layoutTarget4;

  @NonNull
  public final LinearLayout layoutTarget5;

  @NonNull
  public final LinearLayout layoutTarget6;

  @NonNull
  public final LinearLayout layoutTarget7;

  @NonNull
  public final LinearLayout layoutTarget8;

  @NonNull
  public final MaterialCardView materialCardView;

  @NonNull
  public final MaterialCardView materialCardView1;

  @NonNull
  public final MaterialCardView materialCardView2;

  @NonNull
  public final MaterialCardView materialCardView3;

  @NonNull
  public final MaterialCardView materialCardView4;

  @NonNull
  public final MaterialCardView materialCardView5;

  @NonNull
  public final MaterialCardView materialCardView6;

  @NonNull
  public final MaterialCardView materialCardView7;

  @NonNull
  public final MaterialCardView materialCardView8;

  /**
   * Not looked up by ID: bind assigns the root itself here, because ViewBindings.findChildViewById
   * searches only beneath the root and would never match it.
   */
  @NonNull
  public final MotionLayout motionLayout;

  /**
   * A view with this ID that is not a VelmevexFontImageView fails in bind with a
   * ClassCastException at the assignment, not with the missing-ID error.
   */
  @NonNull
  public final VelmevexFontImageView rfiv1;

  @NonNull
  public final VelmevexFontImageView rfiv2;

  @NonNull
  public final VelmevexFontImageView rfiv3;

  @NonNull
  public final VelmevexFontImageView rfiv4;

  @NonNull
  public final VelmevexFontImageView rfiv5;

  @NonNull
  public final VelmevexFontImageView rfiv6;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvMainTargetGuidancePoint;

  @NonNull
  public final TextView tvMainTargetGuidancePoint1;

  @NonNull
  public final TextView tvOkay;

  /**
   * Private, so instances come only from bind, which ensures that every argument is non-null and
   * that rootView and motionLayout are the same view.
   */
  private FragmentPersonalizationOnboard66Binding(@NonNull MotionLayout rootView,
      @NonNull LinearLayout layoutStateOne, @NonNull LinearLayout layoutStateTwo,
      @NonNull LinearLayout layoutTarget3, @NonNull LinearLayout layoutTarget4,
      @NonNull LinearLayout layoutTarget5, @NonNull LinearLayout layoutTarget6,
      @NonNull LinearLayout layoutTarget7, @NonNull LinearLayout layoutTarget8,
      @NonNull MaterialCardView materialCardView, @NonNull MaterialCardView materialCardView1,
      @NonNull MaterialCardView materialCardView2, @NonNull MaterialCardView materialCardView3,
      @NonNull MaterialCardView materialCardView4, @NonNull MaterialCardView materialCardView5,
      @NonNull MaterialCardView materialCardView6, @NonNull MaterialCardView materialCardView7,
      @NonNull MaterialCardView materialCardView8, @NonNull MotionLayout motionLayout,
      @NonNull VelmevexFontImageView rfiv1, @NonNull VelmevexFontImageView rfiv2,
      @NonNull VelmevexFontImageView rfiv3, @NonNull VelmevexFontImageView rfiv4,
      @NonNull VelmevexFontImageView rfiv5, @NonNull VelmevexFontImageView rfiv6,
      @NonNull TextView tvDescription, @NonNull TextView tvMainTargetGuidancePoint,
      @NonNull TextView tvMainTargetGuidancePoint1, @NonNull TextView tvOkay) {
    this.rootView = rootView;
    this.layoutStateOne = layoutStateOne;
    this.layoutStateTwo = layoutStateTwo;
    this.layoutTarget3 = layoutTarget3;
    this.layoutTarget4 = layoutTarget4;
    this.layoutTarget5 = layoutTarget5;
    this.layoutTarget6 = layoutTarget6;
    this.layoutTarget7 = layoutTarget7;
    this.layoutTarget8 = layoutTarget8;
    this.materialCardView = materialCardView;
    this.materialCardView1 = materialCardView1;
    this.materialCardView2 = materialCardView2;
    this.materialCardView3 = materialCardView3;
    this.materialCardView4 = materialCardView4;
    this.materialCardView5 = materialCardView5;
    this.materialCardView6 = materialCardView6;
    this.materialCardView7 = materialCardView7;
    this.materialCardView8 = materialCardView8;
    this.motionLayout = motionLayout;
    this.rfiv1 = rfiv1;
    this.rfiv2 = rfiv2;
    this.rfiv3 = rfiv3;
    this.rfiv4 = rfiv4;
    this.rfiv5 = rfiv5;
    this.rfiv6 = rfiv6;
    this.tvDescription = tvDescription;
    this.tvMainTargetGuidancePoint = tvMainTargetGuidancePoint;
    this.tvMainTargetGuidancePoint1 = tvMainTargetGuidancePoint1;
    this.tvOkay = tvOkay;
  }

  /**
   * Returns the root typed as MotionLayout rather than View, so callers can use MotionLayout
   * methods without casting.
   */
  @Override
  @NonNull
  public MotionLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the layout_ attributes on the root element have
   * no ViewGroup to build LayoutParams from until the root is added somewhere.
   */
  @NonNull
  public static FragmentPersonalizationOnboard66Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; with true and a null parent, the addView
   * call throws a NullPointerException.
   */
  @NonNull
  public static FragmentPersonalizationOnboard66Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false so the inflater returns the layout's own root instead of parent; a
    // non-null parent still supplies the root's LayoutParams.
    View root = inflater.inflate(R.layout.fragment_personalization_onboard_66, parent, false);
    // Attaching by hand afterwards keeps root pointing at the inflated MotionLayout, which bind
    // needs.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if a lookup fails the exception is thrown while the root is
    // already a child of parent.
    return bind(root);
  }

  /**
   * Accepts an already inflated view of this layout. A root of another type fails with either a
   * missing-ID NullPointerException or a ClassCastException, depending on how far the lookups get.
   */
  @NonNull
  public static FragmentPersonalizationOnboard66Binding bind(@NonNull View rootView) {
    // Holds the ID of the current lookup so that the code after the block knows which view was
    // missing when a break happens.
    int id;
    // The labeled block acts as a forward jump: any lookup that returns null breaks out to the
    // error path, and only a run in which all 27 lookups succeed reaches the return inside. For
    // example, if layoutTarget5 is absent, id is still R.id.layoutTarget5 at the break, and the
    // lookups from layoutTarget6 onward never run.
    missingId: {
      id = R.id.layoutStateOne;
      LinearLayout layoutStateOne = ViewBindings.findChildViewById(rootView, id);
      if (layoutStateOne == null) {
        break missingId;
      }

      id = R.id.layoutStateTwo;
      LinearLayout layoutStateTwo = ViewBindings.findChildViewById(rootView, id);
      if (layoutStateTwo == null) {
        break missingId;
      }

      id = R.id.layoutTarget3;
      LinearLayout layoutTarget3 = ViewBindings.findChildViewById(rootView, id);
      if (layoutTarget3 == null) {
        break missingId;
      }

      id = R.id.layoutTarget4;
      LinearLayout layoutTarget4 = ViewBindings.findChildViewById(rootView, id);
      if (layoutTarget4 == null) {
        break missingId;
      }

      id = R.id.layoutTarget5;
      LinearLayout layoutTarget5 = ViewBindings.findChildViewById(rootView, id);
      if (layoutTarget5 == null) {
        break missingId;
      }

      id = R.id.layoutTarget6;
      LinearLayout layoutTarget6 = ViewBindings.findChildViewById(rootView, id);
      if (layoutTarget6 == null) {
        break missingId;
      }

      id = R.id.layoutTarget7;
      LinearLayout layoutTarget7 = ViewBindings.findChildViewById(rootView, id);
      if (layoutTarget7 == null) {
        break missingId;
      }

      id = R.id.layoutTarget8;
      LinearLayout layoutTarget8 = ViewBindings.findChildViewById(rootView, id);
      if (layoutTarget8 == null) {
        break missingId;
      }

      id = R.id.materialCardView;
      MaterialCardView materialCardView = ViewBindings.findChildViewById(rootView, id);
      if (materialCardView == null) {
        break missingId;
      }

      id = R.id.materialCardView1;
      MaterialCardView materialCardView1 = ViewBindings.findChildViewById(rootView, id);
      if (materialCardView1 == null) {
        break missingId;
      }

      id = R.id.materialCardView2;
      MaterialCardView materialCardView2 = ViewBindings.findChildViewById(rootView, id);
      if (materialCardView2 == null) {
        break missingId;
      }

      id = R.id.materialCardView3;
      MaterialCardView materialCardView3 = ViewBindings.findChildViewById(rootView, id);
      if (materialCardView3 == null) {
        break missingId;
      }

      id = R.id.materialCardView4;
      MaterialCardView materialCardView4 = ViewBindings.findChildViewById(rootView, id);
      if (materialCardView4 == null) {
        break missingId;
      }

      id = R.id.materialCardView5;
      MaterialCardView materialCardView5 = ViewBindings.findChildViewById(rootView, id);
      if (materialCardView5 == null) {
        break missingId;
      }

      id = R.id.materialCardView6;
      MaterialCardView materialCardView6 = ViewBindings.findChildViewById(rootView, id);
      if (materialCardView6 == null) {
        break missingId;
      }

      id = R.id.materialCardView7;
      MaterialCardView materialCardView7 = ViewBindings.findChildViewById(rootView, id);
      if (materialCardView7 == null) {
        break missingId;
      }

      id = R.id.materialCardView8;
      MaterialCardView materialCardView8 = ViewBindings.findChildViewById(rootView, id);
      if (materialCardView8 == null) {
        break missingId;
      }

      // Sits between the card lookups and the rfiv lookups; it cannot fail for a missing ID, only
      // with a ClassCastException if the root is another ViewGroup type.
      MotionLayout motionLayout = (MotionLayout) rootView;

      id = R.id.rfiv1;
      VelmevexFontImageView rfiv1 = ViewBindings.findChildViewById(rootView, id);
      if (rfiv1 == null) {
        break missingId;
      }

      id = R.id.rfiv2;
      VelmevexFontImageView rfiv2 = ViewBindings.findChildViewById(rootView, id);
      if (rfiv2 == null) {
        break missingId;
      }

      id = R.id.rfiv3;
      VelmevexFontImageView rfiv3 = ViewBindings.findChildViewById(rootView, id);
      if (rfiv3 == null) {
        break missingId;
      }

      id = R.id.rfiv4;
      VelmevexFontImageView rfiv4 = ViewBindings.findChildViewById(rootView, id);
      if (rfiv4 == null) {
        break missingId;
      }

      id = R.id.rfiv5;
      VelmevexFontImageView rfiv5 = ViewBindings.findChildViewById(rootView, id);
      if (rfiv5 == null) {
        break missingId;
      }

      id = R.id.rfiv6;
      VelmevexFontImageView rfiv6 = ViewBindings.findChildViewById(rootView, id);
      if (rfiv6 == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvMainTargetGuidancePoint;
      TextView tvMainTargetGuidancePoint = ViewBindings.findChildViewById(rootView, id);
      if (tvMainTargetGuidancePoint == null) {
        break missingId;
      }

      id = R.id.tvMainTargetGuidancePoint1;
      TextView tvMainTargetGuidancePoint1 = ViewBindings.findChildViewById(rootView, id);
      if (tvMainTargetGuidancePoint1 == null) {
        break missingId;
      }

      id = R.id.tvOkay;
      TextView tvOkay = ViewBindings.findChildViewById(rootView, id);
      if (tvOkay == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter order exactly; many parameters share
      // a type, so a swap would still compile and bind views to the wrong fields.
      return new FragmentPersonalizationOnboard66Binding((MotionLayout) rootView, layoutStateOne,
          layoutStateTwo, layoutTarget3, layoutTarget4, layoutTarget5, layoutTarget6, layoutTarget7,
          layoutTarget8, materialCardView, materialCardView1, materialCardView2, materialCardView3,
          materialCardView4, materialCardView5, materialCardView6, materialCardView7,
          materialCardView8, motionLayout, rfiv1, rfiv2, rfiv3, rfiv4, rfiv5, rfiv6, tvDescription,
          tvMainTargetGuidancePoint, tvMainTargetGuidancePoint1, tvOkay);
    }
    // getResourceName turns the numeric ID into its full package:type/entry name, ending for
    // instance in id/tvOkay, so the message names the view; it throws Resources.NotFoundException
    // if the ID has no name.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so callers need no try block, and a layout mismatch shows up as a
    // crash at inflate or bind time.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
