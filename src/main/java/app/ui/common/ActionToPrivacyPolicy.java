/*
 * Navigation directions to the privacy policy screen that always pass showNavBar and showToolbar
 * as false. The class holds no state.
 */
package app.ui.common;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import pl.com.renneno.ecommerce.R;

import app.ui.pagecontainer.ContainerUtils;

public final class ActionToPrivacyPolicy implements NavDirections {
    @Override
    public final Bundle getArguments() {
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
        }
        // Any instance equals any other, since there are no fields that could differ.
        return other instanceof ActionToPrivacyPolicy;
    }

    @Override
    public final int hashCode() {
        // Boolean.hashCode(false) is 1237, giving 1237 + 1237 * 31 = 39584 for every instance.
        return Boolean.hashCode(false) + (Boolean.hashCode(false) * 31);
    }

    @Override
    public final String toString() {
        return "ActionToPrivacyPolicy(showNavBar=false, showToolbar=false)";
    }
}
