/*
 * Navigation action to the privacy policy screen that always carries the same arguments,
 * showNavBar and showToolbar both false. It has no fields, so all instances are equal, share one
 * hash and print the same text.
 */
package availability;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import app.ui.pagecontainer.ContainerUtils;

import pl.com.renneno.ecommerce.R;

public final class ActionToPrivacyPolicy implements NavDirections {
    @Override
    public final Bundle getArguments() {
        // Fresh bundle on each call, holding both keys set to false.
        return ContainerUtils.buildBooleanBundle("showNavBar", "showToolbar", false, false);
    }

    @Override
    public final int getActionId() {
        return R.id.action_to_privacyPolicy;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Any two instances match, since there is no state to compare.
        if (!(o instanceof ActionToPrivacyPolicy)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Constant: Boolean.hashCode(false) is 1237, so 1237 * 31 = 38347, plus 1237 gives 39584.
        int i = Boolean.hashCode(false) * 31;
        return Boolean.hashCode(false) + i;
    }

    @Override
    public final String toString() {
        return "ActionToPrivacyPolicy(showNavBar=false, showToolbar=false)";
    }
}
