/*
 * Wraps the view tree of the activity_student_profile layout in one object whose final fields hold
 * the named child views, so callers reach views by field instead of repeating id searches. The
 * inflate overloads build the tree from the layout resource and hand its root to bind. bind casts
 * the root, looks up each child id in a fixed order and only then calls the private constructor.
 * If a looked-up id is absent, bind stops at the first missing one and throws with that id's
 * resource name, so it never returns an instance with a null field. Instances never change once
 * built, and the root returned by getRoot is the same object stored in activityContainer.
 */
package com.velmevex.sebit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velmevex.sebit.CustomControl.ButtonWithFontIcon;
import com.velmevex.sebit.CustomControl.VelmevexFontImageView;
import com.velmevex.sebit.CustomControl.StudentStudyPlanView;
import com.velmevex.sebit.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Implements ViewBinding so code that only knows that interface can still get the root through
 * getRoot. All other access goes through the public final fields, whose declared types must match
 * the view class used for each id in the layout.
 */
public final class ActivityStudentProfileBinding implements ViewBinding {
  /**
   * The top of the inflated tree. It is private and exposed only through getRoot, which narrows
   * the interface's View return type to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The very same RelativeLayout as rootView: bind takes it from the root cast, not from an id
   * lookup, so it is never searched for and can never be reported missing.
   */
  @NonNull
  public final RelativeLayout activityContainer;

  @NonNull
  public final ButtonWithFontIcon addParentCoachProfile;

  /**
   * Typed as the CircleImageView class from the de.hdodenhof library, not android's ImageView, so
   * the view with this id must be of that class for bind to succeed.
   */
  @NonNull
  public final CircleImageView avatarImageView;

  /**
   * Typed as RelativeLayout, not a button class, so code using it can rely only on RelativeLayout
   * and View methods; the matching CheckBox is the separate field dinKulturuCheckBox.
   */
  @NonNull
  public final RelativeLayout btnDinKulturu;

  @NonNull
  public final RelativeLayout btnLastYearPlaced;

  /**
   * Declared as VelmevexFontImageView although its name ends in Text, so callers must use that
   * class's API and not TextView's. The same holds for emailHintText; this binding has five
   * VelmevexFontImageView fields in all.
   */
  @NonNull
  public final VelmevexFontImageView cellPhoneHintText;

  @NonNull
  public final TextView cellPhoneText;

  @NonNull
  public final VelmevexFontImageView changeAvatarButton;

  /**
   * The only ConstraintLayout in this binding, which is why the androidx constraintlayout import
   * is present.
   */
  @NonNull
  public final ConstraintLayout changePackageLayout;

  @NonNull
  public final VelmevexFontImageView changePasswordButton;

  @NonNull
  public final TextView coachEmailTextView;

  @NonNull
  public final TextView coachNameTextView;

  @NonNull
  public final LinearLayout deviceAppInfoLayout;

  @NonNull
  public final TextView deviceInfo;

  /**
   * One of four CheckBox fields, with lastYearPlacedCheckBox, showExtracurricularWaningCheckBox
   * and syncWithCalendarCheckBox. Their checked state is not copied into the binding; it is read
   * from the live view.
   */
  @NonNull
  public final CheckBox dinKulturuCheckBox;

  /**
   * A TextView, not a Button, as is saveButton, so callers can rely only on TextView and View
   * methods for it.
   */
  @NonNull
  public final TextView editContactInfoButton;

  @NonNull
  public final VelmevexFontImageView emailHintText;

  @NonNull
  public final TextView emailText;

  @NonNull
  public final TextView graduationPointTv;

  @NonNull
  public final CheckBox lastYearPlacedCheckBox;

  @NonNull
  public final LinearLayout layObp;

  @NonNull
  public final LinearLayout layStudentPointType;

  @NonNull
  public final RelativeLayout layStudentProfileInfo;

  @NonNull
  public final LinearLayout layoutAppInfoHeader;

  @NonNull
  public final LinearLayout layoutContactInfo;

  @NonNull
  public final LinearLayout layoutFirstStart;

  @NonNull
  public final LinearLayout layoutParentCoach;

  @NonNull
  public final LinearLayout layoutParentCoachAdding;

  @NonNull
  public final LinearLayout layoutSecond;

  @NonNull
  public final LinearLayout layoutThemeChange;

  /**
   * The only ScrollView here. The views inside it are still looked up from rootView directly, not
   * from this field.
   */
  @NonNull
  public final ScrollView layoutsScrollView;

  @NonNull
  public final TextView nameTextView;

  @NonNull
  public final TextView obpCalculatedTextView;

  /**
   * The only EditText in this binding; every other text-bearing field is a plain TextView.
   */
  @NonNull
  public final EditText obpEditText;

  @NonNull
  public final TextView obpTv;

  @NonNull
  public final VelmevexFontImageView openLayoutArrow;

  /**
   * rfivGoToRapidReadActivity, rfivRapidRead and addParentCoachProfile are the three
   * ButtonWithFontIcon fields; bind requires each of their ids to map to that exact class.
   */
  @NonNull
  public final ButtonWithFontIcon rfivGoToRapidReadActivity;

  @NonNull
  public final ButtonWithFontIcon rfivRapidRead;

  @NonNull
  public final TextView saveButton;

  @NonNull
  public final TextView schoolNameTextView;

  @NonNull
  public final CheckBox showExtracurricularWaningCheckBox;

  /**
   * A custom view class from the app's CustomControl package. bind only requires that the view
   * with id studyPlanView be an instance of it.
   */
  @NonNull
  public final StudentStudyPlanView studyPlanView;

  @NonNull
  public final CheckBox syncWithCalendarCheckBox;

  @NonNull
  public final ImageView themeImage;

  @NonNull
  public final TextView themeText;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv3;

  @NonNull
  public final TextView tvEksiklerimiGider;

  @NonNull
  public final TextView tvReadData;

  @NonNull
  public final TextView tvStudentPointType;

  @NonNull
  public final TextView tvUnderstanding;

  @NonNull
  public final TextView tvVerifyPhoneNumber;

  /**
   * Private, so an instance can only be obtained through bind or inflate, which pass views already
   * checked to be non-null. It takes the root first, then each child in the same order as the
   * field declarations.
   */
  private ActivityStudentProfileBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout activityContainer, @NonNull ButtonWithFontIcon addParentCoachProfile,
      @NonNull CircleImageView avatarImageView, @NonNull RelativeLayout btnDinKulturu,
      @NonNull RelativeLayout btnLastYearPlaced, @NonNull VelmevexFontImageView cellPhoneHintText,
      @NonNull TextView cellPhoneText, @NonNull VelmevexFontImageView changeAvatarButton,
      @NonNull ConstraintLayout changePackageLayout,
      @NonNull VelmevexFontImageView changePasswordButton, @NonNull TextView coachEmailTextView,
      @NonNull TextView coachNameTextView, @NonNull LinearLayout deviceAppInfoLayout,
      @NonNull TextView deviceInfo, @NonNull CheckBox dinKulturuCheckBox,
      @NonNull TextView editContactInfoButton, @NonNull VelmevexFontImageView emailHintText,
      @NonNull TextView emailText, @NonNull TextView graduationPointTv,
      @NonNull CheckBox lastYearPlacedCheckBox, @NonNull LinearLayout layObp,
      @NonNull LinearLayout layStudentPointType, @NonNull RelativeLayout layStudentProfileInfo,
      @NonNull LinearLayout layoutAppInfoHeader, @NonNull LinearLayout layoutContactInfo,
      @NonNull LinearLayout layoutFirstStart, @NonNull LinearLayout layoutParentCoach,
      @NonNull LinearLayout layoutParentCoachAdding, @NonNull LinearLayout layoutSecond,
      @NonNull LinearLayout layoutThemeChange, @NonNull ScrollView layoutsScrollView,
      @NonNull TextView nameTextView, @NonNull TextView obpCalculatedTextView,
      @NonNull EditText obpEditText, @NonNull TextView obpTv,
      @NonNull VelmevexFontImageView openLayoutArrow,
      @NonNull ButtonWithFontIcon rfivGoToRapidReadActivity,
      @NonNull ButtonWithFontIcon rfivRapidRead, @NonNull TextView saveButton,
      @NonNull TextView schoolNameTextView, @NonNull CheckBox showExtracurricularWaningCheckBox,
      @NonNull StudentStudyPlanView studyPlanView, @NonNull CheckBox syncWithCalendarCheckBox,
      @NonNull ImageView themeImage, @NonNull TextView themeText, @NonNull TextView tv1,
      @NonNull TextView tv3, @NonNull TextView tvEksiklerimiGider, @NonNull TextView tvReadData,
      @NonNull TextView tvStudentPointType, @NonNull TextView tvUnderstanding,
      @NonNull TextView tvVerifyPhoneNumber) {
    // Plain reference assignments. The constructor runs no checks of its own, so its non-null
    // guarantee rests on bind having tested each view first.
    this.rootView = rootView;
    this.activityContainer = activityContainer;
    this.addParentCoachProfile = addParentCoachProfile;
    this.avatarImageView = avatarImageView;
    this.btnDinKulturu = btnDinKulturu;
    this.btnLastYearPlaced = btnLastYearPlaced;
    this.cellPhoneHintText = cellPhoneHintText;
    this.cellPhoneText = cellPhoneText;
    this.changeAvatarButton = changeAvatarButton;
    this.changePackageLayout = changePackageLayout;
    this.changePasswordButton = changePasswordButton;
    this.coachEmailTextView = coachEmailTextView;
    this.coachNameTextView = coachNameTextView;
    this.deviceAppInfoLayout = deviceAppInfoLayout;
    this.deviceInfo = deviceInfo;
    this.dinKulturuCheckBox = dinKulturuCheckBox;
    this.editContactInfoButton = editContactInfoButton;
    this.emailHintText = emailHintText;
    this.emailText = emailText;
    this.graduationPointTv = graduationPointTv;
    this.lastYearPlacedCheckBox = lastYearPlacedCheckBox;
    this.layObp = layObp;
    this.layStudentPointType = layStudentPointType;
    this.layStudentProfileInfo = layStudentProfileInfo;
    this.layoutAppInfoHeader = layoutAppInfoHeader;
    this.layoutContactInfo = layoutContactInfo;
    this.layoutFirstStart = layoutFirstStart;
    this.layoutParentCoach = layoutParentCoach;
    this.layoutParentCoachAdding = layoutParentCoachAdding;
    this.layoutSecond = layoutSecond;
    this.layoutThemeChange = layoutThemeChange;
    this.layoutsScrollView = layoutsScrollView;
    this.nameTextView = nameTextView;
    this.obpCalculatedTextView = obpCalculatedTextView;
    this.obpEditText = obpEditText;
    this.obpTv = obpTv;
    this.openLayoutArrow = openLayoutArrow;
    this.rfivGoToRapidReadActivity = rfivGoToRapidReadActivity;
    this.rfivRapidRead = rfivRapidRead;
    this.saveButton = saveButton;
    this.schoolNameTextView = schoolNameTextView;
    this.showExtracurricularWaningCheckBox = showExtracurricularWaningCheckBox;
    this.studyPlanView = studyPlanView;
    this.syncWithCalendarCheckBox = syncWithCalendarCheckBox;
    this.themeImage = themeImage;
    this.themeText = themeText;
    this.tv1 = tv1;
    this.tv3 = tv3;
    this.tvEksiklerimiGider = tvEksiklerimiGider;
    this.tvReadData = tvReadData;
    this.tvStudentPointType = tvStudentPointType;
    this.tvUnderstanding = tvUnderstanding;
    this.tvVerifyPhoneNumber = tvVerifyPhoneNumber;
  }

  /**
   * Returns the stored root without any lookup; the result is the same object as
   * activityContainer.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut that inflates with no parent and no attaching. The root's own layout_ attributes
   * therefore get no parent to build layout params from, and placing the returned root is left to
   * the caller.
   */
  @NonNull
  public static ActivityStudentProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and binds it. When attachToParent is true, parent must be non-null,
   * because the root is added to it directly.
   */
  @NonNull
  public static ActivityStudentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false here even when attaching. The inflater then uses parent only to build layout
    // params and returns the layout's root, not the parent. bind needs that root for its
    // RelativeLayout cast, so attaching is done separately on the next lines.
    View root = inflater.inflate(R.layout.activity_student_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // When attachToParent is true, the root is already in parent by this point, so an exception
    // from bind leaves the root attached.
    return bind(root);
  }

  /**
   * Builds a binding over an existing tree, for example one inflated elsewhere. rootView must be a
   * RelativeLayout and must contain a descendant of the matching class for each of the 51 ids
   * looked up below, or the call throws.
   */
  @NonNull
  public static ActivityStudentProfileBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so that after a break the code below the block knows
    // which view was missing.
    int id;
    // Labeled block used as a forward jump. Each failed lookup breaks out to the error path, while
    // the success path returns from inside, so the code after the block runs only on failure.
    missingId: {
      // Casts the root itself, with no id search. A root that is not a RelativeLayout fails here
      // with ClassCastException before any lookup.
      RelativeLayout activityContainer = (RelativeLayout) rootView;

      // findChildViewById searches the views under rootView and returns null when none carries the
      // id. Its generic result is cast to the local variable's type on assignment, so a view of
      // another class fails with ClassCastException rather than taking the missing-id path.
      id = R.id.addParentCoachProfile;
      ButtonWithFontIcon addParentCoachProfile = ViewBindings.findChildViewById(rootView, id);
      if (addParentCoachProfile == null) {
        break missingId;
      }

      id = R.id.avatarImageView;
      CircleImageView avatarImageView = ViewBindings.findChildViewById(rootView, id);
      if (avatarImageView == null) {
        break missingId;
      }

      id = R.id.btnDinKulturu;
      RelativeLayout btnDinKulturu = ViewBindings.findChildViewById(rootView, id);
      if (btnDinKulturu == null) {
        break missingId;
      }

      id = R.id.btnLastYearPlaced;
      RelativeLayout btnLastYearPlaced = ViewBindings.findChildViewById(rootView, id);
      if (btnLastYearPlaced == null) {
        break missingId;
      }

      id = R.id.cellPhoneHintText;
      VelmevexFontImageView cellPhoneHintText = ViewBindings.findChildViewById(rootView, id);
      if (cellPhoneHintText == null) {
        break missingId;
      }

      id = R.id.cellPhoneText;
      TextView cellPhoneText = ViewBindings.findChildViewById(rootView, id);
      if (cellPhoneText == null) {
        break missingId;
      }

      id = R.id.changeAvatarButton;
      VelmevexFontImageView changeAvatarButton = ViewBindings.findChildViewById(rootView, id);
      if (changeAvatarButton == null) {
        break missingId;
      }

      id = R.id.changePackageLayout;
      ConstraintLayout changePackageLayout = ViewBindings.findChildViewById(rootView, id);
      if (changePackageLayout == null) {
        break missingId;
      }

      id = R.id.changePasswordButton;
      VelmevexFontImageView changePasswordButton = ViewBindings.findChildViewById(rootView, id);
      if (changePasswordButton == null) {
        break missingId;
      }

      id = R.id.coachEmailTextView;
      TextView coachEmailTextView = ViewBindings.findChildViewById(rootView, id);
      if (coachEmailTextView == null) {
        break missingId;
      }

      id = R.id.coachNameTextView;
      TextView coachNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (coachNameTextView == null) {
        break missingId;
      }

      id = R.id.deviceAppInfoLayout;
      LinearLayout deviceAppInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (deviceAppInfoLayout == null) {
        break missingId;
      }

      id = R.id.deviceInfo;
      TextView deviceInfo = ViewBindings.findChildViewById(rootView, id);
      if (deviceInfo == null) {
        break missingId;
      }

      id = R.id.dinKulturuCheckBox;
      CheckBox dinKulturuCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (dinKulturuCheckBox == null) {
        break missingId;
      }

      id = R.id.editContactInfoButton;
      TextView editContactInfoButton = ViewBindings.findChildViewById(rootView, id);
      if (editContactInfoButton == null) {
        break missingId;
      }

      id = R.id.emailHintText;
      VelmevexFontImageView emailHintText = ViewBindings.findChildViewById(rootView, id);
      if (emailHintText == null) {
        break missingId;
      }

      id = R.id.emailText;
      TextView emailText = ViewBindings.findChildViewById(rootView, id);
      if (emailText == null) {
        break missingId;
      }

      // The resource id is graduation_point_tv while the field is graduationPointTv. This line is
      // where the underscore id and the field meet, so a rename on either side must be matched
      // here.
      id = R.id.graduation_point_tv;
      TextView graduationPointTv = ViewBindings.findChildViewById(rootView, id);
      if (graduationPointTv == null) {
        break missingId;
      }

      id = R.id.lastYearPlacedCheckBox;
      CheckBox lastYearPlacedCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (lastYearPlacedCheckBox == null) {
        break missingId;
      }

      id = R.id.layObp;
      LinearLayout layObp = ViewBindings.findChildViewById(rootView, id);
      if (layObp == null) {
        break missingId;
      }

      id = R.id.layStudentPointType;
      LinearLayout layStudentPointType = ViewBindings.findChildViewById(rootView, id);
      if (layStudentPointType == null) {
        break missingId;
      }

      id = R.id.layStudentProfileInfo;
      RelativeLayout layStudentProfileInfo = ViewBindings.findChildViewById(rootView, id);
      if (layStudentProfileInfo == null) {
        break missingId;
      }

      id = R.id.layoutAppInfoHeader;
      LinearLayout layoutAppInfoHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutAppInfoHeader == null) {
        break missingId;
      }

      id = R.id.layoutContactInfo;
      LinearLayout layoutContactInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutContactInfo == null) {
        break missingId;
      }

      id = R.id.layoutFirstStart;
      LinearLayout layoutFirstStart = ViewBindings.findChildViewById(rootView, id);
      if (layoutFirstStart == null) {
        break missingId;
      }

      id = R.id.layoutParentCoach;
      LinearLayout layoutParentCoach = ViewBindings.findChildViewById(rootView, id);
      if (layoutParentCoach == null) {
        break missingId;
      }

      id = R.id.layoutParentCoachAdding;
      LinearLayout layoutParentCoachAdding = ViewBindings.findChildViewById(rootView, id);
      if (layoutParentCoachAdding == null) {
        break missingId;
      }

      id = R.id.layoutSecond;
      LinearLayout layoutSecond = ViewBindings.findChildViewById(rootView, id);
      if (layoutSecond == null) {
        break missingId;
      }

      id = R.id.layoutThemeChange;
      LinearLayout layoutThemeChange = ViewBindings.findChildViewById(rootView, id);
      if (layoutThemeChange == null) {
        break missingId;
      }

      id = R.id.layoutsScrollView;
      ScrollView layoutsScrollView = ViewBindings.findChildViewById(rootView, id);
      if (layoutsScrollView == null) {
        break missingId;
      }

      id = R.id.nameTextView;
      TextView nameTextView = ViewBindings.findChildViewById(rootView, id);
      if (nameTextView == null) {
        break missingId;
      }

      id = R.id.obpCalculatedTextView;
      TextView obpCalculatedTextView = ViewBindings.findChildViewById(rootView, id);
      if (obpCalculatedTextView == null) {
        break missingId;
      }

      id = R.id.obpEditText;
      EditText obpEditText = ViewBindings.findChildViewById(rootView, id);
      if (obpEditText == null) {
        break missingId;
      }

      // Same underscore-to-field mapping as graduation_point_tv: resource obp_tv is stored in
      // field obpTv.
      id = R.id.obp_tv;
      TextView obpTv = ViewBindings.findChildViewById(rootView, id);
      if (obpTv == null) {
        break missingId;
      }

      id = R.id.openLayoutArrow;
      VelmevexFontImageView openLayoutArrow = ViewBindings.findChildViewById(rootView, id);
      if (openLayoutArrow == null) {
        break missingId;
      }

      id = R.id.rfivGoToRapidReadActivity;
      ButtonWithFontIcon rfivGoToRapidReadActivity = ViewBindings.findChildViewById(rootView, id);
      if (rfivGoToRapidReadActivity == null) {
        break missingId;
      }

      id = R.id.rfivRapidRead;
      ButtonWithFontIcon rfivRapidRead = ViewBindings.findChildViewById(rootView, id);
      if (rfivRapidRead == null) {
        break missingId;
      }

      id = R.id.saveButton;
      TextView saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.schoolNameTextView;
      TextView schoolNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (schoolNameTextView == null) {
        break missingId;
      }

      id = R.id.showExtracurricularWaningCheckBox;
      CheckBox showExtracurricularWaningCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (showExtracurricularWaningCheckBox == null) {
        break missingId;
      }

      // Checked like the platform views. A view of another class under this id fails at the
      // assignment with ClassCastException, not with the missing-view message.
      id = R.id.studyPlanView;
      StudentStudyPlanView studyPlanView = ViewBindings.findChildViewById(rootView, id);
      if (studyPlanView == null) {
        break missingId;
      }

      id = R.id.syncWithCalendarCheckBox;
      CheckBox syncWithCalendarCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (syncWithCalendarCheckBox == null) {
        break missingId;
      }

      id = R.id.themeImage;
      ImageView themeImage = ViewBindings.findChildViewById(rootView, id);
      if (themeImage == null) {
        break missingId;
      }

      id = R.id.themeText;
      TextView themeText = ViewBindings.findChildViewById(rootView, id);
      if (themeText == null) {
        break missingId;
      }

      // The checks run strictly in this order, so only the first absent id is reported. If both
      // tv1 and tv3 were absent, the break here fires first, the message names tv1, and tv3 is
      // never searched.
      id = R.id.tv1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv3;
      TextView tv3 = ViewBindings.findChildViewById(rootView, id);
      if (tv3 == null) {
        break missingId;
      }

      id = R.id.tvEksiklerimiGider;
      TextView tvEksiklerimiGider = ViewBindings.findChildViewById(rootView, id);
      if (tvEksiklerimiGider == null) {
        break missingId;
      }

      id = R.id.tvReadData;
      TextView tvReadData = ViewBindings.findChildViewById(rootView, id);
      if (tvReadData == null) {
        break missingId;
      }

      id = R.id.tvStudentPointType;
      TextView tvStudentPointType = ViewBindings.findChildViewById(rootView, id);
      if (tvStudentPointType == null) {
        break missingId;
      }

      id = R.id.tvUnderstanding;
      TextView tvUnderstanding = ViewBindings.findChildViewById(rootView, id);
      if (tvUnderstanding == null) {
        break missingId;
      }

      id = R.id.tvVerifyPhoneNumber;
      TextView tvVerifyPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvVerifyPhoneNumber == null) {
        break missingId;
      }

      // Reached only after all 51 lookups succeed. rootView is cast again here and is also passed
      // as activityContainer, so the first two constructor arguments are one object.
      return new ActivityStudentProfileBinding((RelativeLayout) rootView, activityContainer,
          addParentCoachProfile, avatarImageView, btnDinKulturu, btnLastYearPlaced,
          cellPhoneHintText, cellPhoneText, changeAvatarButton, changePackageLayout,
          changePasswordButton, coachEmailTextView, coachNameTextView, deviceAppInfoLayout,
          deviceInfo, dinKulturuCheckBox, editContactInfoButton, emailHintText, emailText,
          graduationPointTv, lastYearPlacedCheckBox, layObp, layStudentPointType,
          layStudentProfileInfo, layoutAppInfoHeader, layoutContactInfo, layoutFirstStart,
          layoutParentCoach, layoutParentCoachAdding, layoutSecond, layoutThemeChange,
          layoutsScrollView, nameTextView, obpCalculatedTextView, obpEditText, obpTv,
          openLayoutArrow, rfivGoToRapidReadActivity, rfivRapidRead, saveButton,
          schoolNameTextView, showExtracurricularWaningCheckBox, studyPlanView,
          syncWithCalendarCheckBox, themeImage, themeText, tv1, tv3, tvEksiklerimiGider, tvReadData,
          tvStudentPointType, tvUnderstanding, tvVerifyPhoneNumber);
    }
    // Reached only through a break, with id still set to the failed lookup. getResourceName turns
    // the int into its full resource name, in the form package:id/name, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports the missing view as a NullPointerException carrying that name, in keeping with the
    // @NonNull fields: a binding with a gap is never returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
