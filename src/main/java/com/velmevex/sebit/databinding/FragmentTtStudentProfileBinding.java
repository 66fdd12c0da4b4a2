/*
 * Holds typed references to the fragment_tt_student_profile layout: its RelativeLayout root,
 * exposed both as rootView and activityContainer, and 25 child views found by id. inflate builds
 * the view tree and hands the root to bind. bind checks each id in turn and then either calls the
 * 27-parameter constructor with all of them or throws, naming the first missing id. The fields are
 * public, final and set only in the constructor, so callers read views directly and never find a
 * null field on a built instance.
 */
package com.velmevex.sebit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velmevex.sebit.CustomControl.VelmevexFontImageView;
import com.velmevex.sebit.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class FragmentTtStudentProfileBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * This is the root itself, not a child. bind passes the cast root both here and as rootView,
     * so this field and getRoot return the same object.
     */
    @NonNull
    public final RelativeLayout activityContainer;

    /**
     * Each field's declared type must match the class of the view with that id, or the assignment
     * in bind fails with ClassCastException. For example, this view must be a CircleImageView or a
     * subclass, and changeAvatarButton must be a VelmevexFontImageView.
     */
    @NonNull
    public final CircleImageView avatarImageView;

    /**
     * Typed as RelativeLayout. The btn prefix does not make this a Button, and the same is true of
     * btnLastYearPlaced below.
     */
    @NonNull
    public final RelativeLayout btnDinKulturu;

    @NonNull
    public final RelativeLayout btnLastYearPlaced;

    @NonNull
    public final VelmevexFontImageView changeAvatarButton;

    @NonNull
    public final ConstraintLayout changePackageLayout;

    @NonNull
    public final VelmevexFontImageView changePasswordButton;

    @NonNull
    public final TextView changeThemeButton;

    @NonNull
    public final CheckBox dinKulturuCheckBox;

    @NonNull
    public final CheckBox lastYearPlacedCheckBox;

    @NonNull
    public final LinearLayout layObp;

    @NonNull
    public final LinearLayout layStudentPointType;

    @NonNull
    public final RelativeLayout layStudentProfileInfo;

    @NonNull
    public final LinearLayout layoutThemeChange;

    @NonNull
    public final ConstraintLayout logOutLayout;

    @NonNull
    public final TextView nameTextView;

    @NonNull
    public final TextView obpCalculatedTextView;

    @NonNull
    public final EditText obpEditText;

    /**
     * Typed as LinearLayout, not a Button. Callers reach it only through View and ViewGroup
     * methods.
     */
    @NonNull
    public final LinearLayout saveButton;

    @NonNull
    public final TextView schoolNameTextView;

    @NonNull
    public final ScrollView scrollView2;

    @NonNull
    public final ImageView themeImage;

    @NonNull
    public final TextView themeText;

    @NonNull
    public final TextView tvChangePackage;

    @NonNull
    public final TextView tvEz;

    @NonNull
    public final TextView tvStudentPointType;

    /**
     * The 27 parameters are positional, and many neighbours share a type: eight TextView, four
     * LinearLayout, four RelativeLayout, two CheckBox and two VelmevexFontImageView. Swapping two of
     * the same type still compiles and silently binds the wrong view, so the order must match the
     * call in bind.
     */
    private FragmentTtStudentProfileBinding(@NonNull RelativeLayout rootView,
            @NonNull RelativeLayout activityContainer, @NonNull CircleImageView avatarImageView,
            @NonNull RelativeLayout btnDinKulturu, @NonNull RelativeLayout btnLastYearPlaced,
            @NonNull VelmevexFontImageView changeAvatarButton, @NonNull ConstraintLayout changePackageLayout,
            @NonNull VelmevexFontImageView changePasswordButton, @NonNull TextView changeThemeButton,
            @NonNull CheckBox dinKulturuCheckBox, @NonNull CheckBox lastYearPlacedCheckBox,
            @NonNull LinearLayout layObp, @NonNull LinearLayout layStudentPointType,
            @NonNull RelativeLayout layStudentProfileInfo, @NonNull LinearLayout layoutThemeChange,
            @NonNull ConstraintLayout logOutLayout, @NonNull TextView nameTextView,
            @NonNull TextView obpCalculatedTextView, @NonNull EditText obpEditText,
            @NonNull LinearLayout saveButton, @NonNull TextView schoolNameTextView,
            @NonNull ScrollView scrollView2, @NonNull ImageView themeImage, @NonNull TextView themeText,
            @NonNull TextView tvChangePackage, @NonNull TextView tvEz, @NonNull TextView tvStudentPointType) {
        // The constructor checks nothing. The null checks happen in bind before it runs, so
        // @NonNull here records what bind guarantees rather than a check performed at this point.
        this.rootView = rootView;
        this.activityContainer = activityContainer;
        this.avatarImageView = avatarImageView;
        this.btnDinKulturu = btnDinKulturu;
        this.btnLastYearPlaced = btnLastYearPlaced;
        this.changeAvatarButton = changeAvatarButton;
        this.changePackageLayout = changePackageLayout;
        this.changePasswordButton = changePasswordButton;
        this.changeThemeButton = changeThemeButton;
        this.dinKulturuCheckBox = dinKulturuCheckBox;
        this.lastYearPlacedCheckBox = lastYearPlacedCheckBox;
        this.layObp = layObp;
        this.layStudentPointType = layStudentPointType;
        this.layStudentProfileInfo = layStudentProfileInfo;
        this.layoutThemeChange = layoutThemeChange;
        this.logOutLayout = logOutLayout;
        this.nameTextView = nameTextView;
        this.obpCalculatedTextView = obpCalculatedTextView;
        this.obpEditText = obpEditText;
        this.saveButton = saveButton;
        this.schoolNameTextView = schoolNameTextView;
        this.scrollView2 = scrollView2;
        this.themeImage = themeImage;
        this.themeText = themeText;
        this.tvChangePackage = tvChangePackage;
        this.tvEz = tvEz;
        this.tvStudentPointType = tvStudentPointType;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        // Returns the RelativeLayout that bind passed in as rootView, which is the same object as
        // activityContainer.
        return rootView;
    }

    @NonNull
    public static FragmentTtStudentProfileBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent and does not attach. The caller must add getRoot() to a hierarchy
        // itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentTtStudentProfileBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false. A non-null parent only supplies LayoutParams for the root,
        // so bind gets the inflated root rather than the parent that inflate returns when it
        // attaches itself.
        View root = inflater.inflate(R.layout.fragment_tt_student_profile, parent, false);
        if (attachToParent) {
            // Attaching happens by hand after inflation. A null parent with attachToParent true
            // throws NullPointerException here.
            parent.addView(root);
        }
        // Any missing view makes bind throw, even when the root was already added to parent above,
        // so the parent keeps the view tree.
        return bind(root);
    }

    @NonNull
    public static FragmentTtStudentProfileBinding bind(@NonNull View rootView) {
        // id holds the view currently looked up, so a missing one can be named in the error.
        int id;
        missingId: {
            // The root is cast rather than looked up, so it needs no id. A root that is not a
            // RelativeLayout fails here with ClassCastException before any lookup runs.
            RelativeLayout activityContainer = (RelativeLayout) rootView;

            // This is the first of 25 lookups. Each one sets id before searching, so when a break
            // fires, id names the view just checked. id is assigned before every break, which
            // keeps it definitely assigned at the throw below.
            id = R.id.avatarImageView;
            CircleImageView avatarImageView = ViewBindings.findChildViewById(rootView, id);
            if (avatarImageView == null) {
                break missingId;
            }

            // findChildViewById searches the subtrees of the root's children, not the root itself,
            // so views nested at any depth are found. If two views share an id, the one under the
            // earlier child wins.
            id = R.id.btnDinKulturu;
            RelativeLayout btnDinKulturu = ViewBindings.findChildViewById(rootView, id);
            if (btnDinKulturu == null) {
                break missingId;
            }

            id = R.id.btnLastYearPlaced;
            RelativeLayout btnLastYearPlaced = ViewBindings.findChildViewById(rootView, id);
            if (btnLastYearPlaced == null) {
                break missingId;
            }

            id = R.id.changeAvatarButton;
            VelmevexFontImageView changeAvatarButton = ViewBindings.findChildViewById(rootView, id);
            if (changeAvatarButton == null) {
                break missingId;
            }

            id = R.id.changePackageLayout;
            ConstraintLayout changePackageLayout = ViewBindings.findChildViewById(rootView, id);
            if (changePackageLayout == null) {
                break missingId;
            }

            id = R.id.changePasswordButton;
            VelmevexFontImageView changePasswordButton = ViewBindings.findChildViewById(rootView, id);
            if (changePasswordButton == null) {
                break missingId;
            }

            id = R.id.changeThemeButton;
            TextView changeThemeButton = ViewBindings.findChildViewById(rootView, id);
            if (changeThemeButton == null) {
                break missingId;
            }

            // The two CheckBoxes are looked up independently of btnDinKulturu and
            // btnLastYearPlaced. bind checks only that each id exists somewhere under the root,
            // not how the views are nested.
            id = R.id.dinKulturuCheckBox;
            CheckBox dinKulturuCheckBox = ViewBindings.findChildViewById(rootView, id);
            if (dinKulturuCheckBox == null) {
                break missingId;
            }

            id = R.id.lastYearPlacedCheckBox;
            CheckBox lastYearPlacedCheckBox = ViewBindings.findChildViewById(rootView, id);
            if (lastYearPlacedCheckBox == null) {
                break missingId;
            }

            id = R.id.layObp;
            LinearLayout layObp = ViewBindings.findChildViewById(rootView, id);
            if (layObp == null) {
                break missingId;
            }

            id = R.id.layStudentPointType;
            LinearLayout layStudentPointType = ViewBindings.findChildViewById(rootView, id);
            if (layStudentPointType == null) {
                break missingId;
            }

            id = R.id.layStudentProfileInfo;
            RelativeLayout layStudentProfileInfo = ViewBindings.findChildViewById(rootView, id);
            if (layStudentProfileInfo == null) {
                break missingId;
            }

            // The order is ascending by id name with uppercase letters before lowercase, so
            // layStudentProfileInfo comes before layoutThemeChange. The fields and constructor
            // parameters follow the same order.
            id = R.id.layoutThemeChange;
            LinearLayout layoutThemeChange = ViewBindings.findChildViewById(rootView, id);
            if (layoutThemeChange == null) {
                break missingId;
            }

            id = R.id.logOutLayout;
            ConstraintLayout logOutLayout = ViewBindings.findChildViewById(rootView, id);
            if (logOutLayout == null) {
                break missingId;
            }

            id = R.id.nameTextView;
            TextView nameTextView = ViewBindings.findChildViewById(rootView, id);
            if (nameTextView == null) {
                break missingId;
            }

            id = R.id.obpCalculatedTextView;
            TextView obpCalculatedTextView = ViewBindings.findChildViewById(rootView, id);
            if (obpCalculatedTextView == null) {
                break missingId;
            }

            // Lookups stop at the first null. If both obpEditText and saveButton are absent, the
            // error names only obpEditText.
            id = R.id.obpEditText;
            EditText obpEditText = ViewBindings.findChildViewById(rootView, id);
            if (obpEditText == null) {
                break missingId;
            }

            id = R.id.saveButton;
            LinearLayout saveButton = ViewBindings.findChildViewById(rootView, id);
            if (saveButton == null) {
                break missingId;
            }

            id = R.id.schoolNameTextView;
            TextView schoolNameTextView = ViewBindings.findChildViewById(rootView, id);
            if (schoolNameTextView == null) {
                break missingId;
            }

            id = R.id.scrollView2;
            ScrollView scrollView2 = ViewBindings.findChildViewById(rootView, id);
            if (scrollView2 == null) {
                break missingId;
            }

            id = R.id.themeImage;
            ImageView themeImage = ViewBindings.findChildViewById(rootView, id);
            if (themeImage == null) {
                break missingId;
            }

            id = R.id.themeText;
            TextView themeText = ViewBindings.findChildViewById(rootView, id);
            if (themeText == null) {
                break missingId;
            }

            id = R.id.tvChangePackage;
            TextView tvChangePackage = ViewBindings.findChildViewById(rootView, id);
            if (tvChangePackage == null) {
                break missingId;
            }

            id = R.id.tvEz;
            TextView tvEz = ViewBindings.findChildViewById(rootView, id);
            if (tvEz == null) {
                break missingId;
            }

            // This is the last lookup. Passing it means all 25 views were found, and control falls
            // through to the return.
            id = R.id.tvStudentPointType;
            TextView tvStudentPointType = ViewBindings.findChildViewById(rootView, id);
            if (tvStudentPointType == null) {
                break missingId;
            }

            // rootView appears twice in this call, as root and as activityContainer. The 25 found
            // views follow in lookup order, matching the parameter list position by position.
            return new FragmentTtStudentProfileBinding((RelativeLayout) rootView, activityContainer,
                    avatarImageView, btnDinKulturu, btnLastYearPlaced, changeAvatarButton,
                    changePackageLayout, changePasswordButton, changeThemeButton, dinKulturuCheckBox,
                    lastYearPlacedCheckBox, layObp, layStudentPointType, layStudentProfileInfo,
                    layoutThemeChange, logOutLayout, nameTextView, obpCalculatedTextView, obpEditText,
                    saveButton, schoolNameTextView, scrollView2, themeImage, themeText, tvChangePackage,
                    tvEz, tvStudentPointType);
        }
        // Reached only through a break. getResourceName formats id as "package:id/name", so a
        // missing tvEz gives a message ending in ":id/tvEz".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
