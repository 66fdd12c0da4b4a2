/*
 * Binds the main screen layout. inflate builds the activity_main tree, and bind finds the bottom
 * navigation view and the ViewPager under the root, then stores them with the root cast to
 * RelativeLayout. If either child is missing, binding stops with a NullPointerException that names
 * that child's id, so a returned binding holds both views.
 */
package com.velmevex.sebit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.velmevex.sebit.R;

public final class ActivityMainBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final BottomNavigationView bottomNavigation;

    @NonNull
    public final ViewPager viewpager;

    /**
     * Private, so instances come only from bind, after both lookups have succeeded.
     */
    private ActivityMainBinding(@NonNull RelativeLayout rootView,
            @NonNull BottomNavigationView bottomNavigation, @NonNull ViewPager viewpager) {
        this.rootView = rootView;
        this.bottomNavigation = bottomNavigation;
        this.viewpager = viewpager;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The tree is inflated detached, and the root is then added to parent only when attachToParent
     * is true. That case needs a non-null parent.
     */
    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMainBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress, so a break reports the right view. For example,
        // if bottom_navigation is found but viewpager is not, the message names viewpager.
        int id;
        missingId: {
            id = R.id.bottom_navigation;
            BottomNavigationView bottomNavigation = ViewBindings.findChildViewById(rootView, id);
            if (bottomNavigation == null) {
                break missingId;
            }

            id = R.id.viewpager;
            ViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
            if (viewpager == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root is not a RelativeLayout.
            return new ActivityMainBinding((RelativeLayout) rootView, bottomNavigation, viewpager);
        }
        // Resolves the failed id to its resource name for the message. The lookup order decides
        // which id is reported when several are missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
