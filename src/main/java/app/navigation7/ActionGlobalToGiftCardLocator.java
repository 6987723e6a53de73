/*
 * Describes a parameterless navigation to the gift card locator with both bar flags false; all
 * instances are equal.
 */
package app.navigation7;

import android.os.Bundle;

import androidx.navigation.NavDirections;
import app.ui.pagecontainer.ContainerUtils;
import pl.com.renneno.ecommerce.R;

public final class ActionGlobalToGiftCardLocator implements NavDirections {
    @Override
    public final int getActionId() {
        return R.id.action_global_to_gift_card_locator;
    }

    @Override
    public final Bundle getArguments() {
        // The keys come as showToolbar, then showNavBar, reversed from most siblings. Both flags
        // are false, so the order changes no value, and hashCode and toString follow the same
        // order.
        return ContainerUtils.buildBooleanBundle("showToolbar", "showNavBar", false,
                               false);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else {
            return other instanceof ActionGlobalToGiftCardLocator;
        }
    }

    @Override
    public final int hashCode() {
        int result;
        // 31*1237+1237=39584 for every instance.
        result = Boolean.hashCode(false);
        result = 31 * result + Boolean.hashCode(false);
        return result;
    }

    @Override
    public final String toString() {
        return "ActionGlobalToGiftCardLocator(showToolbar=" + false + ", showNavBar=" + false
                + ')';
    }
}
