/*
 * Navigation action to the login destination. Its arguments hide the toolbar, set no accept id or
 * key, and pass on the caller's isSkipToCard flag.
 */
package app.registration;

import android.os.Bundle;

import app.ui.avatar.ResourceUtils;

import androidx.navigation.NavDirections;

import pl.com.renneno.ecommerce.R;

import app.parcel.lists.StringBuilderUtils;

public final class ActionToLogin implements NavDirections {
    public final boolean isSkipToCard;

    public ActionToLogin(boolean z) {
        this.isSkipToCard = z;
    }

    @Override
    public final int getActionId() {
        return R.id.action_to_login;
    }

    @Override
    public final Bundle getArguments() {
        Bundle bundle = new Bundle();
        bundle.putBoolean("showToolbar", false);
        // The accept values are fixed at 0 and null; only isSkipToCard comes from the instance.
        bundle.putInt("acceptId", 0);
        bundle.putString("acceptKey", null);
        bundle.putBoolean("isSkipToCard", this.isSkipToCard);
        return bundle;
    }

    @Override
    public final int hashCode() {
        // All other terms are constants, so two instances hash alike exactly when isSkipToCard
        // matches, which is also what equals compares.
        return Boolean.hashCode(this.isSkipToCard) + ResourceUtils.hashCombine(0, Boolean.hashCode(false) * 31, 961);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ActionToLogin)) {
            return false;
        }
        ActionToLogin actionToLogin = (ActionToLogin) obj;
        return this.isSkipToCard == actionToLogin.isSkipToCard;
    }

    @Override
    public final String toString() {
        return StringBuilderUtils.concatWithBoolean("ActionToLogin(showToolbar=false, acceptId=0, acceptKey=null, isSkipToCard=", ")", this.isSkipToCard);
    }
}
