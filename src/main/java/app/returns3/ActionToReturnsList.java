/*
 * Navigation directions with a fixed action id and one argument, isFromReturnsSuccess set to true;
 * since nothing varies between instances, all of them compare equal.
 */
package app.returns3;

import android.os.Bundle;

import app.ui.pagecontainer.ContainerUtils;

import androidx.navigation.NavDirections;

import pl.com.renneno.ecommerce.R;

public final class ActionToReturnsList implements NavDirections {
    @Override
    public int getActionId() {
        return R.id.action_to_returns_list;
    }

    @Override
    public Bundle getArguments() {
        return ContainerUtils.INSTANCE.buildFlagBundle("isFromReturnsSuccess", true);
    }


    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ActionToReturnsList)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // A constant hash keeps equal instances hashing alike, as equals requires.
        return Boolean.hashCode(true);
    }

    public String toString() {
        return "ActionToReturnsList(isFromReturnsSuccess=true)";
    }
}
