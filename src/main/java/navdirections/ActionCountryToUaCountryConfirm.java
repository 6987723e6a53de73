/*
 * Navigation action to the country confirmation shown as a dialog; it always passes isDialog as
 * true.
 */
package navdirections;

import android.os.Bundle;

import app.ui.pagecontainer.ContainerUtils;

import androidx.navigation.NavDirections;

import pl.com.renneno.ecommerce.R;

public final class ActionCountryToUaCountryConfirm implements NavDirections {
    @Override
    public final Bundle getArguments() {
        return ContainerUtils.buildFlagBundle("isDialog", true);
    }

    @Override
    public final int getActionId() {
        return R.id.action_country_to_ua_country_confirm;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ActionCountryToUaCountryConfirm)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Always 1231, Boolean.hashCode(true). This agrees with equals, which accepts any instance
        // of this field-less type.
        return Boolean.hashCode(true);
    }

    @Override
    public final String toString() {
        return "ActionCountryToUaCountryConfirm(isDialog=true)";
    }
}
