/*
 * Holds every argument of ProductListingItem and, when invoked with a composer as the first
 * argument, makes that single call with them in the same order. The second invoke argument is
 * ignored, and the stored changed value is ORed with 1 and passed through i_2.A as the final
 * argument.
 */
package app.compose.lambda;

import java.util.List;

import app.ui.model.ProductBadgesUiModel;

import com.renneno.ecommerce.ui.modules.product.listing.composables.ProductListingItemKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import r5.i_2;
import r5.n_2;

public final class ProductListingLambda implements Function2 {
    public final boolean enabled;
    public final String title;
    public final boolean selected;
    public final boolean expanded;
    public final Function0 onClick;
    public final Function0 onLongClick;
    public final ProductBadgesUiModel state;
    /**
     * Stored only to be ORed with 1 in invoke; the other fields are passed as they are.
     */
    public final int changed;
    public final List items;

    public ProductListingLambda(List items, ProductBadgesUiModel state, boolean enabled, Function0 onClick, boolean selected, boolean expanded, String title, Function0 onLongClick, int changed) {
        this.items = items;
        this.state = state;
        this.enabled = enabled;
        this.onClick = onClick;
        this.selected = selected;
        this.expanded = expanded;
        this.title = title;
        this.onLongClick = onLongClick;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // Argument order matches the constructor's, except that the composer is placed before the
        // final int.
        ProductListingItemKt.ProductListingItem(this.items, this.state, this.enabled, this.onClick, this.selected, this.expanded, this.title, this.onLongClick, (n_2) p1, i_2.A(this.changed | 1));
        return Unit.INSTANCE;
    }
}
