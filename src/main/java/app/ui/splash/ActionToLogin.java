/*
 * Navigation direction to the login action with fixed default arguments: no toolbar, acceptId 0, a
 * null acceptKey and isSkipToCard false. Instances have no state, so all are equal.
 */
package app.ui.splash;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import app.ui.avatar.ResourceUtils;

import pl.com.renneno.ecommerce.R;

public final class ActionToLogin implements NavDirections {
    @Override
    public final Bundle getArguments() {
        // The keys and values here are the same ones toString prints, and acceptKey is stored as
        // an explicit null string.
        Bundle bundle = new Bundle();
        bundle.putBoolean("showToolbar", false);
        bundle.putInt("acceptId", 0);
        bundle.putString("acceptKey", null);
        bundle.putBoolean("isSkipToCard", false);
        return bundle;
    }

    @Override
    public final int getActionId() {
        return R.id.action_to_login;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ActionToLogin)) {
            return false;
        }
        // No fields exist, so every instance of this class equals every other.
        return true;
    }

    @Override
    public final int hashCode() {
        // Passes 0, the flag hash 1237 * 31 = 38347 and 961 to ResourceUtils.hashCombine, then
        // adds 1237. The result is the same for every instance, consistent with equals.
        int partial = ResourceUtils.hashCombine(0, Boolean.hashCode(false) * 31, 961);
        return Boolean.hashCode(false) + partial;
    }

    @Override
    public final String toString() {
        return "ActionToLogin(showToolbar=false, acceptId=0, acceptKey=null, isSkipToCard=false)";
    }
}
