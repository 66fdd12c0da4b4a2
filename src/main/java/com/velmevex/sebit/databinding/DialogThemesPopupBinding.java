/*
 * Binds the dialog_themes_popup layout to typed final fields: forty-nine required descendants of a
 * LinearLayout root. Ten colour names (blue, brick, green, lime, mustard, pink, purple, rose,
 * teal, turquoise) each contribute a ButtonWithFontIcon, a LinearLayout ending in ChosenLayout and
 * two TextViews. The rest are allButtonsLayout, the apply and cancel buttons, a title, two font
 * icons, and a theme-mode layout with its switch and info text. inflate builds the tree and
 * delegates to bind. bind finds every child, stops with a NullPointerException at the first one
 * that is absent, and otherwise calls the private constructor, which stores each view once.
 */
package com.velmevex.sebit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velmevex.sebit.CustomControl.ButtonWithFontIcon;
import com.velmevex.sebit.CustomControl.VelmevexFontImageView;
import com.velmevex.sebit.R;

/**
 * Fields are public and final, so callers read the views directly but cannot replace them; the
 * binding keeps no other state and, in this code, never reads or changes any view itself.
 */
public final class DialogThemesPopupBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot; it is the same object bind received as
   * rootView, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout allButtonsLayout;

  @NonNull
  public final TextView applyButton;

  /**
   * Each colour follows the same four-name pattern: Button, ChosenLayout, ClassroomName and Name.
   * Adding a colour means adding all four to the field list, the constructor, bind's lookups and
   * the constructor call at the end of bind, in matching positions.
   */
  @NonNull
  public final ButtonWithFontIcon blueButton;

  @NonNull
  public final LinearLayout blueChosenLayout;

  @NonNull
  public final TextView blueClassroomName;

  @NonNull
  public final TextView blueName;

  @NonNull
  public final ButtonWithFontIcon brickButton;

  @NonNull
  public final LinearLayout brickChosenLayout;

  @NonNull
  public final TextView brickClassroomName;

  @NonNull
  public final TextView brickName;

  /**
   * applyButton and cancelButton are typed as TextView, so only TextView members are reachable
   * through these fields without a cast.
   */
  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final ButtonWithFontIcon greenButton;

  @NonNull
  public final LinearLayout greenChosenLayout;

  @NonNull
  public final TextView greenClassroomName;

  @NonNull
  public final TextView greenName;

  /**
   * lightIcon and nightIcon use the custom VelmevexFontImageView type, so the view carrying each
   * id in the layout must be that class or a subclass, or bind's typed lookup fails.
   */
  @NonNull
  public final VelmevexFontImageView lightIcon;

  @NonNull
  public final ButtonWithFontIcon limeButton;

  @NonNull
  public final LinearLayout limeChosenLayout;

  @NonNull
  public final TextView limeClassroomName;

  @NonNull
  public final TextView limeName;

  @NonNull
  public final ButtonWithFontIcon mustardButton;

  @NonNull
  public final LinearLayout mustardChosenLayout;

  @NonNull
  public final TextView mustardClassroomName;

  @NonNull
  public final TextView mustardName;

  @NonNull
  public final VelmevexFontImageView nightIcon;

  @NonNull
  public final ButtonWithFontIcon pinkButton;

  @NonNull
  public final LinearLayout pinkChosenLayout;

  @NonNull
  public final TextView pinkClassroomName;

  @NonNull
  public final TextView pinkName;

  @NonNull
  public final ButtonWithFontIcon purpleButton;

  @NonNull
  public final LinearLayout purpleChosenLayout;

  @NonNull
  public final TextView purpleClassroomName;

  @NonNull
  public final TextView purpleName;

  @NonNull
  public final ButtonWithFontIcon roseButton;

  @NonNull
  public final LinearLayout roseChosenLayout;

  @NonNull
  public final TextView roseClassroomName;

  @NonNull
  public final TextView roseName;

  @NonNull
  public final ButtonWithFontIcon tealButton;

  @NonNull
  public final LinearLayout tealChosenLayout;

  @NonNull
  public final TextView tealClassroomName;

  @NonNull
  public final TextView tealName;

  @NonNull
  public final TextView themeModeInfoText;

  @NonNull
  public final LinearLayout themeModeLayout;

  /**
   * Typed as AppCompat's SwitchCompat, so the layout must declare that widget class, or a
   * subclass, for this id.
   */
  @NonNull
  public final SwitchCompat themeModeSwitch;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final ButtonWithFontIcon turquoiseButton;

  @NonNull
  public final LinearLayout turquoiseChosenLayout;

  @NonNull
  public final TextView turquoiseClassroomName;

  @NonNull
  public final TextView turquoiseName;

  /**
   * Takes fifty arguments by position, twenty-four of them TextViews and thirteen LinearLayouts.
   * Two swapped arguments of the same type still compile and would silently wire the wrong view to
   * a field, so this parameter order must stay in step with the argument order at the end of bind.
   */
  private DialogThemesPopupBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout allButtonsLayout, @NonNull TextView applyButton,
      @NonNull ButtonWithFontIcon blueButton, @NonNull LinearLayout blueChosenLayout,
      @NonNull TextView blueClassroomName, @NonNull TextView blueName,
      @NonNull ButtonWithFontIcon brickButton, @NonNull LinearLayout brickChosenLayout,
      @NonNull TextView brickClassroomName, @NonNull TextView brickName,
      @NonNull TextView cancelButton, @NonNull ButtonWithFontIcon greenButton,
      @NonNull LinearLayout greenChosenLayout, @NonNull TextView greenClassroomName,
      @NonNull TextView greenName, @NonNull VelmevexFontImageView lightIcon,
      @NonNull ButtonWithFontIcon limeButton, @NonNull LinearLayout limeChosenLayout,
      @NonNull TextView limeClassroomName, @NonNull TextView limeName,
      @NonNull ButtonWithFontIcon mustardButton, @NonNull LinearLayout mustardChosenLayout,
      @NonNull TextView mustardClassroomName, @NonNull TextView mustardName,
      @NonNull VelmevexFontImageView nightIcon, @NonNull ButtonWithFontIcon pinkButton,
      @NonNull LinearLayout pinkChosenLayout, @NonNull TextView pinkClassroomName,
      @NonNull TextView pinkName, @NonNull ButtonWithFontIcon purpleButton,
      @NonNull LinearLayout purpleChosenLayout, @NonNull TextView purpleClassroomName,
      @NonNull TextView purpleName, @NonNull ButtonWithFontIcon roseButton,
      @NonNull LinearLayout roseChosenLayout, @NonNull TextView roseClassroomName,
      @NonNull TextView roseName, @NonNull ButtonWithFontIcon tealButton,
      @NonNull LinearLayout tealChosenLayout, @NonNull TextView tealClassroomName,
      @NonNull TextView tealName, @NonNull TextView themeModeInfoText,
      @NonNull LinearLayout themeModeLayout, @NonNull SwitchCompat themeModeSwitch,
      @NonNull TextView titleTextView, @NonNull ButtonWithFontIcon turquoiseButton,
      @NonNull LinearLayout turquoiseChosenLayout, @NonNull TextView turquoiseClassroomName,
      @NonNull TextView turquoiseName) {
    // No checks happen here; the fields are non-null only because bind, the sole caller, breaks
    // out before this call if any lookup returned null.
    this.rootView = rootView;
    this.allButtonsLayout = allButtonsLayout;
    this.applyButton = applyButton;
    this.blueButton = blueButton;
    this.blueChosenLayout = blueChosenLayout;
    this.blueClassroomName = blueClassroomName;
    this.blueName = blueName;
    this.brickButton = brickButton;
    this.brickChosenLayout = brickChosenLayout;
    this.brickClassroomName = brickClassroomName;
    this.brickName = brickName;
    this.cancelButton = cancelButton;
    this.greenButton = greenButton;
    this.greenChosenLayout = greenChosenLayout;
    this.greenClassroomName = greenClassroomName;
    this.greenName = greenName;
    this.lightIcon = lightIcon;
    this.limeButton = limeButton;
    this.limeChosenLayout = limeChosenLayout;
    this.limeClassroomName = limeClassroomName;
    this.limeName = limeName;
    this.mustardButton = mustardButton;
    this.mustardChosenLayout = mustardChosenLayout;
    this.mustardClassroomName = mustardClassroomName;
    this.mustardName = mustardName;
    this.nightIcon = nightIcon;
    this.pinkButton = pinkButton;
    this.pinkChosenLayout = pinkChosenLayout;
    this.pinkClassroomName = pinkClassroomName;
    this.pinkName = pinkName;
    this.purpleButton = purpleButton;
    this.purpleChosenLayout = purpleChosenLayout;
    this.purpleClassroomName = purpleClassroomName;
    this.purpleName = purpleName;
    this.roseButton = roseButton;
    this.roseChosenLayout = roseChosenLayout;
    this.roseClassroomName = roseClassroomName;
    this.roseName = roseName;
    this.tealButton = tealButton;
    this.tealChosenLayout = tealChosenLayout;
    this.tealClassroomName = tealClassroomName;
    this.tealName = tealName;
    this.themeModeInfoText = themeModeInfoText;
    this.themeModeLayout = themeModeLayout;
    this.themeModeSwitch = themeModeSwitch;
    this.titleTextView = titleTextView;
    this.turquoiseButton = turquoiseButton;
    this.turquoiseChosenLayout = turquoiseChosenLayout;
    this.turquoiseClassroomName = turquoiseClassroomName;
    this.turquoiseName = turquoiseName;
  }

  /**
   * Returns the narrower LinearLayout type, which Java allows as a covariant override of the
   * View-returning getRoot in ViewBinding.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogThemesPopupBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater has nothing to build LayoutParams from, so the layout_
    // attributes on the root of dialog_themes_popup are not turned into LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogThemesPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached even when attachToParent is true, then attaches with addView. The returned
    // root is therefore always the inflated view itself, not parent, which is what bind must
    // receive. A true attachToParent with a null parent fails in addView with a
    // NullPointerException.
    View root = inflater.inflate(R.layout.dialog_themes_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the freshly inflated tree, so a layout missing any of the forty-nine ids makes
    // inflate itself throw instead of handing back a binding.
    return bind(root);
  }

  @NonNull
  public static DialogThemesPopupBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported by its id.
    int id;
    // Ids are checked in alphabetical order of their names, from allButtonsLayout to
    // turquoiseName, so when several are missing the message names the alphabetically first. For
    // example, with both cancelButton and tealName absent, it reports cancelButton.
    missingId: {
      id = R.id.allButtonsLayout;
      // findChildViewById searches the views below rootView, not rootView itself, so the root's
      // own id can never satisfy one of these lookups.
      LinearLayout allButtonsLayout = ViewBindings.findChildViewById(rootView, id);
      if (allButtonsLayout == null) {
        break missingId;
      }

      id = R.id.applyButton;
      TextView applyButton = ViewBindings.findChildViewById(rootView, id);
      if (applyButton == null) {
        break missingId;
      }

      id = R.id.blueButton;
      // The generic result is cast to the local's declared type, so a view with this id but of
      // another class throws ClassCastException here and never reaches the missing-id message.
      ButtonWithFontIcon blueButton = ViewBindings.findChildViewById(rootView, id);
      if (blueButton == null) {
        break missingId;
      }

      id = R.id.blueChosenLayout;
      LinearLayout blueChosenLayout = ViewBindings.findChildViewById(rootView, id);
      if (blueChosenLayout == null) {
        break missingId;
      }

      id = R.id.blueClassroomName;
      TextView blueClassroomName = ViewBindings.findChildViewById(rootView, id);
      if (blueClassroomName == null) {
        break missingId;
      }

      id = R.id.blueName;
      TextView blueName = ViewBindings.findChildViewById(rootView, id);
      if (blueName == null) {
        break missingId;
      }

      id = R.id.brickButton;
      ButtonWithFontIcon brickButton = ViewBindings.findChildViewById(rootView, id);
      if (brickButton == null) {
        break missingId;
      }

      id = R.id.brickChosenLayout;
      LinearLayout brickChosenLayout = ViewBindings.findChildViewById(rootView, id);
      if (brickChosenLayout == null) {
        break missingId;
      }

      id = R.id.brickClassroomName;
      TextView brickClassroomName = ViewBindings.findChildViewById(rootView, id);
      if (brickClassroomName == null) {
        break missingId;
      }

      id = R.id.brickName;
      TextView brickName = ViewBindings.findChildViewById(rootView, id);
      if (brickName == null) {
        break missingId;
      }

      id = R.id.cancelButton;
      TextView cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.greenButton;
      ButtonWithFontIcon greenButton = ViewBindings.findChildViewById(rootView, id);
      if (greenButton == null) {
        break missingId;
      }

      id = R.id.greenChosenLayout;
      LinearLayout greenChosenLayout = ViewBindings.findChildViewById(rootView, id);
      if (greenChosenLayout == null) {
        break missingId;
      }

      id = R.id.greenClassroomName;
      TextView greenClassroomName = ViewBindings.findChildViewById(rootView, id);
      if (greenClassroomName == null) {
        break missingId;
      }

      id = R.id.greenName;
      TextView greenName = ViewBindings.findChildViewById(rootView, id);
      if (greenName == null) {
        break missingId;
      }

      id = R.id.lightIcon;
      VelmevexFontImageView lightIcon = ViewBindings.findChildViewById(rootView, id);
      if (lightIcon == null) {
        break missingId;
      }

      id = R.id.limeButton;
      ButtonWithFontIcon limeButton = ViewBindings.findChildViewById(rootView, id);
      if (limeButton == null) {
        break missingId;
      }

      id = R.id.limeChosenLayout;
      LinearLayout limeChosenLayout = ViewBindings.findChildViewById(rootView, id);
      if (limeChosenLayout == null) {
        break missingId;
      }

      id = R.id.limeClassroomName;
      TextView limeClassroomName = ViewBindings.findChildViewById(rootView, id);
      if (limeClassroomName == null) {
        break missingId;
      }

      id = R.id.limeName;
      TextView limeName = ViewBindings.findChildViewById(rootView, id);
      if (limeName == null) {
        break missingId;
      }

      id = R.id.mustardButton;
      ButtonWithFontIcon mustardButton = ViewBindings.findChildViewById(rootView, id);
      if (mustardButton == null) {
        break missingId;
      }

      id = R.id.mustardChosenLayout;
      LinearLayout mustardChosenLayout = ViewBindings.findChildViewById(rootView, id);
      if (mustardChosenLayout == null) {
        break missingId;
      }

      id = R.id.mustardClassroomName;
      TextView mustardClassroomName = ViewBindings.findChildViewById(rootView, id);
      if (mustardClassroomName == null) {
        break missingId;
      }

      id = R.id.mustardName;
      TextView mustardName = ViewBindings.findChildViewById(rootView, id);
      if (mustardName == null) {
        break missingId;
      }

      id = R.id.nightIcon;
      VelmevexFontImageView nightIcon = ViewBindings.findChildViewById(rootView, id);
      if (nightIcon == null) {
        break missingId;
      }

      id = R.id.pinkButton;
      ButtonWithFontIcon pinkButton = ViewBindings.findChildViewById(rootView, id);
      if (pinkButton == null) {
        break missingId;
      }

      id = R.id.pinkChosenLayout;
      LinearLayout pinkChosenLayout = ViewBindings.findChildViewById(rootView, id);
      if (pinkChosenLayout == null) {
        break missingId;
      }

      id = R.id.pinkClassroomName;
      TextView pinkClassroomName = ViewBindings.findChildViewById(rootView, id);
      if (pinkClassroomName == null) {
        break missingId;
      }

      id = R.id.pinkName;
      TextView pinkName = ViewBindings.findChildViewById(rootView, id);
      if (pinkName == null) {
        break missingId;
      }

      id = R.id.purpleButton;
      ButtonWithFontIcon purpleButton = ViewBindings.findChildViewById(rootView, id);
      if (purpleButton == null) {
        break missingId;
      }

      id = R.id.purpleChosenLayout;
      LinearLayout purpleChosenLayout = ViewBindings.findChildViewById(rootView, id);
      if (purpleChosenLayout == null) {
        break missingId;
      }

      id = R.id.purpleClassroomName;
      TextView purpleClassroomName = ViewBindings.findChildViewById(rootView, id);
      if (purpleClassroomName == null) {
        break missingId;
      }

      id = R.id.purpleName;
      TextView purpleName = ViewBindings.findChildViewById(rootView, id);
      if (purpleName == null) {
        break missingId;
      }

      id = R.id.roseButton;
      ButtonWithFontIcon roseButton = ViewBindings.findChildViewById(rootView, id);
      if (roseButton == null) {
        break missingId;
      }

      id = R.id.roseChosenLayout;
      LinearLayout roseChosenLayout = ViewBindings.findChildViewById(rootView, id);
      if (roseChosenLayout == null) {
        break missingId;
      }

      id = R.id.roseClassroomName;
      TextView roseClassroomName = ViewBindings.findChildViewById(rootView, id);
      if (roseClassroomName == null) {
        break missingId;
      }

      id = R.id.roseName;
      TextView roseName = ViewBindings.findChildViewById(rootView, id);
      if (roseName == null) {
        break missingId;
      }

      id = R.id.tealButton;
      ButtonWithFontIcon tealButton = ViewBindings.findChildViewById(rootView, id);
      if (tealButton == null) {
        break missingId;
      }

      id = R.id.tealChosenLayout;
      LinearLayout tealChosenLayout = ViewBindings.findChildViewById(rootView, id);
      if (tealChosenLayout == null) {
        break missingId;
      }

      id = R.id.tealClassroomName;
      TextView tealClassroomName = ViewBindings.findChildViewById(rootView, id);
      if (tealClassroomName == null) {
        break missingId;
      }

      id = R.id.tealName;
      TextView tealName = ViewBindings.findChildViewById(rootView, id);
      if (tealName == null) {
        break missingId;
      }

      id = R.id.themeModeInfoText;
      TextView themeModeInfoText = ViewBindings.findChildViewById(rootView, id);
      if (themeModeInfoText == null) {
        break missingId;
      }

      id = R.id.themeModeLayout;
      LinearLayout themeModeLayout = ViewBindings.findChildViewById(rootView, id);
      if (themeModeLayout == null) {
        break missingId;
      }

      id = R.id.themeModeSwitch;
      // The search goes by id across all descendants, so where this switch sits in the tree,
      // inside themeModeLayout or elsewhere, does not affect the lookup.
      SwitchCompat themeModeSwitch = ViewBindings.findChildViewById(rootView, id);
      if (themeModeSwitch == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.turquoiseButton;
      ButtonWithFontIcon turquoiseButton = ViewBindings.findChildViewById(rootView, id);
      if (turquoiseButton == null) {
        break missingId;
      }

      id = R.id.turquoiseChosenLayout;
      LinearLayout turquoiseChosenLayout = ViewBindings.findChildViewById(rootView, id);
      if (turquoiseChosenLayout == null) {
        break missingId;
      }

      id = R.id.turquoiseClassroomName;
      TextView turquoiseClassroomName = ViewBindings.findChildViewById(rootView, id);
      if (turquoiseClassroomName == null) {
        break missingId;
      }

      id = R.id.turquoiseName;
      TextView turquoiseName = ViewBindings.findChildViewById(rootView, id);
      if (turquoiseName == null) {
        break missingId;
      }

      // Reached only when all forty-nine lookups returned non-null. The LinearLayout cast comes
      // after every child was found, so a root of another type throws ClassCastException only at
      // this last step.
      return new DialogThemesPopupBinding((LinearLayout) rootView, allButtonsLayout, applyButton,
          blueButton, blueChosenLayout, blueClassroomName, blueName, brickButton,
          brickChosenLayout, brickClassroomName, brickName, cancelButton, greenButton,
          greenChosenLayout, greenClassroomName, greenName, lightIcon, limeButton,
          limeChosenLayout, limeClassroomName, limeName, mustardButton, mustardChosenLayout,
          mustardClassroomName, mustardName, nightIcon, pinkButton, pinkChosenLayout,
          pinkClassroomName, pinkName, purpleButton, purpleChosenLayout, purpleClassroomName,
          purpleName, roseButton, roseChosenLayout, roseClassroomName, roseName, tealButton,
          tealChosenLayout, tealClassroomName, tealName, themeModeInfoText, themeModeLayout,
          themeModeSwitch, titleTextView, turquoiseButton, turquoiseChosenLayout,
          turquoiseClassroomName, turquoiseName);
    }
    // getResourceName turns the numeric id into its full package:id/name form, so the message ends
    // with something like :id/tealName. If the id is unknown to these resources, it throws
    // Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null means callers of bind and inflate never receive a partly
    // filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
