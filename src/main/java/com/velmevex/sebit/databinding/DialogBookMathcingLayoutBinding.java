package com.velmevex.sebit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velmevex.sebit.CustomControl.HtmlTextView;
import com.velmevex.sebit.R;

/**
 * Represents the binding for the dialog_book_mathcing_layout layout.
 * This class provides access to the views defined in the layout file.
 */
public final class DialogBookMathcingLayoutBinding implements ViewBinding {
  /** The root view of the layout. */
  @NonNull
  private final RelativeLayout rootView;

  /** The Cancel button. */
  @NonNull
  public final TextView btnCancel;

  /** The Finish button. */
  @NonNull
  public final TextView btnFinish;

  /** The OK button. */
  @NonNull
  public final TextView btnOkay;

  /** The QR code button for Lesson. */
  @NonNull
  public final LinearLayout btnQrLessonBook;

  /** The QR code button for Question. */
  @NonNull
  public final LinearLayout btnQrQuestionBook;

  /** The container for the buttons. */
  @NonNull
  public final LinearLayout buttonContainer;

  /** The layout for the QR code. */
  @NonNull
  public final LinearLayout codeLay;

  /** The EditText for Lesson QR code. */
  @NonNull
  public final EditText etLessonQrCode;

  /** The EditText for Question QR code. */
  @NonNull
  public final EditText etQuestionQrCode;

  /** The icon image. */
  @NonNull
  public final ImageView iconImage;

  /** The message text view. */
  @NonNull
  public final HtmlTextView messageTextView;

  /** The success layout. */
  @NonNull
  public final LinearLayout successLay;

  /** The success message text view. */
  @NonNull
  public final HtmlTextView tvSuccessMessage;

  /**
   * Only bind calls this constructor, so every field is a non-null view found under the same root.
   */
  private DialogBookMathcingLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView btnCancel, @NonNull TextView btnFinish, @NonNull TextView btnOkay,
      @NonNull LinearLayout btnQrLessonBook, @NonNull LinearLayout btnQrQuestionBook,
      @NonNull LinearLayout buttonContainer, @NonNull LinearLayout codeLay,
      @NonNull EditText etLessonQrCode, @NonNull EditText etQuestionQrCode,
      @NonNull ImageView iconImage, @NonNull HtmlTextView messageTextView,
      @NonNull LinearLayout successLay, @NonNull HtmlTextView tvSuccessMessage) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnFinish = btnFinish;
    this.btnOkay = btnOkay;
    this.btnQrLessonBook = btnQrLessonBook;
    this.btnQrQuestionBook = btnQrQuestionBook;
    this.buttonContainer = buttonContainer;
    this.codeLay = codeLay;
    this.etLessonQrCode = etLessonQrCode;
    this.etQuestionQrCode = etQuestionQrCode;
    this.iconImage = iconImage;
    this.messageTextView = messageTextView;
    this.successLay = successLay;
    this.tvSuccessMessage = tvSuccessMessage;
  }

  /**
   * Returns the root view of the binding.
   *
   * @return The root view of the binding.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates the layout and returns its binding.
   *
   * @param inflater The layout inflater.
   * @return The binding for the inflated layout.
   */
  @NonNull
  public static DialogBookMathcingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root's layout_* attributes are not turned into LayoutParams until the
    // view is added somewhere.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and returns its binding.
   *
   * @param inflater The layout inflater.
   * @param parent The parent view group.
   * @param attachToParent Whether the inflated layout should be attached to the parent.
   * @return The binding for the inflated layout.
   */
  @NonNull
  public static DialogBookMathcingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as this layout's root, which bind needs. Passing parent still
    // lets it build LayoutParams from the root's layout_* attributes.
    View root = inflater.inflate(R.layout.dialog_book_mathcing_layout, parent, false);
    if (attachToParent) {
      // attachToParent may be true only with a non-null parent. Otherwise this throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds the layout to the corresponding views.
   *
   * @param rootView The root view of the layout.
   * @return The binding for the layout.
   */
  @NonNull
  public static DialogBookMathcingLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required view; on the first miss, id holds the missing view's id.
    int id;
    // Lookups run in field order. If several views are absent, only the first one reached is named
    // in the exception. For example, if btnFinish and btnOkay are both missing, only btnFinish is
    // reported.
    missingId: {
      id = R.id.btnCancel;
      TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnFinish;
      TextView btnFinish = ViewBindings.findChildViewById(rootView, id);
      if (btnFinish == null) {
        break missingId;
      }

      id = R.id.btnOkay;
      TextView btnOkay = ViewBindings.findChildViewById(rootView, id);
      if (btnOkay == null) {
        break missingId;
      }

      id = R.id.btnQrLessonBook;
      LinearLayout btnQrLessonBook = ViewBindings.findChildViewById(rootView, id);
      if (btnQrLessonBook == null) {
        break missingId;
      }

      id = R.id.btnQrQuestionBook;
      LinearLayout btnQrQuestionBook = ViewBindings.findChildViewById(rootView, id);
      if (btnQrQuestionBook == null) {
        break missingId;
      }

      id = R.id.buttonContainer;
      LinearLayout buttonContainer = ViewBindings.findChildViewById(rootView, id);
      if (buttonContainer == null) {
        break missingId;
      }

      id = R.id.codeLay;
      LinearLayout codeLay = ViewBindings.findChildViewById(rootView, id);
      if (codeLay == null) {
        break missingId;
      }

      id = R.id.etLessonQrCode;
      // The generic result is cast on assignment. A view with this id that is not an EditText
      // causes a ClassCastException, not a break.
      EditText etLessonQrCode = ViewBindings.findChildViewById(rootView, id);
      if (etLessonQrCode == null) {
        break missingId;
      }

      id = R.id.etQuestionQrCode;
      EditText etQuestionQrCode = ViewBindings.findChildViewById(rootView, id);
      if (etQuestionQrCode == null) {
        break missingId;
      }

      id = R.id.iconImage;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.messageTextView;
      // The view with this id must be an HtmlTextView or a subclass. Any other type causes a
      // ClassCastException here.
      HtmlTextView messageTextView = ViewBindings.findChildViewById(rootView, id);
      if (messageTextView == null) {
        break missingId;
      }

      id = R.id.successLay;
      LinearLayout successLay = ViewBindings.findChildViewById(rootView, id);
      if (successLay == null) {
        break missingId;
      }

      id = R.id.tvSuccessMessage;
      HtmlTextView tvSuccessMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvSuccessMessage == null) {
        break missingId;
      }

      // rootView must itself be a RelativeLayout, or this cast throws ClassCastException after all
      // lookups have succeeded.
      return new DialogBookMathcingLayoutBinding((RelativeLayout) rootView, btnCancel, btnFinish,
          btnOkay, btnQrLessonBook, btnQrQuestionBook, buttonContainer, codeLay, etLessonQrCode,
          etQuestionQrCode, iconImage, messageTextView, successLay, tvSuccessMessage);
    }
    // Gives a readable name such as com.velmevex.sebit:id/tvSuccessMessage instead of the raw integer
    // id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
