/*
 * Wraps the view tree of R.layout.item_test_regulation and holds a typed reference to its one
 * named child, a CookieWebView. inflate inflates the layout, optionally attaches it, then calls
 * bind. bind either returns a binding whose webView is non-null or throws a NullPointerException
 * that names the missing id.
 */
package com.velmevex.sebit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velmevex.sebit.CustomControl.CookieWebView;
import com.velmevex.sebit.R;

public final class ItemTestRegulationBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final CookieWebView webView;

    private ItemTestRegulationBinding(@NonNull ConstraintLayout rootView, @NonNull CookieWebView webView) {
        this.rootView = rootView;
        this.webView = webView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemTestRegulationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemTestRegulationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent supplies LayoutParams only; attachment is done separately below, so the
        // returned root is always the inflated item.
        View root = inflater.inflate(R.layout.item_test_regulation, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemTestRegulationBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.webView;
            // If no view with this id is found under rootView, the break skips the return and the
            // code goes to the exception that names webView.
            CookieWebView webView = ViewBindings.findChildViewById(rootView, id);
            if (webView == null) {
                break missingId;
            }

            // The cast requires the bound root to be a ConstraintLayout; any other root type
            // throws ClassCastException here.
            return new ItemTestRegulationBinding((ConstraintLayout) rootView, webView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
