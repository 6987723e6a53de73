/*
 * Function2 that renders one product carousel entry from a composer (p1) and an int of flags (p2).
 * It builds a modifier from an end padding and the adapter's itemWidth, reuses a stored content
 * singleton and click handler where it can, and passes all three to g8.c_2.b.
 */
package com.renneno.ecommerce.ui.common.adapters;

import com.renneno.ecommerce.data.api.models.Product;

import g6.o_2;

import i70.l_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import lambdas.ProductActionLambda;

import r5.f_2;
import r5.k_2;
import r5.n_2;

import t4.c_2;
import t4.w1_2;

import app.util.yd;

public final class ProductCarouselItemLambda implements Function2 {
    /**
     * Position of this entry; only the index equal to item.c() - 1 takes itemMarginEnd as its end
     * padding.
     */
    public final int index;

    public final ProductCarouselAdapter item;

    public final Product product;

    public final boolean highlighted;

    public ProductCarouselItemLambda(int index, ProductCarouselAdapter item, Product product, boolean highlighted) {
        this.index = index;
        this.item = item;
        this.product = product;
        this.highlighted = highlighted;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        n_2 composer = (n_2) p1;
        int changed = (Integer) p2;
        // Both arguments to O come from the low two bits of changed: changed = 2 gives O(0,
        // false), and changed = 3 gives O(1, true).
        if (composer.O(changed & 1, (changed & 3) != 2)) {
            Object content = composer.L();
            f_2 empty = k_2.a;
            // The singleton is stored with i0 only while the slot still holds the k_2.a sentinel,
            // so later calls reuse the stored object.
            if (content == empty) {
                content = ProductCarouselAdapter$bindItemViewHolder$1$1$1$1.INSTANCE;
                composer.i0(content);
            }
            l_2 productContent = (l_2) (q70.f_2) content;
            ProductCarouselAdapter item = this.item;
            // Example: with c() returning 5, lastIndex is 4.
            int lastIndex = item.c() - 1;
            // The last item gets the adapter's end margin, the others a fixed gap.
            float endPadding;
            if (index == lastIndex) {
                composer.X(-1131263829);
                endPadding = yd.b(item.itemMarginEnd, composer);
                composer.p(false);
            } else {
                composer.X(-1131172162);
                composer.p(false);
                endPadding = 8;
            }
            o_2 modifier = w1_2.r(c_2.E(g6.l_2.b, 0.0F, 0.0F, endPadding, 0.0F, 11), yd.b(item.itemWidth, composer));
            Product product = this.product;
            // The non-short-circuit | runs every h and g check even after one of them returns
            // true.
            boolean productChanged = composer.h(product) | composer.h(item);
            boolean highlighted = this.highlighted;
            boolean inputsChanged = productChanged | composer.g(highlighted);
            Object onClick = composer.L();
            // A new handler is built only when an input check fired or nothing was stored yet;
            // otherwise the earlier one is reused.
            if (inputsChanged || onClick == empty) {
                onClick = new ProductActionLambda(product, highlighted, item, 1);
                composer.i0(onClick);
            }
            g8.c_2.b(productContent, modifier, (Function1) onClick, composer, 6, 0);
        } else {
            composer.R();
        }
        return Unit.INSTANCE;
    }
}
