/*
 * Navigation direction to the registration destination with four fixed arguments, including a null
 * guestEmailAfterOrder. The class holds no state, so every instance is equal, hashes alike and
 * prints the same string.
 */
package navigation;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import pl.com.renneno.ecommerce.R;

import app.ui.avatar.ResourceUtils;

public final class ActionAccountBenefitsToRegistration implements NavDirections {
    @Override
    public final Bundle getArguments() {
        Bundle bundle = new Bundle();
        bundle.putBoolean("isMainGraph", false);
        bundle.putString("guestEmailAfterOrder", null);
        bundle.putBoolean("isSkipToCard", false);
        bundle.putBoolean("showToolbar", false);
        return bundle;
    }

    @Override
    public final int getActionId() {
        return R.id.action_account_benefits_to_registration;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ActionAccountBenefitsToRegistration)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // hashCombine here receives a boolean as its last argument, unlike the call in
        // ActionAccountBenefitsToLogin. All inputs are constants, so the hash is the same for
        // every instance.
        return Boolean.hashCode(false) + ResourceUtils.hashCombine(Boolean.hashCode(false) * 961, 31, false);
    }

    @Override
    public final String toString() {
        return "ActionAccountBenefitsToRegistration(isMainGraph=false, guestEmailAfterOrder=null, isSkipToCard=false, showToolbar=false)";
    }
}
