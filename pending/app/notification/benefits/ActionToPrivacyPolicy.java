/*
 * Describes a navigation action to the privacy policy destination. It supplies the action id and a
 * bundle that sets showNavBar and showToolbar to false. Because it holds no fields, every instance
 * equals every other.
 */
package app.notification.benefits;

import android.os.Bundle;

import app.ui.lambda.NavDirections;
import app.ui.pagecontainer.ContainerUtils;

import pl.com.renneno.ecommerce.R;

public final class ActionToPrivacyPolicy implements NavDirections {
    @Override
    public final Bundle getArguments() {
        return ContainerUtils.bundleOf("showNavBar", "showToolbar", false, false);
    }

    @Override
    public final int getActionId() {
        return R.id.action_to_privacyPolicy;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof ActionToPrivacyPolicy)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int result = Boolean.hashCode(false) * 31;
        // Boolean.hashCode(false) is 1237, so this gives 1237 * 31 + 1237 = 39584 for every
        // instance, which keeps it consistent with equals.
        return Boolean.hashCode(false) + result;
    }

    @Override
    public final String toString() {
        return "ActionToPrivacyPolicy(showNavBar=false, showToolbar=false)";
    }
}
