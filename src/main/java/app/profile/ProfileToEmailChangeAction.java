/*
 * Navigation action to the email change destination. Its arguments are fixed, with showNavBar and
 * showToolbar both false, and are built by ContainerUtils.buildBooleanBundle.
 */
package app.profile;

import android.os.Bundle;

import app.ui.pagecontainer.ContainerUtils;

import androidx.navigation.NavDirections;

import pl.com.renneno.ecommerce.R;

public final class ProfileToEmailChangeAction implements NavDirections {

    @Override // app.ui.lambda.NavDirections
    public final int getActionId() {
        return R.id.action_profile_to_email_change;
    }

    @Override // app.ui.lambda.NavDirections
    public final Bundle getArguments() {
        return ContainerUtils.buildBooleanBundle("showNavBar", "showToolbar", false, false);
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ProfileToEmailChangeAction)) {
            return false;
        }
        // Any instance of this class equals any other, since there are no fields to compare.
        return true;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // A constant hash consistent with equals: Boolean.hashCode(false) is 1237, so 1237 * 31 +
        // 1237 yields 39584.
        return (Boolean.hashCode(false) * 31) + Boolean.hashCode(false);
    }

    @Override // java.lang.Object
    public final String toString() {
        return "ActionProfileToEmailChange(showNavBar=false, showToolbar=false)";
    }
}
