/*
 * Navigation action from the privacy agreement to the main destination; it always passes
 * isFromLogin and isSkipToCardLogin as true.
 */
package norrerel;

import android.os.Bundle;

import app.ui.pagecontainer.ContainerUtils;

import androidx.navigation.NavDirections;

import pl.com.renneno.ecommerce.R;

public final class ActionAgreementPrivacyToMain implements NavDirections {
    @Override
    public final int getActionId() {
        return R.id.action_agreement_privacy_to_main;
    }

    @Override
    public final Bundle getArguments() {
        return ContainerUtils.buildBooleanBundle("isFromLogin", "isSkipToCardLogin", true, true);
    }

    @Override
    public final int hashCode() {
        // Hash of two true flags: 1231 + 1231 * 31 = 39392. The value is constant, matching an
        // equals under which every instance is equal.
        return Boolean.hashCode(true) + (Boolean.hashCode(true) * 31);
    }

    @Override
    public final String toString() {
        return "ActionAgreementPrivacyToMain(isSkipToCardLogin=true, isFromLogin=true)";
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ActionAgreementPrivacyToMain)) {
            return false;
        }
        return true;
    }
}
