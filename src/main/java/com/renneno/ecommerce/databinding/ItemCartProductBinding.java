package com.renneno.ecommerce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import pl.com.renneno.ecommerce.R;

/**
 * View binding of {@code item_cart_product}, a cart line's row: written from its callers (the out-of-stock dialog
 * inflates it and sets its root's click), which use only its root.
 */
public final class ItemCartProductBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    private ItemCartProductBinding(@NonNull FrameLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCartProductBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCartProductBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_cart_product, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCartProductBinding bind(@NonNull View rootView) {
        return new ItemCartProductBinding((FrameLayout) rootView);
    }
}
