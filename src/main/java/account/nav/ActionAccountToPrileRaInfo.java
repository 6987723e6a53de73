/*
 * Navigation directions using the action id R.id.action_account_to_ski_jumping_info, whose only
 * argument is showToolbar set to false.
 */
package account.nav;

import android.os.Bundle;

import androidx.navigation.NavDirections;
import app.ui.pagecontainer.ContainerUtils;
import pl.com.renneno.ecommerce.R;

public final class ActionAccountToPrileRaInfo implements NavDirections {
    @Override
    public Bundle getArguments() {
        return ContainerUtils.buildFlagBundle("showToolbar", false);
    }

    @Override
    public int getActionId() {
        return R.id.action_account_to_ski_jumping_info;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ActionAccountToPrileRaInfo)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Always 1237, the value of Boolean.hashCode(false), since the class has no fields and
        // equals accepts any instance.
        return Boolean.hashCode(false);
    }

    @Override
    public String toString() {
        return "ActionAccountToPrileRaInfo(showToolbar=false)";
    }
}
