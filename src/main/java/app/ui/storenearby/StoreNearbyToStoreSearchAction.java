/*
 * Stateless navigation action from the nearby stores screen to store search, with showToolbar and
 * showNavBar both false.
 */
package app.ui.storenearby;

import android.os.Bundle;

import androidx.navigation.NavDirections;
import app.ui.pagecontainer.ContainerUtils;

import pl.com.renneno.ecommerce.R;

public final class StoreNearbyToStoreSearchAction implements NavDirections {
    public StoreNearbyToStoreSearchAction() {
    }

    @Override
    public boolean equals(Object other) {
        // All instances are equal, consistent with the constant hashCode of 31 * 1237 + 1237 =
        // 39584.
        return this == other || other instanceof StoreNearbyToStoreSearchAction;
    }

    @Override
    public int hashCode() {
        int hash = Boolean.hashCode(false);
        return 31 * hash + Boolean.hashCode(false);
    }

    @Override
    public String toString() {
        return "ActionStoreNearbyToStoreSearch(showToolbar=false, showNavBar=false)";
    }

    @Override
    public int getActionId() {
        return R.id.action_store_nearby_to_store_search;
    }

    @Override
    public Bundle getArguments() {
        // Keys are listed toolbar first, but both values are false, so the bundle content is the
        // same either way.
        return ContainerUtils.buildBooleanBundle("showToolbar", "showNavBar", false, false);
    }
}
