/*
 * Navigation direction to registration that stores one flag, isSkipToCard. Its bundle also fixes
 * isMainGraph and showToolbar to false and guestEmailAfterOrder to null.
 */
package app.nav.actions;

import android.os.Bundle;

import app.ui.avatar.ResourceUtils;

import androidx.navigation.NavDirections;

import pl.com.renneno.ecommerce.R;

import app.parcel.lists.StringBuilderUtils;

public final class ActionToRegistration implements NavDirections {

    public final boolean isSkipToCard;

    public ActionToRegistration(boolean isSkipToCard) {
        this.isSkipToCard = isSkipToCard;
    }

    @Override
    public final Bundle getArguments() {
        Bundle args = new Bundle();
        args.putBoolean("isMainGraph", false);
        // Storing null still puts the key into the bundle, mapped to no value.
        args.putString("guestEmailAfterOrder", null);
        args.putBoolean("isSkipToCard", this.isSkipToCard);
        args.putBoolean("showToolbar", false);
        return args;
    }

    @Override
    public final int getActionId() {
        return R.id.action_to_registration;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ActionToRegistration)) return false;
        ActionToRegistration that = (ActionToRegistration) other;
        // Only the flag is compared, because the other three arguments never vary between
        // instances.
        return this.isSkipToCard == that.isSkipToCard;
    }

    @Override
    public final int hashCode() {
        // Folds the constant false fields around the flag through hashCombine, so equal flags
        // always produce equal hashes.
        int result = ResourceUtils.hashCombine(Boolean.hashCode(false) * 961, 31, isSkipToCard);
        return Boolean.hashCode(false) + result;
    }

    @Override
    public final String toString() {
        return StringBuilderUtils.concatWithBoolean("ActionToRegistration(isMainGraph=false, guestEmailAfterOrder=null, isSkipToCard=",
                ", showToolbar=false)", isSkipToCard);
    }

}
