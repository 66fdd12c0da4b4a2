/*
 * Binds the favourite filter dialog layout to its controls: three spinners, a date-filter
 * CheckBox, a LinearLayout named layDateFilter and three TextViews for the start date, end date
 * and filter button. inflate builds the view tree and passes its root to bind. bind finds each of
 * the eight children by id and returns a binding only when every one is present. The object keeps
 * only final view references, so its state never changes after bind.
 */
package com.velmevex.sebit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velmevex.sebit.R;

public final class DialogFavouriteFilterLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView buttonEndDate;

  @NonNull
  public final TextView buttonStartDate;

  /**
   * This class adds no listener between checkBoxDateFilter and layDateFilter; any link between the
   * checkbox state and that layout is left to the code that uses the binding.
   */
  @NonNull
  public final CheckBox checkBoxDateFilter;

  @NonNull
  public final TextView filterButton;

  @NonNull
  public final LinearLayout layDateFilter;

  @NonNull
  public final Spinner statusSpinner;

  @NonNull
  public final Spinner teacherSpinner;

  @NonNull
  public final Spinner whoIsSpinner;

  private DialogFavouriteFilterLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView buttonEndDate, @NonNull TextView buttonStartDate,
      @NonNull CheckBox checkBoxDateFilter, @NonNull TextView filterButton,
      @NonNull LinearLayout layDateFilter, @NonNull Spinner statusSpinner,
      @NonNull Spinner teacherSpinner, @NonNull Spinner whoIsSpinner) {
    this.rootView = rootView;
    this.buttonEndDate = buttonEndDate;
    this.buttonStartDate = buttonStartDate;
    this.checkBoxDateFilter = checkBoxDateFilter;
    this.filterButton = filterButton;
    this.layDateFilter = layDateFilter;
    this.statusSpinner = statusSpinner;
    this.teacherSpinner = teacherSpinner;
    this.whoIsSpinner = whoIsSpinner;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFavouriteFilterLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attach, so the root is created without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFavouriteFilterLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and then calling addView keeps a single code path for
    // bind; attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.dialog_favourite_filter_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFavouriteFilterLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block, leaving its id for the error message.
    int id;
    // The eight lookups follow field order, from buttonEndDate through whoIsSpinner, and each sets
    // id first, so a break leaves id naming the earliest child that is missing.
    missingId: {
      id = R.id.buttonEndDate;
      TextView buttonEndDate = ViewBindings.findChildViewById(rootView, id);
      if (buttonEndDate == null) {
        break missingId;
      }

      id = R.id.buttonStartDate;
      TextView buttonStartDate = ViewBindings.findChildViewById(rootView, id);
      if (buttonStartDate == null) {
        break missingId;
      }

      id = R.id.checkBoxDateFilter;
      CheckBox checkBoxDateFilter = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxDateFilter == null) {
        break missingId;
      }

      id = R.id.filterButton;
      TextView filterButton = ViewBindings.findChildViewById(rootView, id);
      if (filterButton == null) {
        break missingId;
      }

      id = R.id.layDateFilter;
      LinearLayout layDateFilter = ViewBindings.findChildViewById(rootView, id);
      if (layDateFilter == null) {
        break missingId;
      }

      id = R.id.statusSpinner;
      Spinner statusSpinner = ViewBindings.findChildViewById(rootView, id);
      if (statusSpinner == null) {
        break missingId;
      }

      id = R.id.teacherSpinner;
      Spinner teacherSpinner = ViewBindings.findChildViewById(rootView, id);
      if (teacherSpinner == null) {
        break missingId;
      }

      id = R.id.whoIsSpinner;
      Spinner whoIsSpinner = ViewBindings.findChildViewById(rootView, id);
      if (whoIsSpinner == null) {
        break missingId;
      }

      // The LinearLayout cast throws ClassCastException if the layout's root element has a
      // different type.
      return new DialogFavouriteFilterLayoutBinding((LinearLayout) rootView, buttonEndDate,
          buttonStartDate, checkBoxDateFilter, filterButton, layDateFilter, statusSpinner,
          teacherSpinner, whoIsSpinner);
    }
    // Example: if both teacherSpinner and whoIsSpinner are missing, the loop stops at
    // teacherSpinner, so only that name appears, in package:id/teacherSpinner form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
