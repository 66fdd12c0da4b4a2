/*
 * Binds dialog_point_calculate_correct_wrong, whose root is a LinearLayout, to eight typed view
 * references. Callers reach the slider, the rfivAdd and rfivRemove controls and the text views
 * without their own id lookups. Both inflate overloads end in bind, which is the single point that
 * checks every id and constructs the binding.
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

import com.google.android.material.slider.Slider;
import com.velmevex.sebit.CustomControl.VelmevexFontImageView;
import com.velmevex.sebit.R;

/**
 * Binding for dialog_point_calculate_correct_wrong. It holds a Material Slider, two
 * VelmevexFontImageView controls, a continue TextView and labels named for max, min, title and value.
 */
public final class DialogPointCalculateCorrectWrongBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnContinue;

  /**
   * The binding only stores this reference; it sets no range, step or value on the slider.
   */
  @NonNull
  public final Slider countSlider;

  /**
   * rfivAdd and rfivRemove are project VelmevexFontImageView controls, and bind requires both ids
   * to resolve to that class.
   */
  @NonNull
  public final VelmevexFontImageView rfivAdd;

  @NonNull
  public final VelmevexFontImageView rfivRemove;

  @NonNull
  public final TextView tvMaxValue;

  @NonNull
  public final TextView tvMinValue;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvValue;

  private DialogPointCalculateCorrectWrongBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnContinue, @NonNull Slider countSlider,
      @NonNull VelmevexFontImageView rfivAdd, @NonNull VelmevexFontImageView rfivRemove,
      @NonNull TextView tvMaxValue, @NonNull TextView tvMinValue, @NonNull TextView tvTitle,
      @NonNull TextView tvValue) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.countSlider = countSlider;
    this.rfivAdd = rfivAdd;
    this.rfivRemove = rfivRemove;
    this.tvMaxValue = tvMaxValue;
    this.tvMinValue = tvMinValue;
    this.tvTitle = tvTitle;
    this.tvValue = tvValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPointCalculateCorrectWrongBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, so the root's layout_ attributes are not applied and the
    // caller places getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPointCalculateCorrectWrongBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here keeps inflation from attaching. The flag is honoured by addView below,
    // which needs a non-null parent when it is true.
    View root = inflater.inflate(R.layout.dialog_point_calculate_correct_wrong, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPointCalculateCorrectWrongBinding bind(@NonNull View rootView) {
    int id;
    // Each check breaks out of this labeled block on null, skipping the return and falling through
    // to the throw. For instance, if countSlider is missing, btnContinue is found first, id is
    // left as R.id.countSlider and the exception names it.
    missingId: {
      id = R.id.btnContinue;
      TextView btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.countSlider;
      Slider countSlider = ViewBindings.findChildViewById(rootView, id);
      if (countSlider == null) {
        break missingId;
      }

      id = R.id.rfivAdd;
      VelmevexFontImageView rfivAdd = ViewBindings.findChildViewById(rootView, id);
      if (rfivAdd == null) {
        break missingId;
      }

      id = R.id.rfivRemove;
      VelmevexFontImageView rfivRemove = ViewBindings.findChildViewById(rootView, id);
      if (rfivRemove == null) {
        break missingId;
      }

      id = R.id.tvMaxValue;
      TextView tvMaxValue = ViewBindings.findChildViewById(rootView, id);
      if (tvMaxValue == null) {
        break missingId;
      }

      id = R.id.tvMinValue;
      TextView tvMinValue = ViewBindings.findChildViewById(rootView, id);
      if (tvMinValue == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvValue;
      TextView tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      // The root cast succeeds only when the inflated layout's top view is a LinearLayout; the
      // eight found views are passed in field order.
      return new DialogPointCalculateCorrectWrongBinding((LinearLayout) rootView, btnContinue,
          countSlider, rfivAdd, rfivRemove, tvMaxValue, tvMinValue, tvTitle, tvValue);
    }
    // This line is reachable only through a break, so id is always the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
