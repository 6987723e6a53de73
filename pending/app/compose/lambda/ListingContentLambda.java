/*
 * Delays one of two listing composables, a product card or the wishlist filter bar, until it is
 * invoked with a composer. Each constructor fixes the variant and stores its arguments in shared
 * fields; onSelect and onAction keep their types, while the rest are plain Objects cast back in
 * invoke. The first invoke argument is the composer and the second is unused. Neither constructor
 * keeps its changed argument: the card call passes i_2.A(805306369) and the filter bar passes
 * i_2.A(1).
 */
package app.compose.lambda;

import com.renneno.ecommerce.data.api.models.Product;
import com.renneno.ecommerce.ui.modules.product.listing.ProductListingThumbnailMode;
import com.renneno.ecommerce.ui.modules.product.listing.composables.ProductListingItemKt;
import com.renneno.ecommerce.ui.modules.wishlist.WishlistFilter;
import com.renneno.ecommerce.ui.modules.wishlist.WishlistScreens;

import g6.o_2;

import java.util.List;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import la0.e_2;

import r5.i_2;
import r5.n_2;

public final class ListingContentLambda implements Function2 {

    /**
     * 0 draws ProductListingCard and any other value, which only the wishlist constructor sets as
     * 1, draws WishlistFilterBar.
     */
    public final int variant;

    /**
     * A one-argument callback used by both variants, passed in the same position of each call.
     */
    public final Function1 onSelect;

    /**
     * A two-argument callback, passed right after onSelect in the filter bar and right after the
     * click callback in the card.
     */
    public final Function2 onAction;

    /**
     * Holds the wishlist filter in variant 1 and the click callback in variant 0; the other Object
     * fields likewise change meaning with variant.
     */
    public final Object firstArg;

    public final Object fourthArg;

    public final Object fifthArg;

    public final Object secondArg;

    public final Object thirdArg;

    public final boolean secondFlag;

    public final Object sixthArg;

    public final boolean firstFlag;
    /**
     * Variant 1 constructor; its parameter order matches the WishlistFilterBar call exactly, and
     * changed is dropped.
     */
    public ListingContentLambda(boolean firstFlag, WishlistFilter wishlistFilter, List list, Set set, boolean secondFlag, Integer integer, e_2 items, Function1 onSelect, Function2 onAction, Function1 onFilterChange, int changed) {
        this.variant = 1;
        this.firstFlag = firstFlag;
        this.firstArg = wishlistFilter;
        this.secondArg = list;
        this.thirdArg = set;
        this.secondFlag = secondFlag;
        this.fourthArg = integer;
        this.fifthArg = items;
        this.onSelect = onSelect;
        this.onAction = onAction;
        this.sixthArg = onFilterChange;
    }

    /**
     * Variant 0 constructor; the product goes into thirdArg and the secondary click callback into
     * secondArg, and changed is dropped.
     */
    public ListingContentLambda(Function0 onClick, Function2 onAction, Function1 onSelect, Product product, boolean firstFlag, ProductListingThumbnailMode mode, boolean secondFlag, String text, Function0 onSecondaryClick, o_2 modifier, int changed) {
        this.variant = 0;
        this.firstArg = onClick;
        this.onAction = onAction;
        this.onSelect = onSelect;
        this.thirdArg = product;
        this.firstFlag = firstFlag;
        this.fourthArg = mode;
        this.secondFlag = secondFlag;
        this.fifthArg = text;
        this.secondArg = onSecondaryClick;
        this.sixthArg = modifier;
    }
    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (this.variant) {
            case 0:
                // The int passed through i_2.A is a fixed constant, unrelated to the constructor's
                // changed value.
                ProductListingItemKt.ProductListingCard((Function0) this.firstArg, this.onAction, this.onSelect, (Product) this.thirdArg, this.firstFlag, (ProductListingThumbnailMode) this.fourthArg, this.secondFlag, (String) this.fifthArg, (Function0) this.secondArg, (o_2) this.sixthArg, (n_2) p1, i_2.A(805306369));
                return Unit.INSTANCE;
            default:
                WishlistScreens.WishlistFilterBar(this.firstFlag, (WishlistFilter) this.firstArg, (List) this.secondArg, (Set) this.thirdArg, this.secondFlag, (Integer) this.fourthArg, (e_2) this.fifthArg, this.onSelect, this.onAction, (Function1) this.sixthArg, (n_2) p1, i_2.A(1));
                return Unit.INSTANCE;
        }
    }
}
