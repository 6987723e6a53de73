package app.ui.common;

import android.os.Bundle;

import app.ui.lambda.b0_2;

import pl.com.renneno.ecommerce.R;

import app.ui.pagecontainer.ContainerUtils;

/**
 * Navigation action to the newsletter confirm dialog, always with showNavBar=true and
 * isDialog=true. All instances are equal.
 */
public final class ActionToNewsletterConfirmRequest implements b0_2 {

    @Override
    public final Bundle a() {
        return ContainerUtils.buildBooleanBundle("showNavBar", "isDialog", true, true);
    }

    @Override
    public final int b() {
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
        // Matches the hash of a two-boolean pair (true, true), so it stays consistent with equals,
        // which treats all instances as equal.
        return Boolean.hashCode(true) + (Boolean.hashCode(true) * 31);
    }

    @Override
    public final String toString() {
        return "ActionToNewsletterConfirmRequestDialog(showNavBar=true, isDialog=true)";
    }
}
