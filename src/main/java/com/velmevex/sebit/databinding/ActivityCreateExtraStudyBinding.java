/*
 * Holds typed references to the views of the activity_create_extra_study layout, so callers reach
 * them without their own id lookups. An instance comes from inflate, which builds the view tree
 * and hands its root to bind, or from bind called directly on a tree that already exists. bind
 * resolves all twenty-two required children before the private constructor stores them, so a
 * returned binding never carries a null view. If the layout lacks any of these ids, bind throws
 * instead of returning a partly filled binding.
 */
package com.velmevex.sebit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velmevex.sebit.R;

/**
 * The class implements ViewBinding only through getRoot. Its public final fields are fixed at
 * construction, and it adds no listeners or state of its own.
 */
public final class ActivityCreateExtraStudyBinding implements ViewBinding {
  /**
   * This is the inflated or supplied root that getRoot returns. bind casts it to RelativeLayout,
   * so a root of any other type fails there with a ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This is the same object as rootView. The layout's container is its own root, so bind takes it
   * by a cast rather than by an id lookup.
   */
  @NonNull
  public final RelativeLayout activityContainer;

  @NonNull
  public final LinearLayout bottomLay;

  /**
   * deleteButton and saveButton are typed as TextView, not Button, and this class sets no click
   * handling on either of them.
   */
  @NonNull
  public final TextView deleteButton;

  @NonNull
  public final EditText descEditText;

  @NonNull
  public final TextView endTimeTextView;

  @NonNull
  public final CheckBox groupCheckBox;

  @NonNull
  public final EditText groupNameEditText;

  @NonNull
  public final TextView infoTextView;

  @NonNull
  public final LinearLayout layDesc;

  @NonNull
  public final LinearLayout layEndDate;

  @NonNull
  public final LinearLayout layLocation;

  @NonNull
  public final LinearLayout layName;

  @NonNull
  public final LinearLayout layRecipient;

  @NonNull
  public final LinearLayout layStartDate;

  @NonNull
  public final LinearLayout laySubject;

  @NonNull
  public final LinearLayout layVirtualClassTime;

  @NonNull
  public final Spinner locationSpinner;

  @NonNull
  public final EditText nameEditText;

  @NonNull
  public final TextView recipientTextView;

  @NonNull
  public final TextView saveButton;

  @NonNull
  public final TextView startDateTextView;

  @NonNull
  public final TextView startTimeTextView;

  @NonNull
  public final TextView subjectTextView;

  private ActivityCreateExtraStudyBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout activityContainer, @NonNull LinearLayout bottomLay,
      @NonNull TextView deleteButton, @NonNull EditText descEditText,
      @NonNull TextView endTimeTextView, @NonNull CheckBox groupCheckBox,
      @NonNull EditText groupNameEditText, @NonNull TextView infoTextView,
      @NonNull LinearLayout layDesc, @NonNull LinearLayout layEndDate,
      @NonNull LinearLayout layLocation, @NonNull LinearLayout layName,
      @NonNull LinearLayout layRecipient, @NonNull LinearLayout layStartDate,
      @NonNull LinearLayout laySubject, @NonNull LinearLayout layVirtualClassTime,
      @NonNull Spinner locationSpinner, @NonNull EditText nameEditText,
      @NonNull TextView recipientTextView, @NonNull TextView saveButton,
      @NonNull TextView startDateTextView, @NonNull TextView startTimeTextView,
      @NonNull TextView subjectTextView) {
    this.rootView = rootView;
    this.activityContainer = activityContainer;
    this.bottomLay = bottomLay;
    this.deleteButton = deleteButton;
    this.descEditText = descEditText;
    this.endTimeTextView = endTimeTextView;
    this.groupCheckBox = groupCheckBox;
    this.groupNameEditText = groupNameEditText;
    this.infoTextView = infoTextView;
    this.layDesc = layDesc;
    this.layEndDate = layEndDate;
    this.layLocation = layLocation;
    this.layName = layName;
    this.layRecipient = layRecipient;
    this.layStartDate = layStartDate;
    this.laySubject = laySubject;
    this.layVirtualClassTime = layVirtualClassTime;
    this.locationSpinner = locationSpinner;
    this.nameEditText = nameEditText;
    this.recipientTextView = recipientTextView;
    this.saveButton = saveButton;
    this.startDateTextView = startDateTextView;
    this.startTimeTextView = startTimeTextView;
    this.subjectTextView = subjectTextView;
  }

  /**
   * Returns the same RelativeLayout that activityContainer points to.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root gets no parent-derived layout
   * params and the caller must add getRoot() to a container itself.
   */
  @NonNull
  public static ActivityCreateExtraStudyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed to the inflater only so the root's layout attributes can be resolved into
   * matching LayoutParams; the inflater is always told not to attach. When attachToParent is true,
   * addView does the attaching, so parent must be non-null in that case.
   */
  @NonNull
  public static ActivityCreateExtraStudyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_create_extra_study, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths end in bind, so they fail on a wrong layout in the same way as a direct
    // bind call.
    return bind(root);
  }

  /**
   * Resolves the views in alphabetical order of their ids and stops at the first one not found, so
   * when several are missing only the first is reported. For example, if descEditText is absent,
   * the bottomLay and deleteButton lookups succeed and id is left as R.id.descEditText. The thrown
   * message then ends with that id's resource name, of the form package:id/descEditText.
   */
  @NonNull
  public static ActivityCreateExtraStudyBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A break from this labeled block skips the constructor call, so the throw below is reached
    // only when a lookup returned null. A complete layout returns from inside the block.
    missingId: {
      // The root is never looked up by id. It is reused as activityContainer here and cast again
      // for rootView when the binding is built.
      RelativeLayout activityContainer = (RelativeLayout) rootView;

      id = R.id.bottomLay;
      LinearLayout bottomLay = ViewBindings.findChildViewById(rootView, id);
      if (bottomLay == null) {
        break missingId;
      }

      id = R.id.deleteButton;
      TextView deleteButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteButton == null) {
        break missingId;
      }

      id = R.id.descEditText;
      EditText descEditText = ViewBindings.findChildViewById(rootView, id);
      if (descEditText == null) {
        break missingId;
      }

      id = R.id.endTimeTextView;
      TextView endTimeTextView = ViewBindings.findChildViewById(rootView, id);
      if (endTimeTextView == null) {
        break missingId;
      }

      id = R.id.groupCheckBox;
      CheckBox groupCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (groupCheckBox == null) {
        break missingId;
      }

      id = R.id.groupNameEditText;
      EditText groupNameEditText = ViewBindings.findChildViewById(rootView, id);
      if (groupNameEditText == null) {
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

      id = R.id.layLocation;
      LinearLayout layLocation = ViewBindings.findChildViewById(rootView, id);
      if (layLocation == null) {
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

      id = R.id.layVirtualClassTime;
      LinearLayout layVirtualClassTime = ViewBindings.findChildViewById(rootView, id);
      if (layVirtualClassTime == null) {
        break missingId;
      }

      id = R.id.locationSpinner;
      Spinner locationSpinner = ViewBindings.findChildViewById(rootView, id);
      if (locationSpinner == null) {
        break missingId;
      }

      id = R.id.nameEditText;
      EditText nameEditText = ViewBindings.findChildViewById(rootView, id);
      if (nameEditText == null) {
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

      return new ActivityCreateExtraStudyBinding((RelativeLayout) rootView, activityContainer,
          bottomLay, deleteButton, descEditText, endTimeTextView, groupCheckBox, groupNameEditText,
          infoTextView, layDesc, layEndDate, layLocation, layName, layRecipient, layStartDate,
          laySubject, layVirtualClassTime, locationSpinner, nameEditText, recipientTextView,
          saveButton, startDateTextView, startTimeTextView, subjectTextView);
    }
    // getResourceName turns the int left in id by the failing lookup into its readable
    // package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, instead of returning null, keeps the @NonNull promise on bind's result.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
