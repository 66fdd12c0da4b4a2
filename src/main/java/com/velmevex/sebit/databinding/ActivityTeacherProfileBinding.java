/*
 * Binds the activity_teacher_profile layout to typed fields: the root ConstraintLayout plus one
 * public final field per child view id the code looks up. inflate creates the tree, attaches it
 * through addView only when asked, and passes the root to bind. bind looks up every id in the
 * order the fields are declared and stops at the first one it cannot find, throwing a
 * NullPointerException that carries that id's resource name. Only when all lookups succeed does it
 * build the binding through the positional constructor, and no field is reassigned afterwards.
 */
package com.velmevex.sebit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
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

import com.velmevex.sebit.CustomControl.VelmevexFontImageView;
import com.velmevex.sebit.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ActivityTeacherProfileBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot, whose return type narrows ViewBinding's View to
   * ConstraintLayout so callers need no cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircleImageView avatarImageView;

  /**
   * Typed as VelmevexFontImageView, not TextView, despite its name, so only methods of that class
   * apply; the same holds for emailHintText.
   */
  @NonNull
  public final VelmevexFontImageView cellPhoneHintText;

  @NonNull
  public final TextView cellPhoneText;

  /**
   * changeAvatarButton, changePasswordButton and openLayoutArrow are VelmevexFontImageView
   * instances, not Button subclasses.
   */
  @NonNull
  public final VelmevexFontImageView changeAvatarButton;

  @NonNull
  public final VelmevexFontImageView changePasswordButton;

  @NonNull
  public final LinearLayout deviceAppInfoLayout;

  @NonNull
  public final TextView deviceInfo;

  /**
   * Typed TextView, like saveButton, despite the Button suffix.
   */
  @NonNull
  public final TextView editContactInfoButton;

  @NonNull
  public final VelmevexFontImageView emailHintText;

  @NonNull
  public final TextView emailText;

  @NonNull
  public final RelativeLayout layStudentProfileInfo;

  @NonNull
  public final LinearLayout layoutAppInfoHeader;

  @NonNull
  public final LinearLayout layoutContactInfo;

  @NonNull
  public final LinearLayout layoutThemeChange;

  /**
   * deviceAppInfoLayout, the LinearLayout fields whose names start with layout, and this
   * ScrollView are looked up from the root like every other field, so each is reached directly
   * rather than through a parent field.
   */
  @NonNull
  public final ScrollView layoutsScrollView;

  @NonNull
  public final TextView nameTextView;

  @NonNull
  public final VelmevexFontImageView openLayoutArrow;

  @NonNull
  public final TextView saveButton;

  @NonNull
  public final TextView schoolNameTextView;

  /**
   * A CheckBox, so its checked state is read through the CheckBox API; bind neither sets nor reads
   * it.
   */
  @NonNull
  public final CheckBox syncWithCalendarCheckBox;

  /**
   * The fields follow case-sensitive name order, so themeImage9 comes after themeImage12. The
   * constructor parameters and the arguments in bind use the same order, so a new field must be
   * placed consistently in all three.
   */
  @NonNull
  public final ImageView themeImage10;

  @NonNull
  public final ImageView themeImage11;

  @NonNull
  public final ImageView themeImage12;

  @NonNull
  public final ImageView themeImage9;

  /**
   * themeText9 to themeText12 follow the same 10, 11, 12, 9 order as the images.
   */
  @NonNull
  public final TextView themeText10;

  @NonNull
  public final TextView themeText11;

  @NonNull
  public final TextView themeText12;

  @NonNull
  public final TextView themeText9;

  /**
   * tvDateInfo and tvVerifyPhoneNumber are looked up last, so they are reported missing only when
   * every earlier view was found.
   */
  @NonNull
  public final TextView tvDateInfo;

  @NonNull
  public final TextView tvVerifyPhoneNumber;

  /**
   * Arguments are positional, and many share the type TextView or VelmevexFontImageView. Swapping two
   * of them at the call in bind still compiles but wires the wrong views to the fields.
   */
  private ActivityTeacherProfileBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView avatarImageView, @NonNull VelmevexFontImageView cellPhoneHintText,
      @NonNull TextView cellPhoneText, @NonNull VelmevexFontImageView changeAvatarButton,
      @NonNull VelmevexFontImageView changePasswordButton, @NonNull LinearLayout deviceAppInfoLayout,
      @NonNull TextView deviceInfo, @NonNull TextView editContactInfoButton,
      @NonNull VelmevexFontImageView emailHintText, @NonNull TextView emailText,
      @NonNull RelativeLayout layStudentProfileInfo, @NonNull LinearLayout layoutAppInfoHeader,
      @NonNull LinearLayout layoutContactInfo, @NonNull LinearLayout layoutThemeChange,
      @NonNull ScrollView layoutsScrollView, @NonNull TextView nameTextView,
      @NonNull VelmevexFontImageView openLayoutArrow, @NonNull TextView saveButton,
      @NonNull TextView schoolNameTextView, @NonNull CheckBox syncWithCalendarCheckBox,
      @NonNull ImageView themeImage10, @NonNull ImageView themeImage11,
      @NonNull ImageView themeImage12, @NonNull ImageView themeImage9,
      @NonNull TextView themeText10, @NonNull TextView themeText11, @NonNull TextView themeText12,
      @NonNull TextView themeText9, @NonNull TextView tvDateInfo,
      @NonNull TextView tvVerifyPhoneNumber) {
    // Each field is assigned once from the parameter of the same name. Because the fields are
    // final, the binding keeps these exact view references for its whole life, even if views are
    // later removed from the tree.
    this.rootView = rootView;
    this.avatarImageView = avatarImageView;
    this.cellPhoneHintText = cellPhoneHintText;
    this.cellPhoneText = cellPhoneText;
    this.changeAvatarButton = changeAvatarButton;
    this.changePasswordButton = changePasswordButton;
    this.deviceAppInfoLayout = deviceAppInfoLayout;
    this.deviceInfo = deviceInfo;
    this.editContactInfoButton = editContactInfoButton;
    this.emailHintText = emailHintText;
    this.emailText = emailText;
    this.layStudentProfileInfo = layStudentProfileInfo;
    this.layoutAppInfoHeader = layoutAppInfoHeader;
    this.layoutContactInfo = layoutContactInfo;
    this.layoutThemeChange = layoutThemeChange;
    this.layoutsScrollView = layoutsScrollView;
    this.nameTextView = nameTextView;
    this.openLayoutArrow = openLayoutArrow;
    this.saveButton = saveButton;
    this.schoolNameTextView = schoolNameTextView;
    this.syncWithCalendarCheckBox = syncWithCalendarCheckBox;
    this.themeImage10 = themeImage10;
    this.themeImage11 = themeImage11;
    this.themeImage12 = themeImage12;
    this.themeImage9 = themeImage9;
    this.themeText10 = themeText10;
    this.themeText11 = themeText11;
    this.themeText12 = themeText12;
    this.themeText9 = themeText9;
    this.tvDateInfo = tvDateInfo;
    this.tvVerifyPhoneNumber = tvVerifyPhoneNumber;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same object bind was given, already cast to ConstraintLayout; nothing is looked
    // up again.
    return rootView;
  }

  @NonNull
  public static ActivityTeacherProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the inflated root receives no layout
    // parameters from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTeacherProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attachToParent is true, because parent is used only to
    // build layout parameters and attaching happens in the next step.
    View root = inflater.inflate(R.layout.activity_teacher_profile, parent, false);
    // When true, parent must be non-null, otherwise addView throws NullPointerException after
    // inflation.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a missing view throws with the root already added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityTeacherProfileBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Labeled block: each break missingId jumps past the return to the lines after the block, and
    // the return is reached only when no break ran.
    missingId: {
      // findChildViewById returns null when no view with this id is found. Its result type comes
      // from the variable, so a view of another type under this id throws ClassCastException here
      // instead of taking the missing path.
      CircleImageView avatarImageView = ViewBindings.findChildViewById(rootView, R.id.avatarImageView);
      if (avatarImageView == null) {
        id = R.id.avatarImageView;
        break missingId;
      }
      VelmevexFontImageView cellPhoneHintText = ViewBindings.findChildViewById(rootView, R.id.cellPhoneHintText);
      if (cellPhoneHintText == null) {
        id = R.id.cellPhoneHintText;
        break missingId;
      }
      // Lookups run in field order and stop at the first null. If cellPhoneText and tvDateInfo are
      // both missing, the message names only cellPhoneText and the later lookups never run.
      TextView cellPhoneText = ViewBindings.findChildViewById(rootView, R.id.cellPhoneText);
      if (cellPhoneText == null) {
        id = R.id.cellPhoneText;
        break missingId;
      }
      VelmevexFontImageView changeAvatarButton = ViewBindings.findChildViewById(rootView, R.id.changeAvatarButton);
      if (changeAvatarButton == null) {
        id = R.id.changeAvatarButton;
        break missingId;
      }
      VelmevexFontImageView changePasswordButton = ViewBindings.findChildViewById(rootView, R.id.changePasswordButton);
      if (changePasswordButton == null) {
        id = R.id.changePasswordButton;
        break missingId;
      }
      LinearLayout deviceAppInfoLayout = ViewBindings.findChildViewById(rootView, R.id.deviceAppInfoLayout);
      if (deviceAppInfoLayout == null) {
        id = R.id.deviceAppInfoLayout;
        break missingId;
      }
      TextView deviceInfo = ViewBindings.findChildViewById(rootView, R.id.deviceInfo);
      if (deviceInfo == null) {
        id = R.id.deviceInfo;
        break missingId;
      }
      TextView editContactInfoButton = ViewBindings.findChildViewById(rootView, R.id.editContactInfoButton);
      if (editContactInfoButton == null) {
        id = R.id.editContactInfoButton;
        break missingId;
      }
      VelmevexFontImageView emailHintText = ViewBindings.findChildViewById(rootView, R.id.emailHintText);
      if (emailHintText == null) {
        id = R.id.emailHintText;
        break missingId;
      }
      TextView emailText = ViewBindings.findChildViewById(rootView, R.id.emailText);
      if (emailText == null) {
        id = R.id.emailText;
        break missingId;
      }
      RelativeLayout layStudentProfileInfo = ViewBindings.findChildViewById(rootView, R.id.layStudentProfileInfo);
      if (layStudentProfileInfo == null) {
        id = R.id.layStudentProfileInfo;
        break missingId;
      }
      LinearLayout layoutAppInfoHeader = ViewBindings.findChildViewById(rootView, R.id.layoutAppInfoHeader);
      if (layoutAppInfoHeader == null) {
        id = R.id.layoutAppInfoHeader;
        break missingId;
      }
      LinearLayout layoutContactInfo = ViewBindings.findChildViewById(rootView, R.id.layoutContactInfo);
      if (layoutContactInfo == null) {
        id = R.id.layoutContactInfo;
        break missingId;
      }
      LinearLayout layoutThemeChange = ViewBindings.findChildViewById(rootView, R.id.layoutThemeChange);
      if (layoutThemeChange == null) {
        id = R.id.layoutThemeChange;
        break missingId;
      }
      ScrollView layoutsScrollView = ViewBindings.findChildViewById(rootView, R.id.layoutsScrollView);
      if (layoutsScrollView == null) {
        id = R.id.layoutsScrollView;
        break missingId;
      }
      TextView nameTextView = ViewBindings.findChildViewById(rootView, R.id.nameTextView);
      if (nameTextView == null) {
        id = R.id.nameTextView;
        break missingId;
      }
      VelmevexFontImageView openLayoutArrow = ViewBindings.findChildViewById(rootView, R.id.openLayoutArrow);
      if (openLayoutArrow == null) {
        id = R.id.openLayoutArrow;
        break missingId;
      }
      TextView saveButton = ViewBindings.findChildViewById(rootView, R.id.saveButton);
      if (saveButton == null) {
        id = R.id.saveButton;
        break missingId;
      }
      TextView schoolNameTextView = ViewBindings.findChildViewById(rootView, R.id.schoolNameTextView);
      if (schoolNameTextView == null) {
        id = R.id.schoolNameTextView;
        break missingId;
      }
      CheckBox syncWithCalendarCheckBox = ViewBindings.findChildViewById(rootView, R.id.syncWithCalendarCheckBox);
      if (syncWithCalendarCheckBox == null) {
        id = R.id.syncWithCalendarCheckBox;
        break missingId;
      }
      ImageView themeImage10 = ViewBindings.findChildViewById(rootView, R.id.themeImage10);
      if (themeImage10 == null) {
        id = R.id.themeImage10;
        break missingId;
      }
      ImageView themeImage11 = ViewBindings.findChildViewById(rootView, R.id.themeImage11);
      if (themeImage11 == null) {
        id = R.id.themeImage11;
        break missingId;
      }
      ImageView themeImage12 = ViewBindings.findChildViewById(rootView, R.id.themeImage12);
      if (themeImage12 == null) {
        id = R.id.themeImage12;
        break missingId;
      }
      ImageView themeImage9 = ViewBindings.findChildViewById(rootView, R.id.themeImage9);
      if (themeImage9 == null) {
        id = R.id.themeImage9;
        break missingId;
      }
      TextView themeText10 = ViewBindings.findChildViewById(rootView, R.id.themeText10);
      if (themeText10 == null) {
        id = R.id.themeText10;
        break missingId;
      }
      TextView themeText11 = ViewBindings.findChildViewById(rootView, R.id.themeText11);
      if (themeText11 == null) {
        id = R.id.themeText11;
        break missingId;
      }
      TextView themeText12 = ViewBindings.findChildViewById(rootView, R.id.themeText12);
      if (themeText12 == null) {
        id = R.id.themeText12;
        break missingId;
      }
      TextView themeText9 = ViewBindings.findChildViewById(rootView, R.id.themeText9);
      if (themeText9 == null) {
        id = R.id.themeText9;
        break missingId;
      }
      TextView tvDateInfo = ViewBindings.findChildViewById(rootView, R.id.tvDateInfo);
      if (tvDateInfo == null) {
        id = R.id.tvDateInfo;
        break missingId;
      }
      TextView tvVerifyPhoneNumber = ViewBindings.findChildViewById(rootView, R.id.tvVerifyPhoneNumber);
      if (tvVerifyPhoneNumber == null) {
        id = R.id.tvVerifyPhoneNumber;
        break missingId;
      }

      // Reached only when every lookup above found its view, so no field of the new binding is
      // null. The cast throws ClassCastException if the root is not a ConstraintLayout, and only
      // after all lookups have passed.
      return new ActivityTeacherProfileBinding((ConstraintLayout) rootView, avatarImageView,
          cellPhoneHintText, cellPhoneText, changeAvatarButton, changePasswordButton,
          deviceAppInfoLayout, deviceInfo, editContactInfoButton, emailHintText, emailText,
          layStudentProfileInfo, layoutAppInfoHeader, layoutContactInfo, layoutThemeChange,
          layoutsScrollView, nameTextView, openLayoutArrow, saveButton, schoolNameTextView,
          syncWithCalendarCheckBox, themeImage10, themeImage11, themeImage12, themeImage9,
          themeText10, themeText11, themeText12, themeText9, tvDateInfo, tvVerifyPhoneNumber);
    }
    // id always holds the value set just before the break, so the name is that of the missing
    // view, for example "com.velmevex.sebit:id/avatarImageView" when the first check fails.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers see a NullPointerException rather than a resource error, so a catch for
    // Resources.NotFoundException will not catch a missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
