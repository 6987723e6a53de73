/*
 * Navigation direction to the cookies details destination, with showToolbar and showNavBar both
 * false. It holds no fields, so any two instances are equal and share one fixed hash code.
 */
package app.cookies3;

import android.os.Bundle;
import app.ui.pagecontainer.ContainerUtils;
import androidx.navigation.NavDirections;
import pl.com.renneno.ecommerce.R;

public final class ActionToCookiesDetails implements NavDirections {
    @Override
    public final Bundle getArguments() {
        return ContainerUtils.buildBooleanBundle("showToolbar", "showNavBar", false, false);
    }

    @Override
    public final int getActionId() {
        return R.id.action_to_cookies_details;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else {
            return other instanceof ActionToCookiesDetails;
        }
    }

    @Override
    public final int hashCode() {
        // This follows the two-field data class pattern for the fixed false flags: 1237 * 31 +
        // 1237 = 39584.
        int result = Boolean.hashCode(false);
        result = result * 31 + Boolean.hashCode(false);
        return result;
    }

    @Override
    public final String toString() {
        return "ActionToCookiesDetails(showToolbar=false, showNavBar=false)";
    }
}
