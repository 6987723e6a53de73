/*
 * Navigation direction to the cookies-details action, whose arguments always set showToolbar and
 * showNavBar to false. Instances carry no state, so all of them are equal and share one hash.
 */
package app.ui.splash;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import app.ui.pagecontainer.ContainerUtils;

import pl.com.renneno.ecommerce.R;

public final class ActionToCookiesDetails  implements NavDirections {
    @Override
    public final Bundle getArguments() {
        // Both keys get the fixed value false; a fresh Bundle is built on every call.
        return ContainerUtils.buildBooleanBundle("showToolbar", "showNavBar", false, false);
    }

    @Override
    public final int getActionId() {
        return R.id.action_to_cookies_details;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ActionToCookiesDetails)) {
            return false;
        }
        // With no fields to compare, any instance of this class is equal to any other.
        return true;
    }

    @Override
    public final int hashCode() {
        // Hashes two false flags: Boolean.hashCode(false) is 1237, so 1237 * 31 + 1237 = 39584 for
        // every instance, consistent with equals.
        int result = Boolean.hashCode(false) * 31;
        return Boolean.hashCode(false) + result;
    }

    @Override
    public final String toString() {
        return "ActionToCookiesDetails(showToolbar=false, showNavBar=false)";
    }
}
