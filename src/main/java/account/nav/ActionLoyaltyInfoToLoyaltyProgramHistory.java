/*
 * Navigation directions from loyalty info to loyalty program history, always passing
 * elevatedShadowToolbar as true and nothing else.
 */
package account.nav;

import android.os.Bundle;

import androidx.navigation.NavDirections;
import app.ui.pagecontainer.ContainerUtils;
import pl.com.renneno.ecommerce.R;

public final class ActionLoyaltyInfoToLoyaltyProgramHistory implements NavDirections {
    @Override
    public Bundle getArguments() {
        return ContainerUtils.buildFlagBundle("elevatedShadowToolbar", true);
    }

    @Override
    public int getActionId() {
        return R.id.action_loyalty_info_to_loyalty_program_history;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ActionLoyaltyInfoToLoyaltyProgramHistory)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Constant 1231, the value of Boolean.hashCode(true), consistent with equals treating
        // every instance of this stateless class as equal.
        return Boolean.hashCode(true);
    }

    @Override
    public String toString() {
        return "ActionLoyaltyInfoToLoyaltyProgramHistory(elevatedShadowToolbar=true)";
    }
}
