package com.renneno.ecommerce.ui.modules.cart.upsell;

import U3.Y_2;

import androidx.recyclerview.widget.LinearLayoutManager;

import carousel.UpsellCarouselData;

import wf.g_2;

/**
 * Horizontal layout manager for the cart upsell carousel.
 */
public final class UpsellCarouselViewHolder$bind$1$2 extends LinearLayoutManager {

    public final UpsellCarouselData data;

    public UpsellCarouselViewHolder$bind$1$2(UpsellCarouselData upsellCarouselData) {
        // 0 selects horizontal orientation.
        super(0);
        this.data = upsellCarouselData;
    }

    // With more than one item, each card takes 80% of the width so the next one peeks in.
    @Override
    public final boolean q(Y_2 layoutParams) {
        g_2.f(layoutParams, "lp");
        // A single item keeps its original width.
        if (this.data.items.size() > 1) {
            // The item gets 80% of y0. For example, y0 = 1000 gives 800.
            layoutParams.width = (int) (((double) 80) / 100 * y0);
        }
        // Always accepts the layout params, whether or not the width was changed.
        return true;
    }
}
