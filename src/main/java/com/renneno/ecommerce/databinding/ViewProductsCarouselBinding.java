/*
 * Wraps one inflated products carousel and keeps its title, its product row and its show-all
 * button as final fields, filled once. inflate is the only way to build it. It inflates the tree,
 * optionally attaches it, then finds each child by id. getRoot gives the top LinearLayout.
 */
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
 * View binding of {@code view_products_carousel}, a products carousel: its title, its products side by side and its show-all button (written from its caller, ViewHolderComposablesKt, which inflates it in
 * AndroidViewBinding; its bind is in com.renneno.ecommerce.ui.common.viewholders).
 */
public final class ViewProductsCarouselBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView title;

    /**
     * Typed as LinearLayout, so the layout's view with this id must be one, or the cast made at
     * the lookup fails.
     */
    @NonNull
    public final LinearLayout products;

    @NonNull
    public final Button showAll;

    private ViewProductsCarouselBinding(@NonNull LinearLayout rootView, @NonNull TextView title, @NonNull LinearLayout products, @NonNull Button showAll) {
        this.rootView = rootView;
        this.title = title;
        this.products = products;
        this.showAll = showAll;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewProductsCarouselBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false here keeps attachment under this method's own flag below.
        View root = inflater.inflate(R.layout.view_products_carousel, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // The lookups run once, at inflate; the fields are final afterwards.
        return new ViewProductsCarouselBinding((LinearLayout) root, root.findViewById(R.id.view_products_carousel_title), root.findViewById(R.id.view_products_carousel_products), root.findViewById(R.id.view_products_carousel_show_all));
    }
}
