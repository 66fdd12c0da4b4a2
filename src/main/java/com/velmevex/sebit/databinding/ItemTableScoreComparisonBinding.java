/*
 * Wraps the item_table_score_comparison layout, a LinearLayout root holding two inner
 * LinearLayouts and eleven text views, all exposed as public fields. Both inflate methods build
 * the tree from that layout, optionally add it to a parent and hand it to bind. bind looks up the
 * thirteen children by id in the order of the constructor parameters and constructs the instance
 * only when each is found. The first missing id ends the search with a NullPointerException naming
 * that resource, while a root of the wrong type fails with ClassCastException at the final cast.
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

public final class ItemTableScoreComparisonBinding implements ViewBinding {
  /**
   * Root returned by getRoot; it is the same view passed to bind, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView countryCapacity;

  /**
   * Found by id like the text views, so the view with this id must be a LinearLayout; another view
   * class with this id fails at the assignment in bind with ClassCastException, since the generic
   * lookup's result is cast there.
   */
  @NonNull
  public final LinearLayout layout1;

  @NonNull
  public final LinearLayout layout2;

  @NonNull
  public final TextView myScoreInCountry;

  @NonNull
  public final TextView myScoreInOsym;

  @NonNull
  public final TextView myScoreInSchool;

  @NonNull
  public final TextView myScoreInSection;

  @NonNull
  public final TextView osymCapacity;

  @NonNull
  public final TextView schoolCapacity;

  @NonNull
  public final TextView sectionCapacity;

  @NonNull
  public final TextView tableTitle;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  private ItemTableScoreComparisonBinding(@NonNull LinearLayout rootView,
      @NonNull TextView countryCapacity, @NonNull LinearLayout layout1,
      @NonNull LinearLayout layout2, @NonNull TextView myScoreInCountry,
      @NonNull TextView myScoreInOsym, @NonNull TextView myScoreInSchool,
      @NonNull TextView myScoreInSection, @NonNull TextView osymCapacity,
      @NonNull TextView schoolCapacity, @NonNull TextView sectionCapacity,
      @NonNull TextView tableTitle, @NonNull TextView tv1, @NonNull TextView tv2) {
    this.rootView = rootView;
    this.countryCapacity = countryCapacity;
    this.layout1 = layout1;
    this.layout2 = layout2;
    this.myScoreInCountry = myScoreInCountry;
    this.myScoreInOsym = myScoreInOsym;
    this.myScoreInSchool = myScoreInSchool;
    this.myScoreInSection = myScoreInSection;
    this.osymCapacity = osymCapacity;
    this.schoolCapacity = schoolCapacity;
    this.sectionCapacity = sectionCapacity;
    this.tableTitle = tableTitle;
    this.tv1 = tv1;
    this.tv2 = tv2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTableScoreComparisonBinding inflate(@NonNull LayoutInflater inflater) {
    // Form for a detached root: no parent is given, so the layout root's layout_ attributes are
    // not resolved, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTableScoreComparisonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so the inflater returns the layout root itself, which bind is
    // written for; parent, when non-null, only supplies layout parameters.
    View root = inflater.inflate(R.layout.item_table_score_comparison, parent, false);
    // With attachToParent true, parent must be non-null, or the addView call throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTableScoreComparisonBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with id holding its resource id.
    int id;
    missingId: {
      // The first lookup in this sequence that returns null decides the reported id; later lookups
      // are skipped.
      id = R.id.countryCapacity;
      TextView countryCapacity = ViewBindings.findChildViewById(rootView, id);
      if (countryCapacity == null) {
        break missingId;
      }

      id = R.id.layout1;
      LinearLayout layout1 = ViewBindings.findChildViewById(rootView, id);
      if (layout1 == null) {
        break missingId;
      }

      id = R.id.layout2;
      LinearLayout layout2 = ViewBindings.findChildViewById(rootView, id);
      if (layout2 == null) {
        break missingId;
      }

      id = R.id.myScoreInCountry;
      TextView myScoreInCountry = ViewBindings.findChildViewById(rootView, id);
      if (myScoreInCountry == null) {
        break missingId;
      }

      id = R.id.myScoreInOsym;
      TextView myScoreInOsym = ViewBindings.findChildViewById(rootView, id);
      if (myScoreInOsym == null) {
        break missingId;
      }

      id = R.id.myScoreInSchool;
      TextView myScoreInSchool = ViewBindings.findChildViewById(rootView, id);
      if (myScoreInSchool == null) {
        break missingId;
      }

      id = R.id.myScoreInSection;
      TextView myScoreInSection = ViewBindings.findChildViewById(rootView, id);
      if (myScoreInSection == null) {
        break missingId;
      }

      id = R.id.osymCapacity;
      TextView osymCapacity = ViewBindings.findChildViewById(rootView, id);
      if (osymCapacity == null) {
        break missingId;
      }

      id = R.id.schoolCapacity;
      TextView schoolCapacity = ViewBindings.findChildViewById(rootView, id);
      if (schoolCapacity == null) {
        break missingId;
      }

      id = R.id.sectionCapacity;
      TextView sectionCapacity = ViewBindings.findChildViewById(rootView, id);
      if (sectionCapacity == null) {
        break missingId;
      }

      id = R.id.tableTitle;
      TextView tableTitle = ViewBindings.findChildViewById(rootView, id);
      if (tableTitle == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv2;
      TextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      // Reached only after all thirteen lookups succeed; if the root is not a LinearLayout this
      // cast throws ClassCastException instead of the NullPointerException used for missing
      // children.
      return new ItemTableScoreComparisonBinding((LinearLayout) rootView, countryCapacity, layout1,
          layout2, myScoreInCountry, myScoreInOsym, myScoreInSchool, myScoreInSection,
          osymCapacity, schoolCapacity, sectionCapacity, tableTitle, tv1, tv2);
    }
    // Example: if layout2 is missing, id still holds R.id.layout2 at the break, countryCapacity
    // and layout1 found earlier are discarded, the ten later views are never searched, and the
    // message ends with the resource name of layout2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
