/*
 * Navigation action to the privacy policy destination. Its arguments are fixed, with showNavBar
 * and showToolbar both false, and are built by ContainerUtils.buildBooleanBundle.
 */
package app.loyalty.join;

import android.os.Bundle;

import app.ui.pagecontainer.ContainerUtils;

import androidx.navigation.NavDirections;

import pl.com.renneno.ecommerce.R;

public final class LoyaltyJoinToPrivacyPolicyAction implements NavDirections {

    @Override // app.ui.lambda.NavDirections
    public final int getActionId() {
        return R.id.action_loyalty_join_to_privacy_policy;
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
        if (!(obj instanceof LoyaltyJoinToPrivacyPolicyAction)) {
            return false;
        }
        // The class has no state, so every instance equals every other.
        return true;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // A constant hash consistent with that equality: Boolean.hashCode(false) is 1237, so 1237
        // * 31 + 1237 gives 39584.
        return (Boolean.hashCode(false) * 31) + Boolean.hashCode(false);
    }

    @Override // java.lang.Object
    public final String toString() {
        return "ActionLoyaltyJoinToPrivacyPolicy(showNavBar=false, showToolbar=false)";
    }
}
