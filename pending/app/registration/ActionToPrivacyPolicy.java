package app.registration;

import android.os.Bundle;

import app.ui.pagecontainer.ContainerUtils;

import app.ui.lambda.b0_2;

import pl.com.renneno.ecommerce.R;

/**
 * Argument-free navigation action; every instance is equal, with nav bar and toolbar both hidden.
 */
public final class ActionToPrivacyPolicy implements b0_2 {
    @Override
    public final int b() {
        return R.id.action_to_privacyPolicy;
    }

    @Override
    public final Bundle a() {
        return ContainerUtils.buildBooleanBundle("showNavBar", "showToolbar", false, false);
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(false) + ((Boolean.hashCode(false) + 0) * 31);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ActionToPrivacyPolicy)) {
            return false;
        }
        return true;
    }

    @Override
    public final String toString() {
        return "ActionToPrivacyPolicy(showNavBar=false, showToolbar=false)";
    }
}
