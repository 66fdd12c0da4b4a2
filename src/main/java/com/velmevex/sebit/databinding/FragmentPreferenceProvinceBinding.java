/*
 * Holds typed, non-null references to ten views of the fragment_preference_province layout, among
 * them a search EditText, a RecyclerView and a select-all LinearLayout, along with its
 * ConstraintLayout root. Either inflate overload creates the view tree from the layout and gives
 * it to bind. bind resolves each id beneath that root and builds the binding only when every one
 * is found; the first missing view aborts with an exception. The public final fields are read
 * directly, and getRoot returns the view that bind searched.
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
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velmevex.sebit.R;

public final class FragmentPreferenceProvinceBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot; it is the same view bind received, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox allCheckedCheckBox;

  @NonNull
  public final LinearLayout bottomButtonsLayout;

  @NonNull
  public final TextView detailTextProvince;

  @NonNull
  public final AppCompatButton nextButton;

  @NonNull
  public final RecyclerView provinceListRecyclerview;

  @NonNull
  public final EditText provinceSearchEditText;

  @NonNull
  public final LinearLayout selectAllLayout;

  @NonNull
  public final AppCompatButton showListButton;

  @NonNull
  public final TextView titleProvince;

  @NonNull
  public final TextView totalCountTextView;

  /**
   * Called only by bind, once all ten lookups have produced non-null views; no further checks
   * happen here.
   */
  private FragmentPreferenceProvinceBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox allCheckedCheckBox, @NonNull LinearLayout bottomButtonsLayout,
      @NonNull TextView detailTextProvince, @NonNull AppCompatButton nextButton,
      @NonNull RecyclerView provinceListRecyclerview, @NonNull EditText provinceSearchEditText,
      @NonNull LinearLayout selectAllLayout, @NonNull AppCompatButton showListButton,
      @NonNull TextView titleProvince, @NonNull TextView totalCountTextView) {
    this.rootView = rootView;
    this.allCheckedCheckBox = allCheckedCheckBox;
    this.bottomButtonsLayout = bottomButtonsLayout;
    this.detailTextProvince = detailTextProvince;
    this.nextButton = nextButton;
    this.provinceListRecyclerview = provinceListRecyclerview;
    this.provinceSearchEditText = provinceSearchEditText;
    this.selectAllLayout = selectAllLayout;
    this.showListButton = showListButton;
    this.titleProvince = titleProvince;
    this.totalCountTextView = totalCountTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflating without a parent means the root element's layout attributes are not applied as
   * layout params until the view is added to a container.
   */
  @NonNull
  public static FragmentPreferenceProvinceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPreferenceProvinceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself. parent is used only to build suitable layout
    // params, and the explicit addView below does the attaching, throwing a NullPointerException
    // if attachToParent is true but parent is null.
    View root = inflater.inflate(R.layout.fragment_preference_province, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind follows the optional addView, so if a view is missing the exception comes after the
    // root has joined parent.
    return bind(root);
  }

  @NonNull
  public static FragmentPreferenceProvinceBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its resource name.
    int id;
    // A null lookup breaks out of the labeled block with id left at the id that failed. Because
    // the checks run in field order, missing both province_search_edit_text and title_province
    // makes the message name province_search_edit_text.
    missingId: {
      // Several of these ids, such as all_checked_check_box, next_button and
      // total_count_text_view, also appear in other bindings here; the search is limited to this
      // rootView, so each resolves to this layout's own view.
      id = R.id.all_checked_check_box;
      CheckBox allCheckedCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (allCheckedCheckBox == null) {
        break missingId;
      }

      id = R.id.bottom_buttons_layout;
      LinearLayout bottomButtonsLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomButtonsLayout == null) {
        break missingId;
      }

      id = R.id.detail_text_province;
      TextView detailTextProvince = ViewBindings.findChildViewById(rootView, id);
      if (detailTextProvince == null) {
        break missingId;
      }

      id = R.id.next_button;
      AppCompatButton nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.province_list_recyclerview;
      RecyclerView provinceListRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (provinceListRecyclerview == null) {
        break missingId;
      }

      id = R.id.province_search_edit_text;
      EditText provinceSearchEditText = ViewBindings.findChildViewById(rootView, id);
      if (provinceSearchEditText == null) {
        break missingId;
      }

      id = R.id.select_all_layout;
      LinearLayout selectAllLayout = ViewBindings.findChildViewById(rootView, id);
      if (selectAllLayout == null) {
        break missingId;
      }

      id = R.id.show_list_button;
      AppCompatButton showListButton = ViewBindings.findChildViewById(rootView, id);
      if (showListButton == null) {
        break missingId;
      }

      id = R.id.title_province;
      TextView titleProvince = ViewBindings.findChildViewById(rootView, id);
      if (titleProvince == null) {
        break missingId;
      }

      id = R.id.total_count_text_view;
      TextView totalCountTextView = ViewBindings.findChildViewById(rootView, id);
      if (totalCountTextView == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout, even though all the child
      // lookups succeeded.
      return new FragmentPreferenceProvinceBinding((ConstraintLayout) rootView, allCheckedCheckBox,
          bottomButtonsLayout, detailTextProvince, nextButton, provinceListRecyclerview,
          provinceSearchEditText, selectAllLayout, showListButton, titleProvince,
          totalCountTextView);
    }
    // Converts the numeric id to its package:id/entry_name form so the message names the view that
    // could not be found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
