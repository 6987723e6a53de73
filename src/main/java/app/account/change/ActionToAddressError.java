/*
 * Navigation directions with a fixed action id and an argument bundle that holds only isDialog set
 * to true.
 */
package app.account.change;

import android.os.Bundle;

import app.ui.pagecontainer.ContainerUtils;

import androidx.navigation.NavDirections;

import pl.com.renneno.ecommerce.R;

public final class ActionToAddressError implements NavDirections {
    @Override
    public final Bundle getArguments() {
        Bundle result = ContainerUtils.buildFlagBundle("isDialog", true);
        return result;
    }

    @Override
    public final int getActionId() {
        return R.id.action_to_address_error;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }

        if (!(object instanceof ActionToAddressError)) {
            return false;
        }

        // With no fields, every instance equals every other, and hashCode returns a constant to
        // match.
        return true;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(true);
    }

    @Override
    public final String toString() {
        return "ActionToAddressError(isDialog=true)";
    }
}
