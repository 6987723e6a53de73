/*
 * Describes a fixed navigation action whose id comes from R.id and whose argument bundle is built
 * from the keys showNavBar and elevatedShadowToolbar with the values false and true.
 */
package product;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import pl.com.renneno.ecommerce.R;

import app.ui.pagecontainer.ContainerUtils;

public final class PushReminderToAgreementSettingsAction
implements NavDirections {

    @Override
    public final Bundle getArguments() {
        return ContainerUtils.buildBooleanBundle("showNavBar", "elevatedShadowToolbar", false, true);
    }

    @Override
    public final int getActionId() {
        return R.id.action_push_reminder_to_agreement_settings;
    }

    /**
     * The class has no fields, so any two instances are equal, and hashCode returns a constant to
     * match.
     */
    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        return object instanceof PushReminderToAgreementSettingsAction;
    }

    @Override
    public final int hashCode() {
        // 1231 + 1237 * 31 = 39578, the same value for every instance.
        return Boolean.hashCode(true) + Boolean.hashCode(false) * 31;
    }

    @Override
    public final String toString() {
        return "ActionPushReminderToAgreementSettings(showNavBar=false, elevatedShadowToolbar=true)";
    }
}
