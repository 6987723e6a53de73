/*
 * Navigation directions from settings to agreement settings, without state, whose arguments set
 * showNavBar false and elevatedShadowToolbar true.
 */
package app.logout;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import app.ui.pagecontainer.ContainerUtils;

import pl.com.renneno.ecommerce.R;

public final class ActionSettingsToAgreementSettings implements NavDirections {

    @Override
    public final int getActionId() {
        return R.id.action_settings_to_agreement_settings;
    }

    @Override
    public final Bundle getArguments() {
        // The keys are passed with false for showNavBar and true for elevatedShadowToolbar, the
        // same values toString reports.
        return ContainerUtils.buildBooleanBundle("showNavBar", "elevatedShadowToolbar", false, true);
    }

    @Override
    public final boolean equals(final Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ActionSettingsToAgreementSettings)) {
            return false;
        }
        // No fields to compare, so any two instances are equal.
        return true;
    }

    @Override
    public final int hashCode() {
        // The hash is constant and matches the argument values: 1237 * 31 + 1231 = 39578.
        int result = Boolean.hashCode(false);
        result = result * 31 + Boolean.hashCode(true);
        return result;
    }

    @Override
    public final String toString() {
        return "ActionSettingsToAgreementSettings(showNavBar=false, elevatedShadowToolbar=true)";
    }
}
