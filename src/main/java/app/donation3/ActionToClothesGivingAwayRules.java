/*
 * Navigation direction to the clothes-giving-away rules destination, whose argument bundle is
 * built from the key elevatedShadowToolbar and the value true.
 */
package app.donation3;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import pl.com.renneno.ecommerce.R;

import app.ui.pagecontainer.ContainerUtils;

public final class ActionToClothesGivingAwayRules implements NavDirections {
    @Override
    public final int getActionId() {
        return R.id.action_to_clothesGivingAwayRules;
    }

    @Override
    public final Bundle getArguments() {
        return ContainerUtils.buildFlagBundle("elevatedShadowToolbar", true);
    }

    /**
     * The class holds no state, so any two instances are equal, and hashCode returns one constant
     * for all of them to keep the equals contract.
     */
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ActionToClothesGivingAwayRules)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        return Boolean.hashCode(true);
    }

    public final String toString() {
        return "ActionToClothesGivingAwayRules(elevatedShadowToolbar=true)";
    }
}
