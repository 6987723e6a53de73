/*
 * Navigation directions to the help destination with fixed arguments: showNavBar and showToolbar
 * both false.
 */
package account.nav;

import android.os.Bundle;

import androidx.navigation.NavDirections;
import app.ui.pagecontainer.ContainerUtils;
import pl.com.renneno.ecommerce.R;

public final class ActionAccountToHelp implements NavDirections {
    @Override
    public Bundle getArguments() {
        return ContainerUtils.buildBooleanBundle("showNavBar", "showToolbar", false, false);
    }

    @Override
    public int getActionId() {
        return R.id.action_account_to_help;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ActionAccountToHelp)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Both flags are false, so the hash is always 1237 * 31 + 1237 = 39584, consistent with
        // every instance being equal.
        int result = Boolean.hashCode(false) * 31;
        return Boolean.hashCode(false) + result;
    }

    @Override
    public String toString() {
        return "ActionAccountToHelp(showNavBar=false, showToolbar=false)";
    }
}
