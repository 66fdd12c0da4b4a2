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

import com.velmevex.sebit.R;

/**
 * Binding class for the layout "dialog_change_date_of_fav_layout.xml".
 */
public final class DialogChangeDateOfFavLayoutBinding implements ViewBinding {
  /**
   * Outermost element of the layout. bind casts the view it receives to this type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final TextView endDateButton;

  @NonNull
  public final TextView endTimeButton;

  @NonNull
  public final TextView saveButton;

  @NonNull
  public final TextView startDateButton;

  @NonNull
  public final TextView startTimeButton;

  /**
   * Private constructor for initializing the binding.
   *
   * @param rootView The root view of the layout.
   * @param cancelButton The cancel button.
   * @param endDateButton The button for selecting the end date.
   * @param endTimeButton The button for selecting the end time.
   * @param saveButton The save button.
   * @param startDateButton The button for selecting the start date.
   * @param startTimeButton The button for selecting the start time.
   */
  private DialogChangeDateOfFavLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView cancelButton, @NonNull TextView endDateButton,
      @NonNull TextView endTimeButton, @NonNull TextView saveButton,
      @NonNull TextView startDateButton, @NonNull TextView startTimeButton) {
    // Only bind calls this, after every lookup has returned non-null, so every field is a live
    // view under rootView.
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.endDateButton = endDateButton;
    this.endTimeButton = endTimeButton;
    this.saveButton = saveButton;
    this.startDateButton = startDateButton;
    this.startTimeButton = startTimeButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates the layout and returns a new binding object.
   *
   * @param inflater The LayoutInflater used to inflate the layout.
   * @return The binding object.
   */
  @NonNull
  public static DialogChangeDateOfFavLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_* attributes produce no LayoutParams until the view is
    // added to a container.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout with an optional parent view group and returns a new binding object.
   *
   * @param inflater The LayoutInflater used to inflate the layout.
   * @param parent The parent view group.
   * @param attachToParent True if the inflated layout should be attached to the parent view group,
   *        false otherwise.
   * @return The binding object.
   */
  @NonNull
  public static DialogChangeDateOfFavLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the layout root, so bind can search it. parent only
    // supplies LayoutParams for the root.
    View root = inflater.inflate(R.layout.dialog_change_date_of_fav_layout, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws a NullPointerException. Pass a parent
      // whenever attaching.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds the layout views to the corresponding binding object.
   *
   * @param rootView The root view of the layout.
   * @return The binding object.
   */
  @NonNull
  public static DialogChangeDateOfFavLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required view; on the first miss, id holds the missing view's id.
    int id;
    // All six views are required. The first one missing, in this order, determines which id
    // appears in the exception.
    missingId: {
      id = R.id.cancelButton;
      TextView cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.endDateButton;
      TextView endDateButton = ViewBindings.findChildViewById(rootView, id);
      if (endDateButton == null) {
        break missingId;
      }

      id = R.id.endTimeButton;
      TextView endTimeButton = ViewBindings.findChildViewById(rootView, id);
      if (endTimeButton == null) {
        break missingId;
      }

      id = R.id.saveButton;
      TextView saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.startDateButton;
      TextView startDateButton = ViewBindings.findChildViewById(rootView, id);
      if (startDateButton == null) {
        break missingId;
      }

      id = R.id.startTimeButton;
      TextView startTimeButton = ViewBindings.findChildViewById(rootView, id);
      if (startTimeButton == null) {
        break missingId;
      }

      // The cast requires rootView to be a LinearLayout. Any other root type throws
      // ClassCastException.
      return new DialogChangeDateOfFavLayoutBinding((LinearLayout) rootView, cancelButton,
          endDateButton, endTimeButton, saveButton, startDateButton, startTimeButton);
    }
    // Converts the id to a name like com.velmevex.sebit:id/cancelButton so the message identifies the
    // layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
