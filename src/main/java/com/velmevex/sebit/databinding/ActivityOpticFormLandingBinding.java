/*
 * Wraps the optic form landing layout as a typed holder of its ConstraintLayout root and
 * twenty-five child views. inflate builds the layout and passes its root to bind, and callers may
 * also call bind on a root they inflated themselves. bind looks up every child by id in a fixed
 * order and builds the holder only when all of them exist. Otherwise it throws a
 * NullPointerException naming the first id that was not found. Each reference is final and set
 * once by the private constructor, so a holder never changes after bind returns.
 */
package com.velmevex.sebit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velmevex.sebit.CustomControl.CommonExamHeaderView;
import com.velmevex.sebit.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Instances come only from bind, directly or through inflate, because the constructor is private;
 * getRoot is the single ViewBinding method.
 */
public final class ActivityOpticFormLandingBinding implements ViewBinding {
  /**
   * Kept private and typed as ConstraintLayout; bind casts the given view to this type, so any
   * other root type fails there.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircleImageView avatarImageView;

  /**
   * Typed as the app's own CustomControl class, so the view under this id must be that class; the
   * assignment in bind throws ClassCastException otherwise.
   */
  @NonNull
  public final CommonExamHeaderView commonExamHeaderView;

  @NonNull
  public final FrameLayout examInfo;

  @NonNull
  public final LinearLayout forCompare;

  @NonNull
  public final LinearLayout forStudents;

  @NonNull
  public final LinearLayout forTeachers;

  @NonNull
  public final FrameLayout formContainer;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final LinearLayout layButtons;

  @NonNull
  public final LinearLayout layExamInfoStatus;

  @NonNull
  public final LinearLayout layoutWarning;

  @NonNull
  public final TextView openOpticRead;

  @NonNull
  public final TextView openOpticRead2;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView saveAndOpenTestButton;

  @NonNull
  public final TextView saveAndScanButton;

  @NonNull
  public final TextView saveAndScanButton2;

  @NonNull
  public final TextView studentBranchTextView;

  @NonNull
  public final LinearLayout studentInfo;

  @NonNull
  public final TextView studentNameTextView;

  @NonNull
  public final TextView studentNumberTextView;

  @NonNull
  public final TextView text;

  @NonNull
  public final TextView tvExamInfo;

  @NonNull
  public final TextView tvEz;

  @NonNull
  public final TextView tvVazgec;

  /**
   * Receives the root and every child already checked non-null by bind, in field order. Many
   * arguments share a type, for example the TextViews, so swapping two of them would still compile
   * but wire the wrong views.
   */
  private ActivityOpticFormLandingBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView avatarImageView, @NonNull CommonExamHeaderView commonExamHeaderView,
      @NonNull FrameLayout examInfo, @NonNull LinearLayout forCompare,
      @NonNull LinearLayout forStudents, @NonNull LinearLayout forTeachers,
      @NonNull FrameLayout formContainer, @NonNull FrameLayout fragmentContainer,
      @NonNull LinearLayout layButtons, @NonNull LinearLayout layExamInfoStatus,
      @NonNull LinearLayout layoutWarning, @NonNull TextView openOpticRead,
      @NonNull TextView openOpticRead2, @NonNull RecyclerView recyclerView,
      @NonNull TextView saveAndOpenTestButton, @NonNull TextView saveAndScanButton,
      @NonNull TextView saveAndScanButton2, @NonNull TextView studentBranchTextView,
      @NonNull LinearLayout studentInfo, @NonNull TextView studentNameTextView,
      @NonNull TextView studentNumberTextView, @NonNull TextView text, @NonNull TextView tvExamInfo,
      @NonNull TextView tvEz, @NonNull TextView tvVazgec) {
    this.rootView = rootView;
    this.avatarImageView = avatarImageView;
    this.commonExamHeaderView = commonExamHeaderView;
    this.examInfo = examInfo;
    this.forCompare = forCompare;
    this.forStudents = forStudents;
    this.forTeachers = forTeachers;
    this.formContainer = formContainer;
    this.fragmentContainer = fragmentContainer;
    this.layButtons = layButtons;
    this.layExamInfoStatus = layExamInfoStatus;
    this.layoutWarning = layoutWarning;
    this.openOpticRead = openOpticRead;
    this.openOpticRead2 = openOpticRead2;
    this.recyclerView = recyclerView;
    this.saveAndOpenTestButton = saveAndOpenTestButton;
    this.saveAndScanButton = saveAndScanButton;
    this.saveAndScanButton2 = saveAndScanButton2;
    this.studentBranchTextView = studentBranchTextView;
    this.studentInfo = studentInfo;
    this.studentNameTextView = studentNameTextView;
    this.studentNumberTextView = studentNumberTextView;
    this.text = text;
    this.tvExamInfo = tvExamInfo;
    this.tvEz = tvEz;
    this.tvVazgec = tvVazgec;
  }

  /**
   * Returns the same root on every call: the view inflate built, or the one handed to bind.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root gets no layout params from a parent and
   * the caller must add it to a hierarchy.
   */
  @NonNull
  public static ActivityOpticFormLandingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; when it is true the code calls
   * parent.addView, and a null parent throws NullPointerException.
   */
  @NonNull
  public static ActivityOpticFormLandingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so the inflater only borrows parent for layout params; the
    // step below does any adding, so the root is attached at most once.
    View root = inflater.inflate(R.layout.activity_optic_form_landing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup result is assigned to its declared field type. A view of another class under a
   * known id therefore throws ClassCastException at that assignment instead of reaching the
   * missing-id message.
   */
  @NonNull
  public static ActivityOpticFormLandingBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // A failed lookup breaks out of this labeled block, which skips the return and falls through
    // to the throw below; completing every lookup returns from inside the block.
    missingId: {
      // Lookups stop at the first miss, so the order here decides which id is reported: if
      // avatarImageView and tvVazgec were both absent, the exception would name only
      // avatarImageView.
      id = R.id.avatarImageView;
      CircleImageView avatarImageView = ViewBindings.findChildViewById(rootView, id);
      if (avatarImageView == null) {
        break missingId;
      }

      id = R.id.commonExamHeaderView;
      CommonExamHeaderView commonExamHeaderView = ViewBindings.findChildViewById(rootView, id);
      if (commonExamHeaderView == null) {
        break missingId;
      }

      id = R.id.examInfo;
      FrameLayout examInfo = ViewBindings.findChildViewById(rootView, id);
      if (examInfo == null) {
        break missingId;
      }

      id = R.id.forCompare;
      LinearLayout forCompare = ViewBindings.findChildViewById(rootView, id);
      if (forCompare == null) {
        break missingId;
      }

      id = R.id.forStudents;
      LinearLayout forStudents = ViewBindings.findChildViewById(rootView, id);
      if (forStudents == null) {
        break missingId;
      }

      id = R.id.forTeachers;
      LinearLayout forTeachers = ViewBindings.findChildViewById(rootView, id);
      if (forTeachers == null) {
        break missingId;
      }

      // Some ids are snake case while the fields are camel case: form_container is stored in
      // formContainer and fragment_container in fragmentContainer.
      id = R.id.form_container;
      FrameLayout formContainer = ViewBindings.findChildViewById(rootView, id);
      if (formContainer == null) {
        break missingId;
      }

      id = R.id.fragment_container;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.layButtons;
      LinearLayout layButtons = ViewBindings.findChildViewById(rootView, id);
      if (layButtons == null) {
        break missingId;
      }

      id = R.id.layExamInfoStatus;
      LinearLayout layExamInfoStatus = ViewBindings.findChildViewById(rootView, id);
      if (layExamInfoStatus == null) {
        break missingId;
      }

      id = R.id.layoutWarning;
      LinearLayout layoutWarning = ViewBindings.findChildViewById(rootView, id);
      if (layoutWarning == null) {
        break missingId;
      }

      id = R.id.openOpticRead;
      TextView openOpticRead = ViewBindings.findChildViewById(rootView, id);
      if (openOpticRead == null) {
        break missingId;
      }

      id = R.id.openOpticRead2;
      TextView openOpticRead2 = ViewBindings.findChildViewById(rootView, id);
      if (openOpticRead2 == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.saveAndOpenTestButton;
      TextView saveAndOpenTestButton = ViewBindings.findChildViewById(rootView, id);
      if (saveAndOpenTestButton == null) {
        break missingId;
      }

      id = R.id.saveAndScanButton;
      TextView saveAndScanButton = ViewBindings.findChildViewById(rootView, id);
      if (saveAndScanButton == null) {
        break missingId;
      }

      id = R.id.saveAndScanButton2;
      TextView saveAndScanButton2 = ViewBindings.findChildViewById(rootView, id);
      if (saveAndScanButton2 == null) {
        break missingId;
      }

      id = R.id.studentBranchTextView;
      TextView studentBranchTextView = ViewBindings.findChildViewById(rootView, id);
      if (studentBranchTextView == null) {
        break missingId;
      }

      id = R.id.studentInfo;
      LinearLayout studentInfo = ViewBindings.findChildViewById(rootView, id);
      if (studentInfo == null) {
        break missingId;
      }

      id = R.id.studentNameTextView;
      TextView studentNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (studentNameTextView == null) {
        break missingId;
      }

      id = R.id.studentNumberTextView;
      TextView studentNumberTextView = ViewBindings.findChildViewById(rootView, id);
      if (studentNumberTextView == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.tvExamInfo;
      TextView tvExamInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvExamInfo == null) {
        break missingId;
      }

      id = R.id.tvEz;
      TextView tvEz = ViewBindings.findChildViewById(rootView, id);
      if (tvEz == null) {
        break missingId;
      }

      // This is the last of the twenty-five lookups; reaching the return below means none of them
      // came back null.
      id = R.id.tvVazgec;
      TextView tvVazgec = ViewBindings.findChildViewById(rootView, id);
      if (tvVazgec == null) {
        break missingId;
      }

      // The cast to ConstraintLayout runs only after every child was found, so a root of another
      // type throws ClassCastException here, after all the lookups.
      return new ActivityOpticFormLandingBinding((ConstraintLayout) rootView, avatarImageView,
          commonExamHeaderView, examInfo, forCompare, forStudents, forTeachers, formContainer,
          fragmentContainer, layButtons, layExamInfoStatus, layoutWarning, openOpticRead,
          openOpticRead2, recyclerView, saveAndOpenTestButton, saveAndScanButton,
          saveAndScanButton2, studentBranchTextView, studentInfo, studentNameTextView,
          studentNumberTextView, text, tvExamInfo, tvEz, tvVazgec);
    }
    // getResourceName turns the numeric id into its package:type/entry name; a missing tvEz, for
    // example, gives a name ending in id/tvEz.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix followed by that name, so the failure points at the exact
    // layout id rather than at a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
