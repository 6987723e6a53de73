/*
 * Describes a parameterless navigation to the agreement settings destination. getArguments,
 * hashCode and toString all fix showNavBar to false and elevatedShadowToolbar to true.
 */
package app.navigation7;

import android.os.Bundle;

import androidx.navigation.NavDirections;
import app.ui.pagecontainer.ContainerUtils;
import pl.com.renneno.ecommerce.R;

public final class ActionGlobalToAgreementSettings implements NavDirections {
    @Override
    public final int getActionId() {
        return R.id.action_global_to_agreement_settings;
    }

    @Override
    public final Bundle getArguments() {
        // Unlike most sibling actions, the second key is elevatedShadowToolbar rather than
        // showToolbar; the argument order stays key, key, flag, flag.
        return ContainerUtils.buildBooleanBundle("showNavBar",
                                "elevatedShadowToolbar", false, true);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else {
            // With no fields, every instance equals every other; the class is final, so instanceof
            // matches only this exact type.
            return other instanceof ActionGlobalToAgreementSettings;
        }
    }

    @Override
    public final int hashCode() {
        // Constant 31*1237+1231=39578, which fits equals treating all instances alike.
        int result;
        result = Boolean.hashCode(false);
        result = 31 * result + Boolean.hashCode(true);
        return result;
    }

    @Override
    public final String toString() {
        return "ActionGlobalToAgreementSettings(showNavBar=" + false + ", " +
                "elevatedShadowToolbar="
                + true + ')';
    }
}
