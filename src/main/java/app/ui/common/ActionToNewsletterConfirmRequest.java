/*
 * Navigation directions to the newsletter confirm-request dialog, with fixed arguments setting
 * showNavBar and isDialog both to true. It carries no state, so all instances are equal.
 */
package app.ui.common;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import pl.com.renneno.ecommerce.R;

import app.ui.pagecontainer.ContainerUtils;

public final class ActionToNewsletterConfirmRequest implements NavDirections {

    @Override
    public final Bundle getArguments() {
        return ContainerUtils.buildBooleanBundle("showNavBar", "isDialog", true, true);
    }

    @Override
    public final int getActionId() {
        return R.id.action_to_newsletter_confirm_request_dialog;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return other instanceof ActionToNewsletterConfirmRequest;
    }

    @Override
    public final int hashCode() {
        // Boolean.hashCode(true) is 1231, so the result is 1231 + 1231 * 31 = 39392 for every
        // instance, as equals requires.
        return Boolean.hashCode(true) + (Boolean.hashCode(true) * 31);
    }

    @Override
    public final String toString() {
        return "ActionToNewsletterConfirmRequestDialog(showNavBar=true, isDialog=true)";
    }
}
