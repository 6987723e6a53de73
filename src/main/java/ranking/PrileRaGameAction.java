/*
 * Navigation action from the ranking screen to the game screen whose argument bundle carries
 * showNavBar and showToolbar, both false.
 */
package ranking;

import android.os.Bundle;

import androidx.navigation.NavDirections;
import app.ui.pagecontainer.ContainerUtils;

import pl.com.renneno.ecommerce.R;

public final class PrileRaGameAction
        implements NavDirections {

    @Override
    public final Bundle getArguments() {
        // Both flags are the constant false, so every instance builds the same bundle.
        return ContainerUtils.buildBooleanBundle("showNavBar", "showToolbar", false, false);
    }

    @Override
    public final int getActionId() {
        return R.id.action_ski_jumping_ranking_to_ski_jumping_game;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The class holds no state, so any two instances are equal; hashCode returns one fixed
        // value for all of them to stay consistent with that.
        if (!(obj instanceof PrileRaGameAction)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int result = Boolean.hashCode(false) * 31;
        return Boolean.hashCode(false) + result;
    }

    @Override
    public final String toString() {
        return "ActionPrileRaRankingToPrileRaGame(showNavBar=false, showToolbar=false)";
    }
}
