/*
 * Binds the views of the activity_favourite_content layout: three spinners, a list, text views,
 * the surrounding linear layouts and two custom control types. inflate creates the layout and
 * delegates to bind, which resolves eleven children under the root in a fixed order. At the first
 * id that resolves to nothing, bind stops and throws, so a returned binding has every field set.
 * Each lookup is assigned to a typed local, so a view of an incompatible class under the right id
 * fails with ClassCastException instead of the missing-view error.
 */
package com.velmevex.sebit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velmevex.sebit.CustomControl.HtmlTextView;
import com.velmevex.sebit.CustomControl.VelmevexFontImageView;
import com.velmevex.sebit.R;

public final class ActivityFavouriteContentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout activityContainer;

  /**
   * Typed as the custom VelmevexFontImageView, not a plain ImageView, so callers can use that
   * class's own members directly.
   */
  @NonNull
  public final VelmevexFontImageView addRemoveSmartTest;

  @NonNull
  public final Spinner courseSpinner;

  /**
   * An HtmlTextView from the app's custom controls, not a plain TextView; the layout must declare
   * this class under extraStudyInfoTextView.
   */
  @NonNull
  public final HtmlTextView extraStudyInfoTextView;

  @NonNull
  public final TextView infoTextView;

  @NonNull
  public final LinearLayout layBottom;

  @NonNull
  public final LinearLayout laySmartTest;

  @NonNull
  public final LinearLayout laySpinner;

  @NonNull
  public final Spinner nodeSpinner;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView saveButton;

  @NonNull
  public final Spinner subjectSpinner;

  /**
   * Thirteen parameters in field order. Keeping the argument order in bind aligned with this list
   * matters, because several adjacent parameters share a type, so a swap of two Spinners or two
   * LinearLayouts would still compile.
   */
  private ActivityFavouriteContentBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout activityContainer, @NonNull VelmevexFontImageView addRemoveSmartTest,
      @NonNull Spinner courseSpinner, @NonNull HtmlTextView extraStudyInfoTextView,
      @NonNull TextView infoTextView, @NonNull LinearLayout layBottom,
      @NonNull LinearLayout laySmartTest, @NonNull LinearLayout laySpinner,
      @NonNull Spinner nodeSpinner, @NonNull RecyclerView recyclerView,
      @NonNull TextView saveButton, @NonNull Spinner subjectSpinner) {
    this.rootView = rootView;
    this.activityContainer = activityContainer;
    this.addRemoveSmartTest = addRemoveSmartTest;
    this.courseSpinner = courseSpinner;
    this.extraStudyInfoTextView = extraStudyInfoTextView;
    this.infoTextView = infoTextView;
    this.layBottom = layBottom;
    this.laySmartTest = laySmartTest;
    this.laySpinner = laySpinner;
    this.nodeSpinner = nodeSpinner;
    this.recyclerView = recyclerView;
    this.saveButton = saveButton;
    this.subjectSpinner = subjectSpinner;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFavouriteContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFavouriteContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so inflate returns this layout's root, which is what bind expects;
    // the optional attach afterwards needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_favourite_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFavouriteContentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Cast, not looked up, so the layout's top element must be a RelativeLayout.
      RelativeLayout activityContainer = (RelativeLayout) rootView;

      id = R.id.addRemoveSmartTest;
      // The view under this id must be a VelmevexFontImageView or a subclass. A plain ImageView here
      // throws ClassCastException.
      VelmevexFontImageView addRemoveSmartTest = ViewBindings.findChildViewById(rootView, id);
      if (addRemoveSmartTest == null) {
        break missingId;
      }

      id = R.id.courseSpinner;
      // courseSpinner, nodeSpinner and subjectSpinner are separate ids; each has its own check, so
      // a layout that drops any one of them fails bind.
      Spinner courseSpinner = ViewBindings.findChildViewById(rootView, id);
      if (courseSpinner == null) {
        break missingId;
      }

      id = R.id.extraStudyInfoTextView;
      // The same class rule as above applies here: the view must be an HtmlTextView, or the
      // assignment throws ClassCastException.
      HtmlTextView extraStudyInfoTextView = ViewBindings.findChildViewById(rootView, id);
      if (extraStudyInfoTextView == null) {
        break missingId;
      }

      id = R.id.infoTextView;
      TextView infoTextView = ViewBindings.findChildViewById(rootView, id);
      if (infoTextView == null) {
        break missingId;
      }

      id = R.id.layBottom;
      LinearLayout layBottom = ViewBindings.findChildViewById(rootView, id);
      if (layBottom == null) {
        break missingId;
      }

      id = R.id.laySmartTest;
      LinearLayout laySmartTest = ViewBindings.findChildViewById(rootView, id);
      if (laySmartTest == null) {
        break missingId;
      }

      id = R.id.laySpinner;
      LinearLayout laySpinner = ViewBindings.findChildViewById(rootView, id);
      if (laySpinner == null) {
        break missingId;
      }

      id = R.id.nodeSpinner;
      Spinner nodeSpinner = ViewBindings.findChildViewById(rootView, id);
      if (nodeSpinner == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.saveButton;
      TextView saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.subjectSpinner;
      Spinner subjectSpinner = ViewBindings.findChildViewById(rootView, id);
      if (subjectSpinner == null) {
        break missingId;
      }

      // Arguments follow the constructor's order exactly; subjectSpinner, looked up last, is also
      // the last argument.
      return new ActivityFavouriteContentBinding((RelativeLayout) rootView, activityContainer,
          addRemoveSmartTest, courseSpinner, extraStudyInfoTextView, infoTextView, layBottom,
          laySmartTest, laySpinner, nodeSpinner, recyclerView, saveButton, subjectSpinner);
    }
    // id holds whichever lookup broke out of the block; for example, if only saveButton is absent,
    // every earlier lookup passed and the message names saveButton.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
