/*
 * Stateless navigation action from stickers to the loyalty history, with a fixed id and one flag
 * argument set to true.
 */
package app.stickers;

import android.os.Bundle;

import app.ui.pagecontainer.ContainerUtils;
import androidx.navigation.NavDirections;

import pl.com.renneno.ecommerce.R;

public final class StickersToLoyaltyHistoryAction implements NavDirections {

    @Override
    public final int getActionId() {
        return R.id.action_stickers_to_loyalty_history;
    }

    @Override
    public final Bundle getArguments() {
        return ContainerUtils.buildFlagBundle("elevatedShadowToolbar", true);
    }

    public final boolean equals(Object obj) {
        if (this != obj) {
            return obj instanceof StickersToLoyaltyHistoryAction;
        }
        return true;
    }

    public final int hashCode() {
        // Always 1231, which matches equals treating every instance of the class as equal.
        return Boolean.hashCode(true);
    }

    public final String toString() {
        return "ActionStickersToLoyaltyHistory(elevatedShadowToolbar=true)";
    }
}
