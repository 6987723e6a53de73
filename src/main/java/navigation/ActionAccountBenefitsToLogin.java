/*
 * Navigation direction to the login destination with every argument fixed. getArguments builds a
 * fresh Bundle of four constants on each call, and any two instances compare equal. hashCode and
 * toString return the same values for all instances, matching the values put in the bundle.
 */
package navigation;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import pl.com.renneno.ecommerce.R;

import app.ui.avatar.ResourceUtils;

public final class ActionAccountBenefitsToLogin implements NavDirections {
    @Override
    public final Bundle getArguments() {
        Bundle bundle = new Bundle();
        bundle.putBoolean("showToolbar", false);
        bundle.putInt("acceptId", 0);
        bundle.putString("acceptKey", null);
        bundle.putBoolean("isSkipToCard", false);
        return bundle;
    }

    @Override
    public final int getActionId() {
        return R.id.action_account_benefits_to_login;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ActionAccountBenefitsToLogin)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // All inputs to ResourceUtils.hashCombine are constants, so the hash never varies between
        // instances, as equals requires.
        return Boolean.hashCode(false) + ResourceUtils.hashCombine(0, Boolean.hashCode(false) * 31, 961);
    }

    @Override
    public final String toString() {
        return "ActionAccountBenefitsToLogin(showToolbar=false, acceptId=0, acceptKey=null, isSkipToCard=false)";
    }
}
