/*
 * Holds direct references to the views of the multiple-choice question form so callers can reach
 * each one without repeated lookups. inflate places the form's views straight into a given parent
 * and then passes that same parent to bind, so the parent becomes the binding's root. bind looks
 * up every required ID beneath the root in a fixed order and gives up at the first one it cannot
 * find, throwing with that ID's resource name. Only when all lookups succeed does it call the
 * private constructor. The play and send buttons are exposed as their own nested binding objects
 * rather than as raw views.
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
import com.velmevex.sebit.CustomControl.VelmevexFontImageView;
import com.velmevex.sebit.CustomControl.SquareRelativeLayout;
import com.velmevex.sebit.R;

/**
 * Every public field is final and non-null once constructed, because the only way to build an
 * instance is through bind, which refuses to finish while any view is absent.
 */
public final class LayoutMultipleChoiceQuestionFormBinding implements ViewBinding {
  /**
   * The view the lookups searched beneath; when created through inflate this is the caller's
   * parent, not a view taken from the form layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ChoiceTextView choiceAButton;

  @NonNull
  public final ChoiceTextView choiceBButton;

  @NonNull
  public final ChoiceTextView choiceCButton;

  @NonNull
  public final ChoiceTextView choiceDButton;

  @NonNull
  public final ChoiceTextView choiceEButton;

  @NonNull
  public final ChoiceTextView choiceEmptyButton;

  @NonNull
  public final LinearLayout choicesBg;

  @NonNull
  public final VelmevexFontImageView iconWarning;

  @NonNull
  public final LinearLayout layChoices;

  @NonNull
  public final LinearLayout layWarningBg;

  @NonNull
  public final TextView lblAcikUcluSoru;

  @NonNull
  public final TextView lblWarning;

  @NonNull
  public final LinearLayout noChoicesBg;

  @NonNull
  public final SquareRelativeLayout playButtonContainer;

  @NonNull
  public final SquareRelativeLayout questionOrderContainer;

  @NonNull
  public final TextView questionOrderTextView;

  /**
   * Holds the nested binding for the play button, built from the view with this ID, so its inner
   * views are reached through this object rather than through a plain View.
   */
  @NonNull
  public final LayoutQuestionFormVideoButtonBinding questionPlayButton;

  /**
   * Like questionPlayButton, this is a nested binding wrapping the view found under the send
   * button's ID.
   */
  @NonNull
  public final LayoutQuestionFormSendButtonBinding questionSendButton;

  @NonNull
  public final SquareRelativeLayout questionSendButtonContainer;

  @NonNull
  public final VelmevexFontImageView questionStatusIcon;

  /**
   * Private so that instances come only from bind, which has already checked every argument
   * against null before calling here.
   */
  private LayoutMultipleChoiceQuestionFormBinding(@NonNull View rootView,
      @NonNull ChoiceTextView choiceAButton, @NonNull ChoiceTextView choiceBButton,
      @NonNull ChoiceTextView choiceCButton, @NonNull ChoiceTextView choiceDButton,
      @NonNull ChoiceTextView choiceEButton, @NonNull ChoiceTextView choiceEmptyButton,
      @NonNull LinearLayout choicesBg, @NonNull VelmevexFontImageView iconWarning,
      @NonNull LinearLayout layChoices, @NonNull LinearLayout layWarningBg,
      @NonNull TextView lblAcikUcluSoru, @NonNull TextView lblWarning,
      @NonNull LinearLayout noChoicesBg, @NonNull SquareRelativeLayout playButtonContainer,
      @NonNull SquareRelativeLayout questionOrderContainer, @NonNull TextView questionOrderTextView,
      @NonNull LayoutQuestionFormVideoButtonBinding questionPlayButton,
      @NonNull LayoutQuestionFormSendButtonBinding questionSendButton,
      @NonNull SquareRelativeLayout questionSendButtonContainer,
      @NonNull VelmevexFontImageView questionStatusIcon) {
    this.rootView = rootView;
    this.choiceAButton = choiceAButton;
    this.choiceBButton = choiceBButton;
    this.choiceCButton = choiceCButton;
    this.choiceDButton = choiceDButton;
    this.choiceEButton = choiceEButton;
    this.choiceEmptyButton = choiceEmptyButton;
    this.choicesBg = choicesBg;
    this.iconWarning = iconWarning;
    this.layChoices = layChoices;
    this.layWarningBg = layWarningBg;
    this.lblAcikUcluSoru = lblAcikUcluSoru;
    this.lblWarning = lblWarning;
    this.noChoicesBg = noChoicesBg;
    this.playButtonContainer = playButtonContainer;
    this.questionOrderContainer = questionOrderContainer;
    this.questionOrderTextView = questionOrderTextView;
    this.questionPlayButton = questionPlayButton;
    this.questionSendButton = questionSendButton;
    this.questionSendButtonContainer = questionSendButtonContainer;
    this.questionStatusIcon = questionStatusIcon;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returns whatever view bind received, so for an instance made by inflate this is the parent
    // that was passed in.
    return rootView;
  }

  @NonNull
  public static LayoutMultipleChoiceQuestionFormBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // The @NonNull annotation is not enforced at runtime, so a caller could still pass null; this
    // check fails at once with a message naming the argument.
    if (parent == null) {
        throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the new views to parent, and its return value is dropped
    // because binding is done against parent itself; calling this twice on one parent adds a
    // second copy of the form.
    inflater.inflate(R.layout.layout_multiple_choice_question_form, parent);
    // Because the form's views now sit inside parent, bind can find them by searching beneath
    // parent.
    return LayoutMultipleChoiceQuestionFormBinding.bind(parent);
  }

  @NonNull
  public static LayoutMultipleChoiceQuestionFormBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after any break the failure path still knows
    // which ID was being looked up last.
    int id;
    // Each failed lookup breaks out of this block, skipping every later lookup and the
    // constructor, and falls through to the exception below.
    missingId: {
      id = R.id.choiceAButton;
      // findChildViewById searches the views beneath rootView but not rootView itself, so a root
      // carrying this ID would not satisfy the lookup.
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

      id = R.id.choicesBg;
      LinearLayout choicesBg = ViewBindings.findChildViewById(rootView, id);
      if (choicesBg == null) {
        break missingId;
      }

      id = R.id.iconWarning;
      VelmevexFontImageView iconWarning = ViewBindings.findChildViewById(rootView, id);
      if (iconWarning == null) {
        break missingId;
      }

      id = R.id.layChoices;
      LinearLayout layChoices = ViewBindings.findChildViewById(rootView, id);
      if (layChoices == null) {
        break missingId;
      }

      id = R.id.layWarningBg;
      LinearLayout layWarningBg = ViewBindings.findChildViewById(rootView, id);
      if (layWarningBg == null) {
        break missingId;
      }

      id = R.id.lblAcikUcluSoru;
      TextView lblAcikUcluSoru = ViewBindings.findChildViewById(rootView, id);
      if (lblAcikUcluSoru == null) {
        break missingId;
      }

      id = R.id.lblWarning;
      TextView lblWarning = ViewBindings.findChildViewById(rootView, id);
      if (lblWarning == null) {
        break missingId;
      }

      id = R.id.noChoicesBg;
      LinearLayout noChoicesBg = ViewBindings.findChildViewById(rootView, id);
      if (noChoicesBg == null) {
        break missingId;
      }

      id = R.id.playButtonContainer;
      SquareRelativeLayout playButtonContainer = ViewBindings.findChildViewById(rootView, id);
      if (playButtonContainer == null) {
        break missingId;
      }

      id = R.id.questionOrderContainer;
      SquareRelativeLayout questionOrderContainer = ViewBindings.findChildViewById(rootView, id);
      if (questionOrderContainer == null) {
        break missingId;
      }

      id = R.id.questionOrderTextView;
      TextView questionOrderTextView = ViewBindings.findChildViewById(rootView, id);
      if (questionOrderTextView == null) {
        break missingId;
      }

      id = R.id.questionPlayButton;
      // Looked up as a plain View because the typed access to its contents comes from the nested
      // binding created on the next lines.
      View questionPlayButton = ViewBindings.findChildViewById(rootView, id);
      if (questionPlayButton == null) {
        break missingId;
      }
      // Wraps the found view in its own binding; the resulting object, not the view, is what gets
      // stored in the questionPlayButton field.
      LayoutQuestionFormVideoButtonBinding binding_questionPlayButton = LayoutQuestionFormVideoButtonBinding.bind(questionPlayButton);

      id = R.id.questionSendButton;
      View questionSendButton = ViewBindings.findChildViewById(rootView, id);
      if (questionSendButton == null) {
        break missingId;
      }
      LayoutQuestionFormSendButtonBinding binding_questionSendButton = LayoutQuestionFormSendButtonBinding.bind(questionSendButton);

      id = R.id.questionSendButtonContainer;
      SquareRelativeLayout questionSendButtonContainer = ViewBindings.findChildViewById(rootView, id);
      if (questionSendButtonContainer == null) {
        break missingId;
      }

      id = R.id.questionStatusIcon;
      VelmevexFontImageView questionStatusIcon = ViewBindings.findChildViewById(rootView, id);
      if (questionStatusIcon == null) {
        break missingId;
      }

      // Reached only if no lookup broke out, so every argument here is non-null; constructor
      // argument order must match the parameter list exactly since several share a type.
      return new LayoutMultipleChoiceQuestionFormBinding(rootView, choiceAButton, choiceBButton,
          choiceCButton, choiceDButton, choiceEButton, choiceEmptyButton, choicesBg, iconWarning,
          layChoices, layWarningBg, lblAcikUcluSoru, lblWarning, noChoicesBg, playButtonContainer,
          questionOrderContainer, questionOrderTextView, binding_questionPlayButton,
          binding_questionSendButton, questionSendButtonContainer, questionStatusIcon);
    }
    // id still holds the ID whose lookup failed; for example, if choiceAButton is found but
    // choiceBButton is not, the message names choiceBButton in the usual package:id/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
