/*
 * Navigation direction that reopens the product destination for another product id, leaving every
 * other product argument at its default.
 */
package app.navigation;

import android.os.Bundle;

import app.parcel.lists.StringBuilderUtils;
import androidx.navigation.NavDirections;
import app.ui.avatar.ResourceUtils;

import pl.com.renneno.ecommerce.R;

public final class ActionToProductSelf implements NavDirections {
    public final int productId;

    public ActionToProductSelf(int productId) {
        this.productId = productId;
    }

    @Override
    public final Bundle getArguments() {
        // Writes the full set of product arguments explicitly: toolbar hidden, no sku, slug or
        // referer, not a deeplink; only productId comes from this instance.
        Bundle bundle = new Bundle();
        bundle.putBoolean("showToolbar", false);
        bundle.putString("productSku", null);
        bundle.putString("productSlug", null);
        bundle.putInt("productId", this.productId);
        bundle.putBoolean("isDeeplink", false);
        bundle.putString("referer_id", null);
        return bundle;
    }

    @Override
    public final int getActionId() {
        return R.id.action_to_product_self;
    }

    @Override
    public final boolean equals(Object other) {
        if(this == other) {
            return true;
        }
        if(!(other instanceof ActionToProductSelf)) {
            return false;
        }
        // Equality rests on productId alone, since every other argument is a constant.
        if(this.productId != ((ActionToProductSelf)other).productId) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // 29791 is 31 cubed; the constant false flag, the product id and another constant flag are
        // folded together, so the hash varies only with productId.
        return ResourceUtils.hashCombine(ResourceUtils.hashCombine(this.productId, Boolean.hashCode(false) * 29791, 0x1F), 0x1F, false);
    }

    @Override
    public final String toString() {
        // The fixed text around the id mirrors the constant arguments written into the bundle.
        return StringBuilderUtils.concatIntBetween(this.productId, "ActionToProductSelf(showToolbar=false, productSku=null, productSlug=null, productId=", ", isDeeplink=false, refererId=null)");
    }
}
