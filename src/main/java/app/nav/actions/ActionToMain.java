/*
 * Navigation direction to the main screen that stores one flag, isSkipToCardLogin. Its companion
 * value isFromLogin is fixed to true and appears in the bundle, hashCode and toString alongside
 * the stored flag.
 */
package app.nav.actions;

import android.os.Bundle;

import app.ui.pagecontainer.ContainerUtils;

import androidx.navigation.NavDirections;

import pl.com.renneno.ecommerce.R;

import app.parcel.lists.StringBuilderUtils;

public final class ActionToMain implements NavDirections {

    public final boolean isSkipToCardLogin;

    public ActionToMain(boolean isSkipToCardLogin) {
        this.isSkipToCardLogin = isSkipToCardLogin;
    }

    @Override
    public final Bundle getArguments() {
        // The bundle starts from the fixed isFromLogin entry and then gains the stored flag.
        Bundle result = ContainerUtils.buildFlagBundle("isFromLogin", true);
        result.putBoolean("isSkipToCardLogin", this.isSkipToCardLogin);
        return result;
    }

    @Override
    public final int getActionId() {
        return R.id.action_to_main;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ActionToMain)) return false;
        ActionToMain that = (ActionToMain) other;
        return this.isSkipToCardLogin == that.isSkipToCardLogin;
    }

    @Override
    public final int hashCode() {
        // Hashes the stored flag first and the constant second; for false this gives 1237*31 +
        // 1231 = 39578.
        int result = Boolean.hashCode(isSkipToCardLogin);
        result = 31 * result + Boolean.hashCode(true);
        return result;
    }

    @Override
    public final String toString() {
        return StringBuilderUtils.concatWithBoolean("ActionToMain(isSkipToCardLogin=", ", isFromLogin=true)", isSkipToCardLogin);
    }

}
