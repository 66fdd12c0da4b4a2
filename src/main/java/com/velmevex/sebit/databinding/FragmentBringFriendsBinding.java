/*
 * Gives typed access to the views of the fragment_bring_friends layout. Either inflate overload
 * builds the layout, optionally adds it to a parent, and hands the root to bind. bind looks up
 * eighteen child views by id in a fixed order, stopping at the first one it cannot find. If all
 * are found, it returns an immutable holder whose getRoot yields the layout root. Otherwise it
 * throws an exception that names the id that was missing.
 */
package com.velmevex.sebit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velmevex.sebit.CustomControl.ButtonWithFontIcon;
import com.velmevex.sebit.R;

public final class FragmentBringFriendsBinding implements ViewBinding {
  /**
   * The layout root itself, as passed to bind and cast there to ConstraintLayout; getRoot returns
   * it unchanged, and it is what callers attach or return as the fragment's view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox cbCampaignCondition;

  @NonNull
  public final ImageView ivGiftCertificate;

  @NonNull
  public final LinearLayout layObp;

  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final LinearLayout layoutForAgree;

  @NonNull
  public final LinearLayout layoutForCodes;

  @NonNull
  public final LinearLayout layoutMock;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvAgree;

  @NonNull
  public final TextView tvCampaignCondition;

  @NonNull
  public final TextView tvCampaignCondition2;

  @NonNull
  public final TextView tvCode;

  @NonNull
  public final TextView tvOne;

  /**
   * Declared as ButtonWithFontIcon, so bind assigns the found view to that type and a view of
   * another class under R.id.tvShareCode fails with ClassCastException rather than a missing-view
   * error.
   */
  @NonNull
  public final ButtonWithFontIcon tvShareCode;

  @NonNull
  public final TextView tvThree;

  @NonNull
  public final TextView tvTwo;

  /**
   * Typed as plain View, so any widget class carrying this id satisfies bind; callers needing a
   * subtype must cast it themselves.
   */
  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  private FragmentBringFriendsBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox cbCampaignCondition, @NonNull ImageView ivGiftCertificate,
      @NonNull LinearLayout layObp, @NonNull LinearLayout layout,
      @NonNull LinearLayout layoutForAgree, @NonNull LinearLayout layoutForCodes,
      @NonNull LinearLayout layoutMock, @NonNull RecyclerView recyclerView,
      @NonNull TextView tvAgree, @NonNull TextView tvCampaignCondition,
      @NonNull TextView tvCampaignCondition2, @NonNull TextView tvCode, @NonNull TextView tvOne,
      @NonNull ButtonWithFontIcon tvShareCode, @NonNull TextView tvThree, @NonNull TextView tvTwo,
      @NonNull View view1, @NonNull View view2) {
    this.rootView = rootView;
    this.cbCampaignCondition = cbCampaignCondition;
    this.ivGiftCertificate = ivGiftCertificate;
    this.layObp = layObp;
    this.layout = layout;
    this.layoutForAgree = layoutForAgree;
    this.layoutForCodes = layoutForCodes;
    this.layoutMock = layoutMock;
    this.recyclerView = recyclerView;
    this.tvAgree = tvAgree;
    this.tvCampaignCondition = tvCampaignCondition;
    this.tvCampaignCondition2 = tvCampaignCondition2;
    this.tvCode = tvCode;
    this.tvOne = tvOne;
    this.tvShareCode = tvShareCode;
    this.tvThree = tvThree;
    this.tvTwo = tvTwo;
    this.view1 = view1;
    this.view2 = view2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and no attach, so the root gets no LayoutParams built from a parent and
   * its layout_ attributes in XML are not applied until something adds it to a container.
   */
  @NonNull
  public static FragmentBringFriendsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBringFriendsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that inflate returns the layout root rather than the
    // parent; the parent, when given, is still used to build matching LayoutParams, and attaching
    // is done separately below.
    View root = inflater.inflate(R.layout.fragment_bring_friends, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException; the root is added after inflation so bind still receives the layout
    // root.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBringFriendsBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress; because each step assigns it before searching, after
    // a break it names exactly the view that was not found.
    int id;
    // A labeled block: any failed lookup breaks out past the return below and falls through to the
    // exception, so only a fully successful run constructs the binding.
    missingId: {
      id = R.id.cbCampaignCondition;
      // findChildViewById searches the children of rootView and their descendants but not rootView
      // itself, and returns null when the id is absent; the result is assigned to the declared
      // type without a check here.
      CheckBox cbCampaignCondition = ViewBindings.findChildViewById(rootView, id);
      if (cbCampaignCondition == null) {
        break missingId;
      }

      id = R.id.ivGiftCertificate;
      ImageView ivGiftCertificate = ViewBindings.findChildViewById(rootView, id);
      if (ivGiftCertificate == null) {
        break missingId;
      }

      id = R.id.layObp;
      LinearLayout layObp = ViewBindings.findChildViewById(rootView, id);
      if (layObp == null) {
        break missingId;
      }

      id = R.id.layout;
      LinearLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.layoutForAgree;
      LinearLayout layoutForAgree = ViewBindings.findChildViewById(rootView, id);
      if (layoutForAgree == null) {
        break missingId;
      }

      id = R.id.layoutForCodes;
      LinearLayout layoutForCodes = ViewBindings.findChildViewById(rootView, id);
      if (layoutForCodes == null) {
        break missingId;
      }

      id = R.id.layoutMock;
      LinearLayout layoutMock = ViewBindings.findChildViewById(rootView, id);
      if (layoutMock == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tvAgree;
      TextView tvAgree = ViewBindings.findChildViewById(rootView, id);
      if (tvAgree == null) {
        break missingId;
      }

      id = R.id.tvCampaignCondition;
      TextView tvCampaignCondition = ViewBindings.findChildViewById(rootView, id);
      if (tvCampaignCondition == null) {
        break missingId;
      }

      id = R.id.tvCampaignCondition2;
      TextView tvCampaignCondition2 = ViewBindings.findChildViewById(rootView, id);
      if (tvCampaignCondition2 == null) {
        break missingId;
      }

      id = R.id.tvCode;
      TextView tvCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCode == null) {
        break missingId;
      }

      id = R.id.tvOne;
      TextView tvOne = ViewBindings.findChildViewById(rootView, id);
      if (tvOne == null) {
        break missingId;
      }

      id = R.id.tvShareCode;
      ButtonWithFontIcon tvShareCode = ViewBindings.findChildViewById(rootView, id);
      if (tvShareCode == null) {
        break missingId;
      }

      id = R.id.tvThree;
      TextView tvThree = ViewBindings.findChildViewById(rootView, id);
      if (tvThree == null) {
        break missingId;
      }

      id = R.id.tvTwo;
      TextView tvTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvTwo == null) {
        break missingId;
      }

      id = R.id.view1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the inflated layout root is not a ConstraintLayout,
      // even when every child id was found.
      return new FragmentBringFriendsBinding((ConstraintLayout) rootView, cbCampaignCondition,
          ivGiftCertificate, layObp, layout, layoutForAgree, layoutForCodes, layoutMock,
          recyclerView, tvAgree, tvCampaignCondition, tvCampaignCondition2, tvCode, tvOne,
          tvShareCode, tvThree, tvTwo, view1, view2);
    }
    // Turns the failed id into its full resource name; for example, if layObp is absent, id still
    // holds R.id.layObp and the message reads "Missing required view with ID:
    // com.velmevex.sebit:id/layObp".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
