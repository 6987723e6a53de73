/*
 * Navigation direction to password reset that stores no fields. Its only argument,
 * elevatedShadowToolbar, is always true.
 */
package app.nav.actions;

import android.os.Bundle;

import app.ui.pagecontainer.ContainerUtils;

import androidx.navigation.NavDirections;

import pl.com.renneno.ecommerce.R;

public final class ActionToPassReset implements NavDirections {

    @Override
    public final Bundle getArguments() {
        return ContainerUtils.buildFlagBundle("elevatedShadowToolbar", true);
    }

    @Override
    public final int getActionId() {
        return R.id.action_to_pass_reset;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        // With no state to compare, any two instances are equal, and all of them hash to
        // Boolean.hashCode(true), which is 1231.
        if (!(other instanceof ActionToPassReset)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(true);
    }

    @Override
    public final String toString() {
        return "ActionToPassReset(elevatedShadowToolbar=true)";
    }

}
