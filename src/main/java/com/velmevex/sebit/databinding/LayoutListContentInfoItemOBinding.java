/*
 * Holds typed references to the views of one inflated list-item layout, so callers can reach them
 * without repeated id lookups. A caller either inflates the layout through one of the two inflate
 * methods or hands an already inflated view to bind. Both paths end in bind, which looks up every
 * required child by id and only then calls the private constructor. The nested section is bound by
 * delegating to LayoutListContentInfoSection3Binding.bind, and its views are reached through the
 * includeSection3 field. Once construction succeeds, every field is final and non-null; a missing
 * view stops binding with a NullPointerException naming that id.
 */
package com.velmevex.sebit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextSwitcher;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velmevex.sebit.CustomControl.VelmevexFontImageView;
import com.velmevex.sebit.CustomControl.SquareLinearLayout;
import com.velmevex.sebit.R;

public final class LayoutListContentInfoItemOBinding implements ViewBinding {
  /**
   * The root is kept private and exposed only through getRoot, whose return type is narrowed to
   * LinearLayout; bind casts the given view to that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextSwitcher contentFilterSwitcher;

  @NonNull
  public final TextView contentProcessingDateTextView;

  @NonNull
  public final TextView courseName;

  @NonNull
  public final TextView courseSubjectName;

  /**
   * Unlike the other fields, this holds a second binding object rather than a view, built from the
   * included layout's root, so its children are reached as includeSection3.graphView and so on.
   */
  @NonNull
  public final LayoutListContentInfoSection3Binding includeSection3;

  @NonNull
  public final LinearLayout layStrategy;

  @NonNull
  public final LinearLayout layoutContentInformation;

  @NonNull
  public final LinearLayout layoutContentInformationSub;

  @NonNull
  public final TextView lblContentPassedDate;

  @NonNull
  public final TextView lblContentProcessingDate;

  @NonNull
  public final TextView lblCourseStrategy;

  @NonNull
  public final LinearLayout linearLayoutBottomTexts;

  @NonNull
  public final VelmevexFontImageView velmevexFontIcon;

  /**
   * The three separator fields are typed as plain View, so widget-specific methods are not
   * available on them without a cast.
   */
  @NonNull
  public final View seperatorLine1;

  @NonNull
  public final View seperatorLine2;

  @NonNull
  public final View seperatorLine3;

  @NonNull
  public final SquareLinearLayout squareLinearLayout;

  @NonNull
  public final TextView strategyTextView;

  @NonNull
  public final TextView tvPassedInfoData;

  @NonNull
  public final TextView tvSuggestion;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null.
   */
  private LayoutListContentInfoItemOBinding(@NonNull LinearLayout rootView,
      @NonNull TextSwitcher contentFilterSwitcher,
      @NonNull TextView contentProcessingDateTextView, @NonNull TextView courseName,
      @NonNull TextView courseSubjectName,
      @NonNull LayoutListContentInfoSection3Binding includeSection3,
      @NonNull LinearLayout layStrategy, @NonNull LinearLayout layoutContentInformation,
      @NonNull LinearLayout layoutContentInformationSub,
      @NonNull TextView lblContentPassedDate, @NonNull TextView lblContentProcessingDate,
      @NonNull TextView lblCourseStrategy, @NonNull LinearLayout linearLayoutBottomTexts,
      @NonNull VelmevexFontImageView velmevexFontIcon, @NonNull View seperatorLine1,
      @NonNull View seperatorLine2, @NonNull View seperatorLine3,
      @NonNull SquareLinearLayout squareLinearLayout, @NonNull TextView strategyTextView,
      @NonNull TextView tvPassedInfoData, @NonNull TextView tvSuggestion) {
    this.rootView = rootView;
    this.contentFilterSwitcher = contentFilterSwitcher;
    this.contentProcessingDateTextView = contentProcessingDateTextView;
    this.courseName = courseName;
    this.courseSubjectName = courseSubjectName;
    this.includeSection3 = includeSection3;
    this.layStrategy = layStrategy;
    this.layoutContentInformation = layoutContentInformation;
    this.layoutContentInformationSub = layoutContentInformationSub;
    this.lblContentPassedDate = lblContentPassedDate;
    this.lblContentProcessingDate = lblContentProcessingDate;
    this.lblCourseStrategy = lblCourseStrategy;
    this.linearLayoutBottomTexts = linearLayoutBottomTexts;
    this.velmevexFontIcon = velmevexFontIcon;
    this.seperatorLine1 = seperatorLine1;
    this.seperatorLine2 = seperatorLine2;
    this.seperatorLine3 = seperatorLine3;
    this.squareLinearLayout = squareLinearLayout;
    this.strategyTextView = strategyTextView;
    this.tvPassedInfoData = tvPassedInfoData;
    this.tvSuggestion = tvSuggestion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutListContentInfoItemOBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout is inflated without parent layout params and left detached, so
    // the caller must add getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutListContentInfoItemOBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attachToRoot to false lets the inflater use the parent to build
    // the root's layout params but defers attaching; whether the root is attached is decided only
    // by attachToParent below.
    View root = inflater.inflate(R.layout.layout_list_content_info_item_o, parent, false);
    if (attachToParent) {
      // When attachToParent is true the parent must be non-null, since addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutListContentInfoItemOBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported below.
    int id;
    // The labeled block gives one exit for every failed lookup: a break jumps past the return to
    // the throw below, while a full pass returns from inside the block, so the throw runs only
    // when a view is missing.
    missingId: {
      id = R.id.contentFilterSwitcher;
      // findChildViewById searches below the root for the id and returns null when nothing
      // matches, which is what each check that follows tests.
      TextSwitcher contentFilterSwitcher = ViewBindings.findChildViewById(rootView, id);
      if (contentFilterSwitcher == null) {
        break missingId;
      }

      id = R.id.contentProcessingDateTextView;
      TextView contentProcessingDateTextView = ViewBindings.findChildViewById(rootView, id);
      if (contentProcessingDateTextView == null) {
        break missingId;
      }

      id = R.id.courseName;
      TextView courseName = ViewBindings.findChildViewById(rootView, id);
      if (courseName == null) {
        break missingId;
      }

      id = R.id.courseSubjectName;
      TextView courseSubjectName = ViewBindings.findChildViewById(rootView, id);
      if (courseSubjectName == null) {
        break missingId;
      }

      id = R.id.includeSection3;
      View includeSection3 = ViewBindings.findChildViewById(rootView, id);
      if (includeSection3 == null) {
        break missingId;
      }
      // Binding the included view here delegates its checks to the nested bind; if one of its four
      // children is missing, that call throws its own NullPointerException naming the nested id,
      // such as graphView rather than includeSection3.
      LayoutListContentInfoSection3Binding binding_includeSection3 = LayoutListContentInfoSection3Binding.bind(includeSection3);

      id = R.id.layStrategy;
      LinearLayout layStrategy = ViewBindings.findChildViewById(rootView, id);
      if (layStrategy == null) {
        break missingId;
      }

      id = R.id.layoutContentInformation;
      LinearLayout layoutContentInformation = ViewBindings.findChildViewById(rootView, id);
      if (layoutContentInformation == null) {
        break missingId;
      }

      id = R.id.layoutContentInformationSub;
      LinearLayout layoutContentInformationSub = ViewBindings.findChildViewById(rootView, id);
      if (layoutContentInformationSub == null) {
        break missingId;
      }

      id = R.id.lblContentPassedDate;
      TextView lblContentPassedDate = ViewBindings.findChildViewById(rootView, id);
      if (lblContentPassedDate == null) {
        break missingId;
      }

      id = R.id.lblContentProcessingDate;
      TextView lblContentProcessingDate = ViewBindings.findChildViewById(rootView, id);
      if (lblContentProcessingDate == null) {
        break missingId;
      }

      id = R.id.lblCourseStrategy;
      TextView lblCourseStrategy = ViewBindings.findChildViewById(rootView, id);
      if (lblCourseStrategy == null) {
        break missingId;
      }

      id = R.id.linearLayoutBottomTexts;
      LinearLayout linearLayoutBottomTexts = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutBottomTexts == null) {
        break missingId;
      }

      id = R.id.velmevexFontIcon;
      VelmevexFontImageView velmevexFontIcon = ViewBindings.findChildViewById(rootView, id);
      if (velmevexFontIcon == null) {
        break missingId;
      }

      id = R.id.seperatorLine1;
      View seperatorLine1 = ViewBindings.findChildViewById(rootView, id);
      if (seperatorLine1 == null) {
        break missingId;
      }

      id = R.id.seperatorLine2;
      View seperatorLine2 = ViewBindings.findChildViewById(rootView, id);
      if (seperatorLine2 == null) {
        break missingId;
      }

      id = R.id.seperatorLine3;
      View seperatorLine3 = ViewBindings.findChildViewById(rootView, id);
      if (seperatorLine3 == null) {
        break missingId;
      }

      id = R.id.squareLinearLayout;
      SquareLinearLayout squareLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (squareLinearLayout == null) {
        break missingId;
      }

      id = R.id.strategyTextView;
      TextView strategyTextView = ViewBindings.findChildViewById(rootView, id);
      if (strategyTextView == null) {
        break missingId;
      }

      id = R.id.tvPassedInfoData;
      TextView tvPassedInfoData = ViewBindings.findChildViewById(rootView, id);
      if (tvPassedInfoData == null) {
        break missingId;
      }

      id = R.id.tvSuggestion;
      TextView tvSuggestion = ViewBindings.findChildViewById(rootView, id);
      if (tvSuggestion == null) {
        break missingId;
      }

      // The cast happens only after all lookups succeed, so a root that is not a LinearLayout
      // fails here with a ClassCastException rather than the missing-view message.
      return new LayoutListContentInfoItemOBinding((LinearLayout) rootView,
          contentFilterSwitcher, contentProcessingDateTextView, courseName, courseSubjectName,
          binding_includeSection3, layStrategy, layoutContentInformation, layoutContentInformationSub,
          lblContentPassedDate, lblContentProcessingDate, lblCourseStrategy, linearLayoutBottomTexts,
          velmevexFontIcon, seperatorLine1, seperatorLine2, seperatorLine3, squareLinearLayout,
          strategyTextView, tvPassedInfoData, tvSuggestion);
    }
    // id still holds the value assigned just before the failed lookup, so the report names the
    // first missing view in the order above; if courseName and tvSuggestion were both absent, only
    // courseName is named. The local name may share the label's spelling because Java keeps labels
    // in a separate namespace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
