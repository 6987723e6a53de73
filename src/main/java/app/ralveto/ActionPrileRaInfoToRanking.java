/*
 * Describes one navigation action, from the info screen to the ranking screen, whose arguments set
 * both showNavBar and showToolbar to false. The class has no fields, so any two instances are
 * equal and share one hash code.
 */
package app.ralveto;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import app.ui.pagecontainer.ContainerUtils;

import pl.com.renneno.ecommerce.R;

public final class ActionPrileRaInfoToRanking implements NavDirections {
    @Override // app.ui.lambda.NavDirections
    public final Bundle getArguments() {
        return ContainerUtils.buildBooleanBundle("showNavBar", "showToolbar", false, false);
    }

    @Override // app.ui.lambda.NavDirections
    public final int getActionId() {
        return R.id.action_ski_jumping_info_to_ski_jumping_ranking;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            return obj instanceof ActionPrileRaInfoToRanking;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Boolean.hashCode(false) is 1237, so every instance hashes to 1237 + 1237 * 31 = 39584.
        return Boolean.hashCode(false) + (Boolean.hashCode(false) * 31);
    }

    @Override
    public final String toString() {
        return "ActionPrileRaInfoToPrileRaRanking(showNavBar=false, showToolbar=false)";
    }
}
