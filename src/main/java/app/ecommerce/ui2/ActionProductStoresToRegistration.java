/*
 * A navigation direction with no fields. It always yields the same action id and a fresh Bundle of
 * four fixed arguments: isMainGraph, isSkipToCard and showToolbar set to false, and
 * guestEmailAfterOrder set to null. Since every instance carries the same values, equals treats
 * any two instances as equal, and hashCode and toString return constants.
 */
package app.ecommerce.ui2;

import android.os.Bundle;

import app.ui.avatar.ResourceUtils;
import androidx.navigation.NavDirections;

import pl.com.renneno.ecommerce.R;

public final class ActionProductStoresToRegistration implements NavDirections {
    @Override
    public final Bundle getArguments() {
        // A new Bundle is built on each call, so a caller that changes it does not affect later
        // calls.
        Bundle bundle = new Bundle();
        bundle.putBoolean("isMainGraph", false);
        bundle.putString("guestEmailAfterOrder", null);
        bundle.putBoolean("isSkipToCard", false);
        bundle.putBoolean("showToolbar", false);
        return bundle;
    }

    @Override
    public final int getActionId() {
        return R.id.action_product_stores_to_registration;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ActionProductStoresToRegistration)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Built only from constant false values, so every instance hashes alike, which keeps it
        // consistent with equals.
        return Boolean.hashCode(false) + ResourceUtils.hashCombine(Boolean.hashCode(false) * 961, 31, false);
    }

    @Override
    public final String toString() {
        return "ActionProductStoresToRegistration(isMainGraph=false, guestEmailAfterOrder=null, isSkipToCard=false, showToolbar=false)";
    }
}
