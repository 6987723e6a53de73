/*
 * Navigation directions for the registration action with fixed arguments: not the main graph, no
 * guest email, no skip to card and toolbar hidden. All instances compare equal.
 */
package app.onboarding;

import android.os.Bundle;

import app.ui.avatar.ResourceUtils;

import androidx.navigation.NavDirections;

import pl.com.renneno.ecommerce.R;

public final class ActionToRegistration implements NavDirections {
    public ActionToRegistration() {
    }

    @Override
    public final Bundle getArguments() {
        // A new bundle is built per call, and its four keys and values match the text returned by
        // toString.
        Bundle bundle = new Bundle();
        boolean z = false;
        bundle.putBoolean("isMainGraph", z);
        bundle.putString("guestEmailAfterOrder", null);
        bundle.putBoolean("isSkipToCard", z);
        z = false;
        bundle.putBoolean("showToolbar", z);
        return bundle;
    }

    @Override
    public final int getActionId() {
        return R.id.action_to_registration;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object instanceof app.onboarding.ActionToRegistration == false) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Combined hash of the fixed argument values.
        int combined = ResourceUtils.hashCombine(Boolean.hashCode(false) * 961, 31, false);
        // The first argument to hashCombine is 1237 * 961 = 1188757, and the result adds another
        // 1237 from Boolean.hashCode(false).
        return Boolean.hashCode(false) + combined;
    }

    @Override
    public final String toString() {
        return "ActionToRegistration(isMainGraph=false, guestEmailAfterOrder=null, isSkipToCard=false, showToolbar=false)";
    }
}
