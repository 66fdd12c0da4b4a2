/*
 * Wraps the view tree inflated from R.layout.activity_parent_profile, whose root is a
 * ConstraintLayout, and holds non-null references to twenty-three views found inside it. The
 * inflate overloads create the tree and hand it to bind, and bind can also be called on a tree
 * inflated elsewhere. Bind looks up each required id in a fixed order and throws on the first one
 * that is absent, so a binding object exists only when every listed view was found. After that,
 * callers read the public fields directly and pass getRoot to the screen.
 */
package com.velmevex.sebit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velmevex.sebit.CustomControl.VelmevexFontImageView;
import com.velmevex.sebit.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Instances come only from bind because the constructor is private, and every field is final, so a
 * binding keeps pointing at the views of the tree it was built from; inflating again yields a new,
 * separate binding.
 */
public final class ActivityParentProfileBinding implements ViewBinding {
  /**
   * This is the same object that was passed to bind, narrowed to ConstraintLayout, and it is
   * reachable only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This field comes from the de.hdodenhof CircleImageView library rather than being a platform
   * ImageView, so bind needs a view of that class at R.id.avatarImageView.
   */
  @NonNull
  public final CircleImageView avatarImageView;

  /**
   * This is one of three fields typed as the app's VelmevexFontImageView control, along with
   * emailHintText and openLayoutArrow; the layout must declare that class for these ids or the
   * assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final VelmevexFontImageView cellPhoneHintText;

  @NonNull
  public final TextView cellPhoneText;

  @NonNull
  public final VelmevexFontImageView changePasswordButton;

  @NonNull
  public final TextView changeThemeButton;

  @NonNull
  public final LinearLayout deviceAppInfoLayout;

  @NonNull
  public final TextView deviceInfo;

  @NonNull
  public final TextView editContactInfoButton;

  @NonNull
  public final VelmevexFontImageView emailHintText;

  @NonNull
  public final TextView emailText;

  @NonNull
  public final LinearLayout layoutAppInfoHeader;

  @NonNull
  public final LinearLayout layoutContactInfo;

  @NonNull
  public final LinearLayout layoutStudentList;

  @NonNull
  public final LinearLayout layoutThemeChange;

  @NonNull
  public final ScrollView layoutsScrollView;

  @NonNull
  public final TextView nameTextView;

  @NonNull
  public final VelmevexFontImageView openLayoutArrow;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView saveButton;

  @NonNull
  public final ImageView themeImage;

  @NonNull
  public final TextView themeText;

  @NonNull
  public final TextView tvDateInfo;

  @NonNull
  public final TextView tvVerifyPhoneNumber;

  private ActivityParentProfileBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView avatarImageView, @NonNull VelmevexFontImageView cellPhoneHintText,
      @NonNull TextView cellPhoneText, @NonNull VelmevexFontImageView changePasswordButton,
      @NonNull TextView changeThemeButton, @NonNull LinearLayout deviceAppInfoLayout,
      @NonNull TextView deviceInfo, @NonNull TextView editContactInfoButton,
      @NonNull VelmevexFontImageView emailHintText, @NonNull TextView emailText,
      @NonNull LinearLayout layoutAppInfoHeader, @NonNull LinearLayout layoutContactInfo,
      @NonNull LinearLayout layoutStudentList, @NonNull LinearLayout layoutThemeChange,
      @NonNull ScrollView layoutsScrollView, @NonNull TextView nameTextView,
      @NonNull VelmevexFontImageView openLayoutArrow, @NonNull RecyclerView recyclerView,
      @NonNull TextView saveButton, @NonNull ImageView themeImage, @NonNull TextView themeText,
      @NonNull TextView tvDateInfo, @NonNull TextView tvVerifyPhoneNumber) {
    this.rootView = rootView;
    this.avatarImageView = avatarImageView;
    this.cellPhoneHintText = cellPhoneHintText;
    this.cellPhoneText = cellPhoneText;
    this.changePasswordButton = changePasswordButton;
    this.changeThemeButton = changeThemeButton;
    this.deviceAppInfoLayout = deviceAppInfoLayout;
    this.deviceInfo = deviceInfo;
    this.editContactInfoButton = editContactInfoButton;
    this.emailHintText = emailHintText;
    this.emailText = emailText;
    this.layoutAppInfoHeader = layoutAppInfoHeader;
    this.layoutContactInfo = layoutContactInfo;
    this.layoutStudentList = layoutStudentList;
    this.layoutThemeChange = layoutThemeChange;
    this.layoutsScrollView = layoutsScrollView;
    this.nameTextView = nameTextView;
    this.openLayoutArrow = openLayoutArrow;
    this.recyclerView = recyclerView;
    this.saveButton = saveButton;
    this.themeImage = themeImage;
    this.themeText = themeText;
    this.tvDateInfo = tvDateInfo;
    this.tvVerifyPhoneNumber = tvVerifyPhoneNumber;
  }

  /**
   * Returns the outermost ConstraintLayout of the tree; this is the view to pass to setContentView
   * or to return from a fragment's onCreateView.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root element's layout_width and layout_height have no
   * container to resolve against, and the caller must attach the view itself, for example through
   * setContentView.
   */
  @NonNull
  public static ActivityParentProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityParentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching LayoutParams from the root's
    // layout attributes. Attaching is left to the next step, so the value returned here is the
    // inflated layout rather than the parent.
    View root = inflater.inflate(R.layout.activity_parent_profile, parent, false);
    // A true attachToParent needs a non-null parent; with a null parent this addView call throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts a tree inflated anywhere, not only by the inflate methods here, as long as it carries
   * these ids with these view types.
   */
  @NonNull
  public static ActivityParentProfileBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Each id is stored before its lookup, so when a check breaks out of the block, id still
      // holds the one that failed.
      id = R.id.avatarImageView;
      // findChildViewById searches the descendants of rootView and returns null when nothing
      // matches. Its result is cast to the declared type on assignment, so a view of another class
      // under this id throws ClassCastException instead of leaving the block.
      CircleImageView avatarImageView = ViewBindings.findChildViewById(rootView, id);
      if (avatarImageView == null) {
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

      id = R.id.changePasswordButton;
      VelmevexFontImageView changePasswordButton = ViewBindings.findChildViewById(rootView, id);
      if (changePasswordButton == null) {
        break missingId;
      }

      id = R.id.changeThemeButton;
      TextView changeThemeButton = ViewBindings.findChildViewById(rootView, id);
      if (changeThemeButton == null) {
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

      id = R.id.layoutStudentList;
      LinearLayout layoutStudentList = ViewBindings.findChildViewById(rootView, id);
      if (layoutStudentList == null) {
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

      id = R.id.openLayoutArrow;
      VelmevexFontImageView openLayoutArrow = ViewBindings.findChildViewById(rootView, id);
      if (openLayoutArrow == null) {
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

      // Lookups run in source order, so the error names the earliest missing view. For example, if
      // both themeImage and tvVerifyPhoneNumber were absent, the message would name themeImage,
      // and the later lookup would never run.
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

      id = R.id.tvDateInfo;
      TextView tvDateInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvDateInfo == null) {
        break missingId;
      }

      id = R.id.tvVerifyPhoneNumber;
      TextView tvVerifyPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvVerifyPhoneNumber == null) {
        break missingId;
      }

      // This is reached only when all twenty-three lookups succeeded; the cast of rootView throws
      // ClassCastException if the layout's root element is not a ConstraintLayout.
      return new ActivityParentProfileBinding((ConstraintLayout) rootView, avatarImageView,
          cellPhoneHintText, cellPhoneText, changePasswordButton, changeThemeButton,
          deviceAppInfoLayout, deviceInfo, editContactInfoButton, emailHintText, emailText,
          layoutAppInfoHeader, layoutContactInfo, layoutStudentList, layoutThemeChange,
          layoutsScrollView, nameTextView, openLayoutArrow, recyclerView, saveButton, themeImage,
          themeText, tvDateInfo, tvVerifyPhoneNumber);
    }
    // getResourceName turns the failing integer id back into a readable name in package:type/entry
    // form, so a missing saveButton gives a message ending in id/saveButton. This local String
    // shares its name with the block label, which Java keeps in a separate namespace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
