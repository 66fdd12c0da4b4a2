/*
 * Gathers the views of the main multiple-choice question layout into one object with a field per
 * view. Besides the lettered and empty choice buttons it exposes separate correct, wrong and large
 * empty buttons of a custom choice type. inflate adds the layout's views directly into the given
 * parent and binds that parent, so the parent serves as the root. bind checks each required ID in
 * turn beneath the root and throws at the first absent one, naming it; only a complete set reaches
 * the private constructor.
 */
package com.velmevex.sebit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velmevex.sebit.CustomControl.ChoiceTextView;
import com.velmevex.sebit.CustomControl.CustomChoiceTextView;
import com.velmevex.sebit.R;

/**
 * Unlike the question form binding, this one has no nested bindings; every field is a view found
 * directly beneath the root.
 */
public final class LayoutMultipleChoiceQuestionFormMainBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ChoiceTextView choiceAButton;

  @NonNull
  public final ChoiceTextView choiceBButton;

  @NonNull
  public final ChoiceTextView choiceCButton;

  /**
   * One of the three fields of type CustomChoiceTextView rather than ChoiceTextView, so code
   * handling it cannot treat it interchangeably with the lettered buttons without a type change.
   */
  @NonNull
  public final CustomChoiceTextView choiceCorrectButton;

  @NonNull
  public final ChoiceTextView choiceDButton;

  @NonNull
  public final ChoiceTextView choiceEButton;

  @NonNull
  public final ChoiceTextView choiceEmptyButton;

  @NonNull
  public final CustomChoiceTextView choiceEmptyButtonLarge;

  @NonNull
  public final CustomChoiceTextView choiceWrongButton;

  @NonNull
  public final LinearLayout choicesBg;

  @NonNull
  public final TextView lblAcikUcluSoru;

  @NonNull
  public final LinearLayout noChoicesBg;

  /**
   * Only bind calls this, and it does so after confirming that each view is non-null.
   */
  private LayoutMultipleChoiceQuestionFormMainBinding(@NonNull View rootView,
      @NonNull ChoiceTextView choiceAButton, @NonNull ChoiceTextView choiceBButton,
      @NonNull ChoiceTextView choiceCButton, @NonNull CustomChoiceTextView choiceCorrectButton,
      @NonNull ChoiceTextView choiceDButton, @NonNull ChoiceTextView choiceEButton,
      @NonNull ChoiceTextView choiceEmptyButton,
      @NonNull CustomChoiceTextView choiceEmptyButtonLarge,
      @NonNull CustomChoiceTextView choiceWrongButton, @NonNull LinearLayout choicesBg,
      @NonNull TextView lblAcikUcluSoru, @NonNull LinearLayout noChoicesBg) {
    this.rootView = rootView;
    this.choiceAButton = choiceAButton;
    this.choiceBButton = choiceBButton;
    this.choiceCButton = choiceCButton;
    this.choiceCorrectButton = choiceCorrectButton;
    this.choiceDButton = choiceDButton;
    this.choiceEButton = choiceEButton;
    this.choiceEmptyButton = choiceEmptyButton;
    this.choiceEmptyButtonLarge = choiceEmptyButtonLarge;
    this.choiceWrongButton = choiceWrongButton;
    this.choicesBg = choicesBg;
    this.lblAcikUcluSoru = lblAcikUcluSoru;
    this.noChoicesBg = noChoicesBg;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returns the view passed to bind, which is the parent when the instance came from inflate.
    return rootView;
  }

  @NonNull
  public static LayoutMultipleChoiceQuestionFormMainBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // Runtime guard, since the @NonNull annotation alone does not stop a null from arriving.
    if (parent == null) {
        throw new NullPointerException("parent");
    }
    // Attaches the inflated views to parent and ignores the returned view, because the next line
    // binds against parent instead.
    inflater.inflate(R.layout.layout_multiple_choice_question_form_main, parent);
    return LayoutMultipleChoiceQuestionFormMainBinding.bind(parent);
  }

  @NonNull
  public static LayoutMultipleChoiceQuestionFormMainBinding bind(@NonNull View rootView) {
    // Kept outside the labeled block so the code after it can report the ID that was being looked
    // up when a view was missing.
    int id;
    // A break from any lookup jumps past the constructor call straight to the exception that
    // follows the block.
    missingId: {
      id = R.id.choiceAButton;
      // The search covers descendants of rootView and skips rootView itself.
      ChoiceTextView choiceAButton = ViewBindings.findChildViewById(rootView, id);
      if (choiceAButton == null) {
        break missingId;
      }

      id = R.id.choiceBButton;
      ChoiceTextView choiceBButton = ViewBindings.findChildViewById(rootView, id);
      if (choiceBButton == null) {
        break missingId;
      }

      id = R.id.choiceCButton;
      ChoiceTextView choiceCButton = ViewBindings.findChildViewById(rootView, id);
      if (choiceCButton == null) {
        break missingId;
      }

      // The lookups follow a fixed order, so when several views are missing the exception reports
      // only the first one in this sequence, here choiceCorrectButton before choiceDButton.
      id = R.id.choiceCorrectButton;
      CustomChoiceTextView choiceCorrectButton = ViewBindings.findChildViewById(rootView, id);
      if (choiceCorrectButton == null) {
        break missingId;
      }

      id = R.id.choiceDButton;
      ChoiceTextView choiceDButton = ViewBindings.findChildViewById(rootView, id);
      if (choiceDButton == null) {
        break missingId;
      }

      id = R.id.choiceEButton;
      ChoiceTextView choiceEButton = ViewBindings.findChildViewById(rootView, id);
      if (choiceEButton == null) {
        break missingId;
      }

      id = R.id.choiceEmptyButton;
      ChoiceTextView choiceEmptyButton = ViewBindings.findChildViewById(rootView, id);
      if (choiceEmptyButton == null) {
        break missingId;
      }

      id = R.id.choiceEmptyButtonLarge;
      CustomChoiceTextView choiceEmptyButtonLarge = ViewBindings.findChildViewById(rootView, id);
      if (choiceEmptyButtonLarge == null) {
        break missingId;
      }

      id = R.id.choiceWrongButton;
      CustomChoiceTextView choiceWrongButton = ViewBindings.findChildViewById(rootView, id);
      if (choiceWrongButton == null) {
        break missingId;
      }

      id = R.id.choicesBg;
      LinearLayout choicesBg = ViewBindings.findChildViewById(rootView, id);
      if (choicesBg == null) {
        break missingId;
      }

      id = R.id.lblAcikUcluSoru;
      TextView lblAcikUcluSoru = ViewBindings.findChildViewById(rootView, id);
      if (lblAcikUcluSoru == null) {
        break missingId;
      }

      id = R.id.noChoicesBg;
      LinearLayout noChoicesBg = ViewBindings.findChildViewById(rootView, id);
      if (noChoicesBg == null) {
        break missingId;
      }

      // Every local is known to be non-null at this point, because each null case left the block
      // earlier.
      return new LayoutMultipleChoiceQuestionFormMainBinding(rootView, choiceAButton, choiceBButton,
          choiceCButton, choiceCorrectButton, choiceDButton, choiceEButton, choiceEmptyButton,
          choiceEmptyButtonLarge, choiceWrongButton, choicesBg, lblAcikUcluSoru, noChoicesBg);
    }
    // Converts the failing numeric ID into its resource name so the message reads like
    // package:id/choiceWrongButton instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
