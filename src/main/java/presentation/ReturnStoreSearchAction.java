/*
 * Navigation directions to the return store search destination through
 * R.id.action_to_returnStoreSearch. Its arguments always set showToolbar and showNavBar to false.
 * It carries no state, so any two instances are equal.
 */
package presentation;

import android.os.Bundle;

import androidx.navigation.NavDirections;
import app.ui.pagecontainer.ContainerUtils;

import pl.com.renneno.ecommerce.R;

public final class ReturnStoreSearchAction implements NavDirections {
    @Override
    public final int getActionId() {
        return R.id.action_to_returnStoreSearch;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ReturnStoreSearchAction)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // A constant hash that matches the constant equality, made from two false flags combined
        // with 31.
        return Boolean.hashCode(false) + (Boolean.hashCode(false) * 31);
    }

    @Override
    public String toString() {
        return "ActionToReturnStoreSearch(showToolbar=false, showNavBar=false)";
    }

    @Override
    public final Bundle getArguments() {
        return ContainerUtils.buildBooleanBundle("showToolbar", "showNavBar", false, false);
    }
}
