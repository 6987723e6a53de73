/*
 * Navigation direction to the privacy policy destination, with showNavBar and showToolbar both
 * false. Having no fields, every instance equals every other and shares one constant hash.
 */
package app.cookies3;

import android.os.Bundle;
import app.ui.pagecontainer.ContainerUtils;
import androidx.navigation.NavDirections;
import pl.com.renneno.ecommerce.R;

public final class ActionToPrivacyPolicy implements NavDirections {
    @Override
    public final Bundle getArguments() {
        // The keys are passed in the reverse order from the cookies details direction. Both values
        // are false, so the bundle contents end up the same.
        return ContainerUtils.buildBooleanBundle("showNavBar", "showToolbar", false, false);
    }

    @Override
    public final int getActionId() {
        return R.id.action_to_privacyPolicy;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else {
            return other instanceof ActionToPrivacyPolicy;
        }
    }

    @Override
    public final int hashCode() {
        // The fixed false flags give 1237 * 31 + 1237 = 39584 for every instance.
        int result = Boolean.hashCode(false);
        result = result * 31 + Boolean.hashCode(false);
        return result;
    }

    @Override
    public final String toString() {
        return "ActionToPrivacyPolicy(showNavBar=false, showToolbar=false)";
    }
}
