/*
 * Navigation directions for the login action with fixed arguments: toolbar hidden, acceptId 0, no
 * acceptKey and isSkipToCard false. Because no state is held, all instances compare equal.
 */
package app.onboarding;

import android.os.Bundle;

import app.ui.avatar.ResourceUtils;

import androidx.navigation.NavDirections;

import pl.com.renneno.ecommerce.R;

public final class ActionToLogin implements NavDirections {
    public ActionToLogin() {
    }

    @Override
    public final Bundle getArguments() {
        // A new Bundle is built on each call, so changing one returned bundle does not affect
        // later calls.
        Bundle bundle = new Bundle();
        boolean z = false;
        bundle.putBoolean("showToolbar", z);
        bundle.putInt("acceptId", 0);
        bundle.putString("acceptKey", null);
        bundle.putBoolean("isSkipToCard", z);
        return bundle;
    }

    @Override
    public final int getActionId() {
        return R.id.action_to_login;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object instanceof app.onboarding.ActionToLogin == false) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Combined hash of the fixed argument values.
        int combined = ResourceUtils.hashCombine(0, Boolean.hashCode(false) * 31, 961);
        // The result adds 1237 from Boolean.hashCode(false) to the combined value; the second
        // argument to hashCombine is 1237 * 31 = 38347.
        return Boolean.hashCode(false) + combined;
    }

    @Override
    public final String toString() {
        return "ActionToLogin(showToolbar=false, acceptId=0, acceptKey=null, isSkipToCard=false)";
    }
}
