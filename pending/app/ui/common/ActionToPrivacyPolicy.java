package app.ui.common;

import android.os.Bundle;

import app.ui.lambda.b0_2;

import pl.com.renneno.ecommerce.R;

import app.ui.pagecontainer.ContainerUtils;

/**
 * Navigation action to the privacy policy, with showNavBar and showToolbar both false. Every
 * instance is equal to every other.
 */
public final class ActionToPrivacyPolicy implements b0_2 {
    @Override
    public final Bundle a() {
        return ContainerUtils.buildBooleanBundle("showNavBar", "showToolbar", false, false);
    }

    @Override
    public final int b() {
        return R.id.action_to_privacyPolicy;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return other instanceof ActionToPrivacyPolicy;
    }

    @Override
    public final int hashCode() {
        // Uses the same two-field hash shape as the paired data form, for the pair (false, false).
        return Boolean.hashCode(false) + (Boolean.hashCode(false) * 31);
    }

    @Override
    public final String toString() {
        return "ActionToPrivacyPolicy(showNavBar=false, showToolbar=false)";
    }
}
