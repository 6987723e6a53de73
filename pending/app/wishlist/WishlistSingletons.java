/*
 * Holds three static composable wrappers built once at class load, plus a helper that applies
 * mask-driven defaults when creating an ActionWishListToProductCard.
 */
package app.wishlist;

import content.ContentLambda;

import app.ui.ScreenLambda;

public abstract class WishlistSingletons {
    public static final int DEFAULT_KEY = 0;
    public static final int DEFAULT_INDEX = 0;
    public static final androidx.compose.runtime.internal.a_2 TitleContent;
    public static final androidx.compose.runtime.internal.a_2 ItemContent;
    public static final androidx.compose.runtime.internal.a_2 EmptyContent;

    static {
        // Each wrapper pairs a lambda variant with a fixed int key and false.
        ContentLambda titleLambda = new ContentLambda(27);
        TitleContent = new androidx.compose.runtime.internal.a_2(titleLambda, -1710150857, false);
        ContentLambda itemLambda = new ContentLambda(28);
        ItemContent = new androidx.compose.runtime.internal.a_2(itemLambda, 1317122059, false);
        ScreenLambda emptyLambda = new ScreenLambda(18);
        EmptyContent = new androidx.compose.runtime.internal.a_2(emptyLambda, 370876639, false);
    }

    public static ActionWishListToProductCard createTag(int index, int mask, String tag) {
        // Mask bits 2 and 8 replace the tag and the index with their defaults
        String resolvedTag = (mask & 2) != 0 ? null : tag;
        int resolvedIndex = (mask & 8) != 0 ? 0 : index;
        return new ActionWishListToProductCard(resolvedTag, resolvedIndex);
    }
}
