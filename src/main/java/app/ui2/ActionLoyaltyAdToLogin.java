/*
 * NavDirections for the action_loyalty_ad_to_login action with fixed arguments: showToolbar and
 * isSkipToCard false, acceptId 0, acceptKey null. With no fields, all instances are equal and
 * share one hash code.
 */
package app.ui2;

import android.os.Bundle;

import androidx.navigation.NavDirections;
import app.ui.avatar.ResourceUtils;

import pl.com.renneno.ecommerce.R;

public final class ActionLoyaltyAdToLogin implements NavDirections {
    @Override
    public final Bundle getArguments() {
        // A new Bundle is built on every call, so a caller that changes it does not affect later
        // calls.
        Bundle result = new Bundle();
        result.putBoolean("showToolbar", false);
        result.putInt("acceptId", 0);
        result.putString("acceptKey", null);
        result.putBoolean("isSkipToCard", false);
        return result;
    }

    @Override
    public final int getActionId() {
        return R.id.action_loyalty_ad_to_login;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ActionLoyaltyAdToLogin)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // Only constants feed this hash, so it is the same for every instance, in step with equals
        // returning true for any instance.
        int result = ResourceUtils.hashCombine(0, Boolean.hashCode(false) * 31, 961);
        return Boolean.hashCode(false) + result;
    }

    @Override
    public final String toString() {
        return "ActionLoyaltyAdToLogin(showToolbar=false, acceptId=0, acceptKey=null, isSkipToCard=false)";
    }
}
