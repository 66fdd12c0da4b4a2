/*
 * Gives typed access to the views of the activity_create_favourite layout, whose root is a
 * ConstraintLayout. inflate builds the tree and passes its root to bind, and bind can also be
 * called directly on an existing tree. bind finds all eighteen required children before the
 * private constructor stores them, so no field of a returned binding is null. If the layout is
 * missing any of these ids, bind throws rather than returning.
 */
package com.velmevex.sebit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velmevex.sebit.R;

public final class ActivityCreateFavouriteBinding implements ViewBinding {
  /**
   * This is the root of the bound tree that getRoot returns. bind casts it to ConstraintLayout
   * before looking up any child, so a root of another type fails first with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the very object held in rootView, since the container in this layout is the root
   * itself.
   */
  @NonNull
  public final ConstraintLayout activityContainer;

  @NonNull
  public final LinearLayout bottomLay;

  @NonNull
  public final EditText descEditText;

  @NonNull
  public final TextView endDateTextView;

  @NonNull
  public final TextView endTimeTextView;

  @NonNull
  public final TextView infoTextView;

  @NonNull
  public final LinearLayout layDesc;

  @NonNull
  public final LinearLayout layEndDate;

  @NonNull
  public final LinearLayout layName;

  @NonNull
  public final LinearLayout layRecipient;

  @NonNull
  public final LinearLayout layStartDate;

  @NonNull
  public final LinearLayout laySubject;

  @NonNull
  public final EditText nameEditText;

  @NonNull
  public final CheckBox permitLateCheckBox;

  @NonNull
  public final TextView recipientTextView;

  /**
   * saveButton is a TextView, and this class sets no click listener on it or on any other view.
   */
  @NonNull
  public final TextView saveButton;

  @NonNull
  public final TextView startDateTextView;

  @NonNull
  public final TextView startTimeTextView;

  @NonNull
  public final TextView subjectTextView;

  /**
   * The constructor is reachable only through bind, which calls it once all eighteen child lookups
   * have succeeded.
   */
  private ActivityCreateFavouriteBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout activityContainer, @NonNull LinearLayout bottomLay,
      @NonNull EditText descEditText, @NonNull TextView endDateTextView,
      @NonNull TextView endTimeTextView, @NonNull TextView infoTextView,
      @NonNull LinearLayout layDesc, @NonNull LinearLayout layEndDate,
      @NonNull LinearLayout layName, @NonNull LinearLayout layRecipient,
      @NonNull LinearLayout layStartDate, @NonNull LinearLayout laySubject,
      @NonNull EditText nameEditText, @NonNull CheckBox permitLateCheckBox,
      @NonNull TextView recipientTextView, @NonNull TextView saveButton,
      @NonNull TextView startDateTextView, @NonNull TextView startTimeTextView,
      @NonNull TextView subjectTextView) {
    this.rootView = rootView;
    this.activityContainer = activityContainer;
    this.bottomLay = bottomLay;
    this.descEditText = descEditText;
    this.endDateTextView = endDateTextView;
    this.endTimeTextView = endTimeTextView;
    this.infoTextView = infoTextView;
    this.layDesc = layDesc;
    this.layEndDate = layEndDate;
    this.layName = layName;
    this.layRecipient = layRecipient;
    this.layStartDate = layStartDate;
    this.laySubject = laySubject;
    this.nameEditText = nameEditText;
    this.permitLateCheckBox = permitLateCheckBox;
    this.recipientTextView = recipientTextView;
    this.saveButton = saveButton;
    this.startDateTextView = startDateTextView;
    this.startTimeTextView = startTimeTextView;
    this.subjectTextView = subjectTextView;
  }

  /**
   * Returns the same ConstraintLayout that activityContainer holds.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCreateFavouriteBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root keeps no parent-derived layout params and is not attached; adding
    // getRoot() to a container is left to the caller.
    return inflate(inflater, null, false);
  }

  /**
   * The parent, when given, only decides how the root's layout attributes become LayoutParams,
   * because the inflater is always told not to attach. When attachToParent is true, the root is
   * added with addView, so parent must then be non-null.
   */
  @NonNull
  public static ActivityCreateFavouriteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_create_favourite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate overloads funnel into bind, so inflation and direct binding fail in the same
    // way on a wrong layout.
    return bind(root);
  }

  /**
   * Checks the children one at a time in alphabetical order of id and gives up at the first miss.
   * If, say, permitLateCheckBox is absent, the twelve lookups before it succeed and id is left as
   * R.id.permitLateCheckBox, so the exception names that id. Any later missing ids are not
   * reported.
   */
  @NonNull
  public static ActivityCreateFavouriteBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A break from this block lands on the throw after it; only a full set of views reaches the
    // return inside.
    missingId: {
      // The container needs no lookup: the root itself is cast here and later passed as both
      // rootView and activityContainer.
      ConstraintLayout activityContainer = (ConstraintLayout) rootView;

      id = R.id.bottomLay;
      LinearLayout bottomLay = ViewBindings.findChildViewById(rootView, id);
      if (bottomLay == null) {
        break missingId;
      }

      id = R.id.descEditText;
      EditText descEditText = ViewBindings.findChildViewById(rootView, id);
      if (descEditText == null) {
        break missingId;
      }

      id = R.id.endDateTextView;
      TextView endDateTextView = ViewBindings.findChildViewById(rootView, id);
      if (endDateTextView == null) {
        break missingId;
      }

      id = R.id.endTimeTextView;
      TextView endTimeTextView = ViewBindings.findChildViewById(rootView, id);
      if (endTimeTextView == null) {
        break missingId;
      }

      id = R.id.infoTextView;
      TextView infoTextView = ViewBindings.findChildViewById(rootView, id);
      if (infoTextView == null) {
        break missingId;
      }

      id = R.id.layDesc;
      LinearLayout layDesc = ViewBindings.findChildViewById(rootView, id);
      if (layDesc == null) {
        break missingId;
      }

      id = R.id.layEndDate;
      LinearLayout layEndDate = ViewBindings.findChildViewById(rootView, id);
      if (layEndDate == null) {
        break missingId;
      }

      id = R.id.layName;
      LinearLayout layName = ViewBindings.findChildViewById(rootView, id);
      if (layName == null) {
        break missingId;
      }

      id = R.id.layRecipient;
      LinearLayout layRecipient = ViewBindings.findChildViewById(rootView, id);
      if (layRecipient == null) {
        break missingId;
      }

      id = R.id.layStartDate;
      LinearLayout layStartDate = ViewBindings.findChildViewById(rootView, id);
      if (layStartDate == null) {
        break missingId;
      }

      id = R.id.laySubject;
      LinearLayout laySubject = ViewBindings.findChildViewById(rootView, id);
      if (laySubject == null) {
        break missingId;
      }

      id = R.id.nameEditText;
      EditText nameEditText = ViewBindings.findChildViewById(rootView, id);
      if (nameEditText == null) {
        break missingId;
      }

      id = R.id.permitLateCheckBox;
      CheckBox permitLateCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (permitLateCheckBox == null) {
        break missingId;
      }

      id = R.id.recipientTextView;
      TextView recipientTextView = ViewBindings.findChildViewById(rootView, id);
      if (recipientTextView == null) {
        break missingId;
      }

      id = R.id.saveButton;
      TextView saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.startDateTextView;
      TextView startDateTextView = ViewBindings.findChildViewById(rootView, id);
      if (startDateTextView == null) {
        break missingId;
      }

      id = R.id.startTimeTextView;
      TextView startTimeTextView = ViewBindings.findChildViewById(rootView, id);
      if (startTimeTextView == null) {
        break missingId;
      }

      id = R.id.subjectTextView;
      TextView subjectTextView = ViewBindings.findChildViewById(rootView, id);
      if (subjectTextView == null) {
        break missingId;
      }

      return new ActivityCreateFavouriteBinding((ConstraintLayout) rootView, activityContainer,
          bottomLay, descEditText, endDateTextView, endTimeTextView, infoTextView, layDesc,
          layEndDate, layName, layRecipient, layStartDate, laySubject, nameEditText,
          permitLateCheckBox, recipientTextView, saveButton, startDateTextView, startTimeTextView,
          subjectTextView);
    }
    // Converts the int left in id into its package:type/entry name, so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here keeps bind's result @NonNull.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
