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

import com.velmevex.sebit.CustomControl.VelmevexFontImageView;
import com.velmevex.sebit.R;

/**
 * Binding class for the layout dialog_change_course_strategy.xml.
 * Provides access to the views in the layout.
 */
public final class DialogChangeCourseStrategyBinding implements ViewBinding {
  /**
   * Returned by getRoot. Its type must match the outermost element of the layout, or the cast in
   * bind fails.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The description text view.
   */
  @NonNull
  public final TextView descTextView;

  /**
   * Strategy from beginning
   */
  @NonNull
  public final LinearLayout layStrategyFromBeginning;

  /**
   * Strategy based on needs
   */
  @NonNull
  public final LinearLayout layStrategyNeeds;

  /**
   * Strategy based on questions
   */
  @NonNull
  public final LinearLayout layStrategyQuestion;

  /**
   * Required like the rest. If the layout lacks this id, bind throws rather than leaving the field
   * null.
   */
  @NonNull
  public final LinearLayout laySuggestedStrategy;

  /**
   * Must be a VelmevexFontImageView or a subclass in the layout. Another view type with this id fails
   * the cast in bind.
   */
  @NonNull
  public final VelmevexFontImageView suggestFromBeginning;

  @NonNull
  public final VelmevexFontImageView suggestNeeds;

  @NonNull
  public final VelmevexFontImageView suggestQuestions;

  /**
   * Suggestion text shown in the dialog.
   */
  @NonNull
  public final TextView tvSuggestionInDialog;

  /**
   * Reached only from bind, after all nine views were found, so no field is ever null.
   */
  private DialogChangeCourseStrategyBinding(@NonNull LinearLayout rootView,
      @NonNull TextView descTextView, @NonNull LinearLayout layStrategyFromBeginning,
      @NonNull LinearLayout layStrategyNeeds, @NonNull LinearLayout layStrategyQuestion,
      @NonNull LinearLayout laySuggestedStrategy,
      @NonNull VelmevexFontImageView suggestFromBeginning,
      @NonNull VelmevexFontImageView suggestNeeds,
      @NonNull VelmevexFontImageView suggestQuestions,
      @NonNull TextView tvSuggestionInDialog) {
    this.rootView = rootView;
    this.descTextView = descTextView;
    this.layStrategyFromBeginning = layStrategyFromBeginning;
    this.layStrategyNeeds = layStrategyNeeds;
    this.layStrategyQuestion = layStrategyQuestion;
    this.laySuggestedStrategy = laySuggestedStrategy;
    this.suggestFromBeginning = suggestFromBeginning;
    this.suggestNeeds = suggestNeeds;
    this.suggestQuestions = suggestQuestions;
    this.tvSuggestionInDialog = tvSuggestionInDialog;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates the layout and returns the binding.
   *
   * @param inflater The layout inflater.
   * @return A new instance of the binding.
   */
  @NonNull
  public static DialogChangeCourseStrategyBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_* attributes get no LayoutParams at inflation time.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout with the specified parent and returns the binding.
   *
   * @param inflater The layout inflater.
   * @param parent The parent view group.
   * @param attachToParent Whether the inflated layout should be attached to the parent.
   * @return A new instance of the binding.
   */
  @NonNull
  public static DialogChangeCourseStrategyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the inflated root, not parent, so bind receives the view it
    // expects. parent is used only for LayoutParams.
    View root = inflater.inflate(R.layout.dialog_change_course_strategy, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true. A null parent throws a
      // NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds the layout views to the binding object.
   *
   * @param rootView The root view of the layout.
   * @return The binding object.
   */
  @NonNull
  public static DialogChangeCourseStrategyBinding bind(@NonNull View rootView) {
    // Looks up each required view; on the first miss, id holds the missing view's id.
    int id;
    // Order matters only for the error. If several views are missing, the first in this sequence
    // is the one reported.
    missingId: {
      id = R.id.descTextView;
      TextView descTextView = ViewBindings.findChildViewById(rootView, id);
      if (descTextView == null) {
        break missingId;
      }

      id = R.id.layStrategyFromBeginning;
      LinearLayout layStrategyFromBeginning = ViewBindings.findChildViewById(rootView, id);
      if (layStrategyFromBeginning == null) {
        break missingId;
      }

      id = R.id.layStrategyNeeds;
      LinearLayout layStrategyNeeds = ViewBindings.findChildViewById(rootView, id);
      if (layStrategyNeeds == null) {
        break missingId;
      }

      id = R.id.layStrategyQuestion;
      LinearLayout layStrategyQuestion = ViewBindings.findChildViewById(rootView, id);
      if (layStrategyQuestion == null) {
        break missingId;
      }

      id = R.id.laySuggestedStrategy;
      LinearLayout laySuggestedStrategy = ViewBindings.findChildViewById(rootView, id);
      if (laySuggestedStrategy == null) {
        break missingId;
      }

      id = R.id.suggestFromBeginning;
      // A view with this id of a type other than VelmevexFontImageView causes a ClassCastException on
      // this assignment, not a break.
      VelmevexFontImageView suggestFromBeginning = ViewBindings.findChildViewById(rootView, id);
      if (suggestFromBeginning == null) {
        break missingId;
      }

      id = R.id.suggestNeeds;
      VelmevexFontImageView suggestNeeds = ViewBindings.findChildViewById(rootView, id);
      if (suggestNeeds == null) {
        break missingId;
      }

      id = R.id.suggestQuestions;
      VelmevexFontImageView suggestQuestions = ViewBindings.findChildViewById(rootView, id);
      if (suggestQuestions == null) {
        break missingId;
      }

      id = R.id.tvSuggestionInDialog;
      TextView tvSuggestionInDialog = ViewBindings.findChildViewById(rootView, id);
      if (tvSuggestionInDialog == null) {
        break missingId;
      }

      // rootView itself must be a LinearLayout, or this throws ClassCastException.
      return new DialogChangeCourseStrategyBinding((LinearLayout) rootView, descTextView,
          layStrategyFromBeginning, layStrategyNeeds, layStrategyQuestion, laySuggestedStrategy,
          suggestFromBeginning, suggestNeeds, suggestQuestions, tvSuggestionInDialog);
    }
    // Yields a name like com.velmevex.sebit:id/descTextView for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
