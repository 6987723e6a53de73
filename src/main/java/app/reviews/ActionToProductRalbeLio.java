/*
 * Navigation direction to the product reviews info destination that always passes an isDialog flag
 * set to true.
 */
package app.reviews;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import app.ui.pagecontainer.ContainerUtils;

import pl.com.renneno.ecommerce.R;

public final class ActionToProductRalbeLio implements NavDirections {

    @Override
    public final Bundle getArguments() {
        return ContainerUtils.buildFlagBundle("isDialog", true);
    }

    @Override
    public final int getActionId() {
        return R.id.action_to_product_reviews_info;
    }

    /**
     * Every instance carries the same fixed arguments, so any two instances compare equal.
     */
    @Override
    public final boolean equals(Object object) {
        if (this == object)
            return true;
        if (!(object instanceof ActionToProductRalbeLio))
            return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // Keeps hashing consistent with equals: every instance returns the hash of true.
        return Boolean.hashCode(true);
    }

    @Override
    public final String toString() {
        return "ActionToProductRalbeLio(isDialog=true)";
    }
}
