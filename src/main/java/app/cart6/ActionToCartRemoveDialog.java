/*
 * Navigation direction to the cart remove dialog that carries no state and always passes an
 * isDialog flag set to true.
 */
package app.cart6;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import app.ui.pagecontainer.ContainerUtils;

import pl.com.renneno.ecommerce.R;

public final class ActionToCartRemoveDialog implements NavDirections {
    @Override
    public final int getActionId() { return R.id.action_to_cartRemoveDialog; }
    @Override
    public final Bundle getArguments() {
        // A new bundle holding isDialog = true is built on each call.
        return ContainerUtils.buildFlagBundle("isDialog", true);
    }
    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ActionToCartRemoveDialog)) return false;
        // With no fields, any two instances are equal, which agrees with the constant hash code
        // below.
        return true;
    }
    @Override
    public final int hashCode() {
        return Boolean.hashCode(true);
    }
    @Override
    public final String toString() {
        return "ActionToCartRemoveDialog(isDialog=true)";
    }
}
