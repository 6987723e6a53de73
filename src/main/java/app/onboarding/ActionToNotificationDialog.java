/*
 * Navigation directions for the notification dialog action, always passing isDialog=true;
 * instances hold no state, so any two are equal.
 */
package app.onboarding;

import android.os.Bundle;

import app.ui.pagecontainer.ContainerUtils;

import androidx.navigation.NavDirections;

import pl.com.renneno.ecommerce.R;

public final class ActionToNotificationDialog implements NavDirections {
    public ActionToNotificationDialog() {
    }

    @Override
    public final Bundle getArguments() {
        // The key isDialog with the value true is handed to ContainerUtils.buildFlagBundle to form
        // the arguments.
        Bundle bundleBuildFlagBundle = ContainerUtils.buildFlagBundle("isDialog", true);
        return bundleBuildFlagBundle;
    }

    @Override
    public final int getActionId() {
        return R.id.action_to_notification_dialog;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object instanceof app.onboarding.ActionToNotificationDialog == false) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Every instance returns 1231, the value of Boolean.hashCode(true), as equals requires for
        // equal objects.
        return Boolean.hashCode(true);
    }

    @Override
    public final String toString() {
        return "ActionToNotificationDialog(isDialog=true)";
    }
}
