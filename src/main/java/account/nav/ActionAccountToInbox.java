/*
 * Navigation directions to the inbox, with no fields and fixed showNavBar and showToolbar
 * arguments, both false.
 */
package account.nav;

import android.os.Bundle;

import androidx.navigation.NavDirections;
import app.ui.pagecontainer.ContainerUtils;
import pl.com.renneno.ecommerce.R;

public final class ActionAccountToInbox implements NavDirections {
    @Override
    public Bundle getArguments() {
        return ContainerUtils.buildBooleanBundle("showNavBar", "showToolbar", false, false);
    }

    @Override
    public int getActionId() {
        return R.id.action_account_to_inbox;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ActionAccountToInbox)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Always 39584: Boolean.hashCode(false) is 1237, and 1237 * 31 + 1237 gives that value for
        // every instance.
        int result = Boolean.hashCode(false) * 31;
        return Boolean.hashCode(false) + result;
    }

    @Override
    public String toString() {
        return "ActionAccountToInbox(showNavBar=false, showToolbar=false)";
    }
}
