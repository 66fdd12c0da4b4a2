/*
 * Wraps the item_table_course_percentage layout, whose LinearLayout root holds eight text views.
 * inflate builds the view tree without letting the inflater attach it, optionally adds it to a
 * parent, and always finishes in bind. bind looks up the eight views by id in a fixed order and
 * creates the instance only if all are present; the first id not found stops the search and is
 * reported in a NullPointerException. Callers reach the views through the public fields and the
 * root through getRoot.
 */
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

public final class ItemTableCoursePercentageBinding implements ViewBinding {
  /**
   * Root of the bound tree; bind casts the view it receives to LinearLayout to fill this field.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView myPercentage;

  @NonNull
  public final TextView percentageInCountry;

  @NonNull
  public final TextView percentageInSchool;

  @NonNull
  public final TextView percentageInSection;

  @NonNull
  public final TextView schoolTitleTv;

  @NonNull
  public final TextView sectionTitleTv;

  @NonNull
  public final TextView tableTitle;

  @NonNull
  public final TextView userTitle;

  private ItemTableCoursePercentageBinding(@NonNull LinearLayout rootView,
      @NonNull TextView myPercentage, @NonNull TextView percentageInCountry,
      @NonNull TextView percentageInSchool, @NonNull TextView percentageInSection,
      @NonNull TextView schoolTitleTv, @NonNull TextView sectionTitleTv,
      @NonNull TextView tableTitle, @NonNull TextView userTitle) {
    this.rootView = rootView;
    this.myPercentage = myPercentage;
    this.percentageInCountry = percentageInCountry;
    this.percentageInSchool = percentageInSchool;
    this.percentageInSection = percentageInSection;
    this.schoolTitleTv = schoolTitleTv;
    this.sectionTitleTv = sectionTitleTv;
    this.tableTitle = tableTitle;
    this.userTitle = userTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTableCoursePercentageBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attach: the returned root is detached and its layout_ attributes have no
    // parent to produce layout parameters from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTableCoursePercentageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the returned view as the layout's own root, which bind
    // expects; parent, if given, only lends layout parameters.
    View root = inflater.inflate(R.layout.item_table_course_percentage, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true, otherwise this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTableCoursePercentageBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with id holding its resource id.
    int id;
    missingId: {
      // Example: if both percentageInSchool and userTitle are absent, the search stops at
      // percentageInSchool, so only that name appears in the message and userTitle is never
      // searched.
      id = R.id.myPercentage;
      TextView myPercentage = ViewBindings.findChildViewById(rootView, id);
      if (myPercentage == null) {
        break missingId;
      }

      id = R.id.percentageInCountry;
      TextView percentageInCountry = ViewBindings.findChildViewById(rootView, id);
      if (percentageInCountry == null) {
        break missingId;
      }

      id = R.id.percentageInSchool;
      TextView percentageInSchool = ViewBindings.findChildViewById(rootView, id);
      if (percentageInSchool == null) {
        break missingId;
      }

      id = R.id.percentageInSection;
      TextView percentageInSection = ViewBindings.findChildViewById(rootView, id);
      if (percentageInSection == null) {
        break missingId;
      }

      id = R.id.schoolTitleTv;
      TextView schoolTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (schoolTitleTv == null) {
        break missingId;
      }

      id = R.id.sectionTitleTv;
      TextView sectionTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (sectionTitleTv == null) {
        break missingId;
      }

      id = R.id.tableTitle;
      TextView tableTitle = ViewBindings.findChildViewById(rootView, id);
      if (tableTitle == null) {
        break missingId;
      }

      id = R.id.userTitle;
      TextView userTitle = ViewBindings.findChildViewById(rootView, id);
      if (userTitle == null) {
        break missingId;
      }

      // Reached only with all eight views found; a root that is not a LinearLayout throws
      // ClassCastException at this cast, after every lookup.
      return new ItemTableCoursePercentageBinding((LinearLayout) rootView, myPercentage,
          percentageInCountry, percentageInSchool, percentageInSection, schoolTitleTv,
          sectionTitleTv, tableTitle, userTitle);
    }
    // getResourceName converts the int id held at the break into its package, type and entry name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
