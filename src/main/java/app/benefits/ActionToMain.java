/*
 * Describes the navigation action to the main screen. Its arguments always set isFromLogin to true
 * and carry isSkipToCardLogin from the constructor.
 */
package app.benefits;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import app.ui.pagecontainer.ContainerUtils;

import pl.com.renneno.ecommerce.R;

import app.parcel.lists.StringBuilderUtils;

public final class ActionToMain implements NavDirections {
    public final boolean isSkipToCardLogin;

    public ActionToMain(boolean z) {
        this.isSkipToCardLogin = z;
    }

    @Override
    public final Bundle getArguments() {
        // The bundle starts with isFromLogin=true, and the skip flag is added next to it.
        Bundle bundle = ContainerUtils.buildFlagBundle("isFromLogin", true);
        bundle.putBoolean("isSkipToCardLogin", this.isSkipToCardLogin);
        return bundle;
    }

    @Override
    public final int getActionId() {
        return R.id.action_to_main;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ActionToMain)) {
            return false;
        }
        ActionToMain actionToMain = (ActionToMain) obj;
        // Only isSkipToCardLogin is compared, since isFromLogin is the same for every instance.
        if (this.isSkipToCardLogin != actionToMain.isSkipToCardLogin) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The fixed isFromLogin contributes 1231. A true flag gives 1231·31 + 1231 = 39392, and a
        // false flag gives 1237·31 + 1231 = 39578.
        int i = Boolean.hashCode(this.isSkipToCardLogin);
        return Boolean.hashCode(true) + (i * 31);
    }

    @Override
    public final String toString() {
        return StringBuilderUtils.concatWithBoolean("ActionToMain(isSkipToCardLogin=", ", isFromLogin=true)", this.isSkipToCardLogin);
    }
}
