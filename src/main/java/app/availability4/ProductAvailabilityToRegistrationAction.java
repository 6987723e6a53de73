/*
 * Navigation direction for the product availability to registration action with fixed arguments,
 * so every instance is equal and builds the same bundle.
 */
package app.availability4;

import android.os.Bundle;

import app.ui.avatar.ResourceUtils;

import androidx.navigation.NavDirections;

import pl.com.renneno.ecommerce.R;

public final class ProductAvailabilityToRegistrationAction implements NavDirections {
    @Override
    public final int getActionId() {
        return R.id.action_product_availability_to_registration;
    }

    @Override
    public final Bundle getArguments() {
        // A new bundle per call holds four keys: isMainGraph, isSkipToCard and showToolbar set to
        // false, and guestEmailAfterOrder set to null.
        Bundle bundle = new Bundle();
        bundle.putBoolean("isMainGraph", false);
        bundle.putString("guestEmailAfterOrder", null);
        bundle.putBoolean("isSkipToCard", false);
        bundle.putBoolean("showToolbar", false);
        return bundle;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Any other instance counts as equal, since there are no fields to compare.
        return obj instanceof ProductAvailabilityToRegistrationAction;
    }

    public final int hashCode() {
        // Built only from constants, so all instances share one hash, in line with equals.
        // Boolean.hashCode(false) is 1237, and 1237 times 961 gives 1188757 as the first input to
        // hashCombine.
        return Boolean.hashCode(false) + ResourceUtils.hashCombine(Boolean.hashCode(false) * 961, 31, false);
    }

    public final String toString() {
        return "ActionProductAvailabilityToRegistration(isMainGraph=false, guestEmailAfterOrder=null, isSkipToCard=false, showToolbar=false)";
    }
}
