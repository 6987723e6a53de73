/*
 * Navigation action from the privacy agreement to the login consents destination; it hides both
 * the toolbar and the nav bar by passing showToolbar and showNavBar as false.
 */
package norrerel;

import android.os.Bundle;

import app.ui.pagecontainer.ContainerUtils;

import androidx.navigation.NavDirections;

import pl.com.renneno.ecommerce.R;

public final class ActionAgreementPrivacyToLoginConsents implements NavDirections {
    @Override
    public final int getActionId() {
        return R.id.action_agreement_privacy_to_login_consents;
    }

    @Override
    public final Bundle getArguments() {
        return ContainerUtils.buildBooleanBundle("showToolbar", "showNavBar", false, false);
    }

    @Override
    public final int hashCode() {
        // Hash of two false flags: 1237 + 1237 * 31 = 39584. Every instance returns it, and equals
        // treats all instances as equal.
        return Boolean.hashCode(false) + (Boolean.hashCode(false) * 31);
    }

    @Override
    public final String toString() {
        return "ActionAgreementPrivacyToLoginConsents(showToolbar=false, showNavBar=false)";
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ActionAgreementPrivacyToLoginConsents)) {
            return false;
        }
        return true;
    }
}
