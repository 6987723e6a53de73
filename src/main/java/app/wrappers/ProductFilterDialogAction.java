/*
 * Describes the navigation from product listing to product filter, with the isDialog argument
 * fixed to true.
 */
package app.wrappers;

import android.os.Bundle;
import androidx.navigation.NavDirections;
import app.ui.pagecontainer.ContainerUtils;
import pl.com.renneno.ecommerce.R;

public final class ProductFilterDialogAction implements NavDirections {
    @Override
    public final int getActionId() {
        return R.id.action_product_listing_to_product_filter;
    }

    @Override
    public final Bundle getArguments() {
        // The bundle from ContainerUtils.buildFlagBundle always carries the key isDialog set to
        // true.
        return ContainerUtils.buildFlagBundle("isDialog", true);
    }

    /**
     * With no fields, any two instances are equal, and hashCode returns the constant
     * Boolean.hashCode(true) to match.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ProductFilterDialogAction)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(true);
    }

    @Override
    public final String toString() {
        return "ActionProductListingToProductFilter(isDialog=true)";
    }
}
