/*
 * Turns the fragment_rapid_read layout into an object holding typed references to its views: a
 * CookieWebView, two CardViews, two PieCharts, two ButtonWithFontIcon controls and fourteen
 * TextViews under a ConstraintLayout root. Both inflate overloads build the view tree and pass its
 * root to bind. bind looks up each child by id in a fixed order and only then calls the private
 * constructor. A caller therefore gets either a binding whose every field is filled, or a
 * NullPointerException naming the first id that was not found. Each call builds a fresh binding,
 * and instances share no state.
 */
package com.velmevex.sebit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.PieChart;
import com.velmevex.sebit.CustomControl.ButtonWithFontIcon;
import com.velmevex.sebit.CustomControl.CookieWebView;
import com.velmevex.sebit.R;

public final class FragmentRapidReadBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, which returns it already typed as
   * ConstraintLayout so callers need no cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The public view fields are final and set once in the constructor; none is null after bind
   * returns, because bind throws before construction if any lookup fails.
   */
  @NonNull
  public final CookieWebView cookieWebView;

  @NonNull
  public final CardView cv1;

  @NonNull
  public final CardView cv2;

  @NonNull
  public final PieChart pieChart11;

  @NonNull
  public final PieChart pieChart22;

  @NonNull
  public final ButtonWithFontIcon rfivHizliGoSite;

  @NonNull
  public final ButtonWithFontIcon rfivRapidReadAgain;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv11;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv22;

  @NonNull
  public final TextView tv3;

  @NonNull
  public final TextView tvBottom;

  @NonNull
  public final TextView tvDateInfo;

  @NonNull
  public final TextView tvOldLeftTime;

  @NonNull
  public final TextView tvOldReadingTime;

  @NonNull
  public final TextView tvReadData;

  @NonNull
  public final TextView tvTargetLeftTime;

  @NonNull
  public final TextView tvTargetReadingTime;

  @NonNull
  public final TextView tvTop;

  @NonNull
  public final TextView tvUnderstanding;

  /**
   * Private so that bind is the sole way to get an instance, which is what guarantees the non-null
   * fields; it stores each argument as given and checks nothing itself.
   */
  private FragmentRapidReadBinding(@NonNull ConstraintLayout rootView,
      @NonNull CookieWebView cookieWebView, @NonNull CardView cv1, @NonNull CardView cv2,
      @NonNull PieChart pieChart11, @NonNull PieChart pieChart22,
      @NonNull ButtonWithFontIcon rfivHizliGoSite, @NonNull ButtonWithFontIcon rfivRapidReadAgain,
      @NonNull TextView tv1, @NonNull TextView tv11, @NonNull TextView tv2, @NonNull TextView tv22,
      @NonNull TextView tv3, @NonNull TextView tvBottom, @NonNull TextView tvDateInfo,
      @NonNull TextView tvOldLeftTime, @NonNull TextView tvOldReadingTime,
      @NonNull TextView tvReadData, @NonNull TextView tvTargetLeftTime,
      @NonNull TextView tvTargetReadingTime, @NonNull TextView tvTop,
      @NonNull TextView tvUnderstanding) {
    this.rootView = rootView;
    this.cookieWebView = cookieWebView;
    this.cv1 = cv1;
    this.cv2 = cv2;
    this.pieChart11 = pieChart11;
    this.pieChart22 = pieChart22;
    this.rfivHizliGoSite = rfivHizliGoSite;
    this.rfivRapidReadAgain = rfivRapidReadAgain;
    this.tv1 = tv1;
    this.tv11 = tv11;
    this.tv2 = tv2;
    this.tv22 = tv22;
    this.tv3 = tv3;
    this.tvBottom = tvBottom;
    this.tvDateInfo = tvDateInfo;
    this.tvOldLeftTime = tvOldLeftTime;
    this.tvOldReadingTime = tvOldReadingTime;
    this.tvReadData = tvReadData;
    this.tvTargetLeftTime = tvTargetLeftTime;
    this.tvTargetReadingTime = tvTargetReadingTime;
    this.tvTop = tvTop;
    this.tvUnderstanding = tvUnderstanding;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attaching; layout attributes on the root element
   * then have no parent to build layout params from.
   */
  @NonNull
  public static FragmentRapidReadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRapidReadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets the inflater build layout params for that parent while
    // still returning the layout's own root; with true it would return the parent, and bind would
    // receive that instead of the ConstraintLayout.
    View root = inflater.inflate(R.layout.fragment_rapid_read, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly; the
    // root is attached before bind runs, so bind works on a view already inside the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also usable on a view tree inflated elsewhere, if its root is a ConstraintLayout holding all
   * twenty-one ids. The lookups run in field order, so when several views are absent the error
   * names the earliest: a tree lacking both cv2 and tvTop reports cv2.
   */
  @NonNull
  public static FragmentRapidReadBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block, leaving its id for the error message.
    int id;
    missingId: {
      id = R.id.cookieWebView;
      CookieWebView cookieWebView = ViewBindings.findChildViewById(rootView, id);
      if (cookieWebView == null) {
        break missingId;
      }

      id = R.id.cv1;
      CardView cv1 = ViewBindings.findChildViewById(rootView, id);
      if (cv1 == null) {
        break missingId;
      }

      id = R.id.cv2;
      CardView cv2 = ViewBindings.findChildViewById(rootView, id);
      if (cv2 == null) {
        break missingId;
      }

      id = R.id.pieChart11;
      PieChart pieChart11 = ViewBindings.findChildViewById(rootView, id);
      if (pieChart11 == null) {
        break missingId;
      }

      id = R.id.pieChart22;
      PieChart pieChart22 = ViewBindings.findChildViewById(rootView, id);
      if (pieChart22 == null) {
        break missingId;
      }

      id = R.id.rfivHizliGoSite;
      ButtonWithFontIcon rfivHizliGoSite = ViewBindings.findChildViewById(rootView, id);
      if (rfivHizliGoSite == null) {
        break missingId;
      }

      id = R.id.rfivRapidReadAgain;
      ButtonWithFontIcon rfivRapidReadAgain = ViewBindings.findChildViewById(rootView, id);
      if (rfivRapidReadAgain == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv11;
      TextView tv11 = ViewBindings.findChildViewById(rootView, id);
      if (tv11 == null) {
        break missingId;
      }

      id = R.id.tv2;
      TextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv22;
      TextView tv22 = ViewBindings.findChildViewById(rootView, id);
      if (tv22 == null) {
        break missingId;
      }

      id = R.id.tv3;
      TextView tv3 = ViewBindings.findChildViewById(rootView, id);
      if (tv3 == null) {
        break missingId;
      }

      id = R.id.tvBottom;
      TextView tvBottom = ViewBindings.findChildViewById(rootView, id);
      if (tvBottom == null) {
        break missingId;
      }

      id = R.id.tvDateInfo;
      TextView tvDateInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvDateInfo == null) {
        break missingId;
      }

      id = R.id.tvOldLeftTime;
      TextView tvOldLeftTime = ViewBindings.findChildViewById(rootView, id);
      if (tvOldLeftTime == null) {
        break missingId;
      }

      id = R.id.tvOldReadingTime;
      TextView tvOldReadingTime = ViewBindings.findChildViewById(rootView, id);
      if (tvOldReadingTime == null) {
        break missingId;
      }

      id = R.id.tvReadData;
      TextView tvReadData = ViewBindings.findChildViewById(rootView, id);
      if (tvReadData == null) {
        break missingId;
      }

      id = R.id.tvTargetLeftTime;
      TextView tvTargetLeftTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTargetLeftTime == null) {
        break missingId;
      }

      id = R.id.tvTargetReadingTime;
      TextView tvTargetReadingTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTargetReadingTime == null) {
        break missingId;
      }

      id = R.id.tvTop;
      TextView tvTop = ViewBindings.findChildViewById(rootView, id);
      if (tvTop == null) {
        break missingId;
      }

      id = R.id.tvUnderstanding;
      TextView tvUnderstanding = ViewBindings.findChildViewById(rootView, id);
      if (tvUnderstanding == null) {
        break missingId;
      }

      // Reached only when all twenty-one lookups succeeded; the cast still throws
      // ClassCastException if the root passed in is not a ConstraintLayout.
      return new FragmentRapidReadBinding((ConstraintLayout) rootView, cookieWebView, cv1, cv2,
          pieChart11, pieChart22, rfivHizliGoSite, rfivRapidReadAgain, tv1, tv11, tv2, tv22, tv3,
          tvBottom, tvDateInfo, tvOldLeftTime, tvOldReadingTime, tvReadData, tvTargetLeftTime,
          tvTargetReadingTime, tvTop, tvUnderstanding);
    }
    // id still holds the value set just before the failed lookup; getResourceName turns it into a
    // package:type/entry name for the message, and throws Resources.NotFoundException itself if
    // those resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
