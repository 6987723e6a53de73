/*
 * Navigation directions from the account screen to the avatar destination, with a fixed isDialog
 * flag of true as the only argument.
 */
package account.nav;

import android.os.Bundle;

import androidx.navigation.NavDirections;
import app.ui.pagecontainer.ContainerUtils;
import pl.com.renneno.ecommerce.R;

public final class ActionAccountToAvatar implements NavDirections {
    @Override
    public Bundle getArguments() {
        return ContainerUtils.buildFlagBundle("isDialog", true);
    }

    @Override
    public int getActionId() {
        return R.id.action_account_to_avatar;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ActionAccountToAvatar)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Has no state, so equals accepts any instance of this class and the hash is always 1231,
        // the value of Boolean.hashCode(true).
        return Boolean.hashCode(true);
    }

    @Override
    public String toString() {
        return "ActionAccountToAvatar(isDialog=true)";
    }
}
