/*
 * View binding of a cart product row that wraps a FrameLayout root and looks up its image, name
 * and price by id. inflate always inflates detached and adds the root to the parent only when
 * asked. bind casts the given view, so the root must be a FrameLayout.
 */
package com.renneno.ecommerce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import pl.com.renneno.ecommerce.R;

/**
 * View binding of {@code item_cart_product}, a cart line's row: written from its callers (the out-of-stock dialog
 * inflates it, shows the line's product in its image, name and price, and sets its root's click).
 */
public final class ItemCartProductBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView itemCartProductImage;

    @NonNull
    public final TextView itemCartProductName;

    @NonNull
    public final TextView itemCartProductPrice;

    private ItemCartProductBinding(@NonNull FrameLayout rootView) {
        this.rootView = rootView;
        this.itemCartProductImage = rootView.findViewById(R.id.item_cart_product_image);
        this.itemCartProductName = rootView.findViewById(R.id.item_cart_product_name);
        this.itemCartProductPrice = rootView.findViewById(R.id.item_cart_product_price);
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCartProductBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the row is inflated detached and gets no layout params from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCartProductBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is passed as false so inflate returns the row itself rather than the
        // parent; the parent still supplies the layout params.
        View root = inflater.inflate(R.layout.item_cart_product, parent, false);
        if (attachToParent) {
            // If attachToParent is true and parent is null, this throws a NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCartProductBinding bind(@NonNull View rootView) {
        // This throws a ClassCastException if the root is not a FrameLayout.
        return new ItemCartProductBinding((FrameLayout) rootView);
    }
}
