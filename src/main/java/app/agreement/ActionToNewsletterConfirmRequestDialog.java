/*
 * Describes navigation to the newsletter confirmation request dialog, with fixed arguments
 * showNavBar and isDialog both true. As instances hold no state, any two are equal and share one
 * hash code.
 */
package app.agreement;

import android.os.Bundle;

import app.ui.pagecontainer.ContainerUtils;

import androidx.navigation.NavDirections;

import pl.com.renneno.ecommerce.R;

public final class ActionToNewsletterConfirmRequestDialog
        implements NavDirections {

    public ActionToNewsletterConfirmRequestDialog() {}

    @Override
    public final int getActionId() {
        return R.id.action_to_newsletter_confirm_request_dialog;
    }

    @Override
    public final Bundle getArguments() {
        return ContainerUtils.buildBooleanBundle("showNavBar", "isDialog", true, true);
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof ActionToNewsletterConfirmRequestDialog)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int n = Boolean.hashCode(true) * 31;
        // Mirrors the two true arguments: 1231 * 31 + 1231 gives 39392 for every instance.
        return Boolean.hashCode(true) + n;
    }

    @Override
    public final String toString() {
        return "ActionToNewsletterConfirmRequestDialog(showNavBar=true, isDialog=true)";
    }
}
