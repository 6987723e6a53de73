package com.renneno.ecommerce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import pl.com.renneno.ecommerce.R;

/**
 * View binding of {@code item_products_list}, a product of a products list or carousel: its name, its wishlist button and its add-to-cart button (written from its caller, ViewHolderComposablesKt, which inflates it in
 * AndroidViewBinding; its bind is in com.renneno.ecommerce.ui.common.viewholders).
 */
public final class ItemProductsListBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView name;

    @NonNull
    public final Button wishlist;

    @NonNull
    public final Button buy;

    private ItemProductsListBinding(@NonNull LinearLayout rootView, @NonNull TextView name, @NonNull Button wishlist, @NonNull Button buy) {
        this.rootView = rootView;
        this.name = name;
        this.wishlist = wishlist;
        this.buy = buy;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemProductsListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_products_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new ItemProductsListBinding((LinearLayout) root, root.findViewById(R.id.item_products_list_name), root.findViewById(R.id.item_products_list_wishlist), root.findViewById(R.id.item_products_list_buy));
    }
}
