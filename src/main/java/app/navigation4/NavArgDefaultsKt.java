/*
 * Builds navigation actions from full argument lists, applying bitmask-selected defaults before
 * calling each action's constructor. Bits that are not checked have no effect.
 */
package app.navigation4;

import app.navigation7.ActionGlobalToProductCard;
import app.navigation7.ActionToProductCategory;

import com.renneno.ecommerce.analytics.models.SelectPromotionEventData;
import com.renneno.ecommerce.data.api.models.BannerListing;

// Each set bit of the mask makes the matching argument fall back to its default value.
public final class NavArgDefaultsKt {
    public static ActionGlobalToProductCard createWithDefaults(int storyIndex, int itemMask, String productId) {
        // Bit 2 replaces productId with null, and bit 8 resets storyIndex to 0. For example, mask
        // 10 (bits 2 and 8) with index 3 and id "A" gives (null, 0, null). The third constructor
        // argument is always null.
        String sku = (itemMask & 2) != 0 ? null : productId;
        int defaultStoryIndex = (itemMask & 8) != 0 ? 0 : storyIndex;
        return new ActionGlobalToProductCard(sku, defaultStoryIndex, null);
    }

    public static ActionToLogin createSkipToCard(int mask, boolean startPage) {
        // Bit 8 forces false. So mask 8 with startPage true gives ActionToLogin(false), while mask
        // 0 keeps true.
        boolean boolValue = (mask & 8) != 0 ? false : startPage;
        return new ActionToLogin(boolValue);
    }

    public static ActionToProductCategory createPromotionSelection(String promotionSlot, BannerListing banner, String sortName, SelectPromotionEventData nameId, int categoryId) {
        // The parameter named categoryId is used as the mask: bit 16 nulls the banner and bit 128
        // nulls nameId. The other constructor arguments are fixed constants, except promotionSlot
        // and sortName, which pass through.
        BannerListing defaultBanner = (categoryId & 16) != 0 ? null : banner;
        SelectPromotionEventData defaultSortType = (categoryId & 128) != 0 ? null : nameId;
        return new ActionToProductCategory(true, false, false, promotionSlot, defaultBanner, null, sortName, defaultSortType, 0);
    }
}
