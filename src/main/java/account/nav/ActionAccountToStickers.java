/*
 * Navigation directions to stickers, with no fields and fixed arguments showNavBar and
 * showToolbar, both false.
 */
package account.nav;

import android.os.Bundle;

import androidx.navigation.NavDirections;
import app.ui.pagecontainer.ContainerUtils;
import pl.com.renneno.ecommerce.R;

public final class ActionAccountToStickers implements NavDirections {
    @Override
    public Bundle getArguments() {
        return ContainerUtils.buildBooleanBundle("showNavBar", "showToolbar", false, false);
    }

    @Override
    public int getActionId() {
        return R.id.action_account_to_stickers;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ActionAccountToStickers)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Gives 39584 on every call: Boolean.hashCode(false) is 1237, and 1237 * 31 + 1237 equals
        // that value.
        int result = Boolean.hashCode(false) * 31;
        return Boolean.hashCode(false) + result;
    }

    @Override
    public String toString() {
        return "ActionAccountToStickers(showNavBar=false, showToolbar=false)";
    }
}
