/*
 * Navigation directions for the ambassadors-to-details action. getActionId returns the action's
 * resource id, and getArguments packs ambassadorId together with two flags that are always false.
 * Because the flags are constants, equality and hashing depend on the id alone.
 */
package app.ui.ambassadors;

import android.os.Bundle;

import app.ui.avatar.ResourceUtils;

import app.parcel.lists.StringBuilderUtils;

import androidx.navigation.NavDirections;

import pl.com.renneno.ecommerce.R;

public final class ActionAmbassadorsToAmbassadorDetails implements NavDirections {
    public final int ambassadorId;

    public ActionAmbassadorsToAmbassadorDetails(int ambassadorId) {
        this.ambassadorId = ambassadorId;
    }

    @Override
    public final Bundle getArguments() {
        Bundle bundle = new Bundle();
        bundle.putInt("ambassadorId", this.ambassadorId);
        // Both flags are fixed at false, so no fields back them.
        bundle.putBoolean("showNavBar", false);
        bundle.putBoolean("showToolbar", false);
        return bundle;
    }

    @Override
    public final int getActionId() {
        return R.id.action_ambassadors_to_ambassador_details;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else {
            return other instanceof ActionAmbassadorsToAmbassadorDetails
                    && this.ambassadorId == ((ActionAmbassadorsToAmbassadorDetails)other).ambassadorId;
        }
    }

    public final int hashCode() {
        // Combines id*31 with a false flag through ResourceUtils.hashCombine, then adds the hash
        // of false; equal ids therefore always give equal hashes.
        int result = ResourceUtils.hashCombine(Integer.hashCode(this.ambassadorId) * 31, 31, false);
        return Boolean.hashCode(false) + result;
    }

    public final String toString() {
        // The fixed text already spells out both flag values, so only the id varies.
        return StringBuilderUtils.concatIntBetween(this.ambassadorId, "ActionAmbassadorsToAmbassadorDetails(ambassadorId=", ", showNavBar=false, showToolbar=false)");
    }
}
