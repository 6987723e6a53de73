/*
 * Navigation directions for the military success action, with showNavBar and showToolbar fixed at
 * false in the argument bundle.
 */
package military;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import app.ui.pagecontainer.ContainerUtils;

import pl.com.renneno.ecommerce.R;

public final class ActionMilitaryToMilitarySuccess implements NavDirections {
    @Override // app.ui.lambda.NavDirections
    public final Bundle getArguments() {
        return ContainerUtils.buildBooleanBundle("showNavBar", "showToolbar", false, false);
    }

    @Override // app.ui.lambda.NavDirections
    public final int getActionId() {
        return R.id.action_military_to_military_success;
    }

    public final boolean equals(Object obj) {
        // Any two instances are equal because the class holds no state.
        return obj instanceof ActionMilitaryToMilitarySuccess;
    }

    public final int hashCode() {
        // The hash is constant: Boolean.hashCode(false) is 1237, giving 1237 + 31 × 1237 = 39584.
        return Boolean.hashCode(false) + (Boolean.hashCode(false) * 31);
    }

    public final String toString() {
        return "ActionMilitaryToMilitarySuccess(showNavBar=false, showToolbar=false)";
    }
}
