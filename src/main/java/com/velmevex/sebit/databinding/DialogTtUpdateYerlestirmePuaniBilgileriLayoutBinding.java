/*
 * Gives typed access to nine views of the dialog_tt_update_yerlestirme_puani_bilgileri_layout
 * layout under a LinearLayout root: six TextViews, two CheckBoxes and one EditText. inflate builds
 * the view tree and hands its root to bind. bind looks up each id in declaration order. It either
 * builds the holder through the private constructor or throws for the first id it cannot find.
 */
package com.velmevex.sebit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velmevex.sebit.R;

public final class DialogTtUpdateYerlestirmePuaniBilgileriLayoutBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, the one accessor the ViewBinding interface
   * requires.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnStartExam;

  @NonNull
  public final CheckBox dinKulturuCheckBox;

  @NonNull
  public final CheckBox lastYearPlacedCheckBox;

  @NonNull
  public final TextView obpCalculatedTextView;

  @NonNull
  public final EditText obpEditText;

  @NonNull
  public final TextView tvDKABSub;

  @NonNull
  public final TextView tvHead;

  @NonNull
  public final TextView tvLastYearPlacedSub;

  private DialogTtUpdateYerlestirmePuaniBilgileriLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnCancel, @NonNull TextView btnStartExam,
      @NonNull CheckBox dinKulturuCheckBox, @NonNull CheckBox lastYearPlacedCheckBox,
      @NonNull TextView obpCalculatedTextView, @NonNull EditText obpEditText,
      @NonNull TextView tvDKABSub, @NonNull TextView tvHead, @NonNull TextView tvLastYearPlacedSub) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnStartExam = btnStartExam;
    this.dinKulturuCheckBox = dinKulturuCheckBox;
    this.lastYearPlacedCheckBox = lastYearPlacedCheckBox;
    this.obpCalculatedTextView = obpCalculatedTextView;
    this.obpEditText = obpEditText;
    this.tvDKABSub = tvDKABSub;
    this.tvHead = tvHead;
    this.tvLastYearPlacedSub = tvLastYearPlacedSub;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTtUpdateYerlestirmePuaniBilgileriLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTtUpdateYerlestirmePuaniBilgileriLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the inflated root, which bind needs, while parent
    // still shapes its layout params. Attaching afterwards requires parent to be non-null whenever
    // attachToParent is true, since addView on null throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_tt_update_yerlestirme_puani_bilgileri_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTtUpdateYerlestirmePuaniBilgileriLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btnCancel;
      TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnStartExam;
      TextView btnStartExam = ViewBindings.findChildViewById(rootView, id);
      if (btnStartExam == null) {
        break missingId;
      }

      // findChildViewById is generic, so its result is cast to the declared type on assignment. A
      // view under this id that is not a CheckBox throws ClassCastException here instead of
      // reaching the missing-view report.
      id = R.id.dinKulturuCheckBox;
      CheckBox dinKulturuCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (dinKulturuCheckBox == null) {
        break missingId;
      }

      id = R.id.lastYearPlacedCheckBox;
      CheckBox lastYearPlacedCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (lastYearPlacedCheckBox == null) {
        break missingId;
      }

      id = R.id.obpCalculatedTextView;
      TextView obpCalculatedTextView = ViewBindings.findChildViewById(rootView, id);
      if (obpCalculatedTextView == null) {
        break missingId;
      }

      // The same rule holds for the EditText: this id must resolve to an EditText or a subclass of
      // it.
      id = R.id.obpEditText;
      EditText obpEditText = ViewBindings.findChildViewById(rootView, id);
      if (obpEditText == null) {
        break missingId;
      }

      id = R.id.tvDKABSub;
      TextView tvDKABSub = ViewBindings.findChildViewById(rootView, id);
      if (tvDKABSub == null) {
        break missingId;
      }

      id = R.id.tvHead;
      TextView tvHead = ViewBindings.findChildViewById(rootView, id);
      if (tvHead == null) {
        break missingId;
      }

      // This is the last of nine lookups, and all nine must succeed before construction. A layout
      // missing several of these ids reports only the earliest in this order; for example, missing
      // both tvHead and tvLastYearPlacedSub names tvHead.
      id = R.id.tvLastYearPlacedSub;
      TextView tvLastYearPlacedSub = ViewBindings.findChildViewById(rootView, id);
      if (tvLastYearPlacedSub == null) {
        break missingId;
      }

      return new DialogTtUpdateYerlestirmePuaniBilgileriLayoutBinding((LinearLayout) rootView,
          btnCancel, btnStartExam, dinKulturuCheckBox, lastYearPlacedCheckBox,
          obpCalculatedTextView, obpEditText, tvDKABSub, tvHead, tvLastYearPlacedSub);
    }
    // getResourceName expands the recorded int id into its package:type/entry name, so the
    // exception text names the view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
