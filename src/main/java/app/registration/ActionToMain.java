/*
 * Navigation action to the main destination that marks the arrival as coming from login and passes
 * on whether card login is skipped.
 */
package app.registration;

import android.os.Bundle;

import app.ui.pagecontainer.ContainerUtils;

import androidx.navigation.NavDirections;

import pl.com.renneno.ecommerce.R;

import app.parcel.lists.StringBuilderUtils;

public final class ActionToMain implements NavDirections {
    public final boolean isSkipToCardLogin;

    public ActionToMain(boolean z) {
        this.isSkipToCardLogin = z;
    }

    @Override
    public final int getActionId() {
        return R.id.action_to_main;
    }

    @Override
    public final Bundle getArguments() {
        // Starts from a bundle with isFromLogin set to true, then adds the instance's flag to the
        // same bundle.
        Bundle buildFlagBundle = ContainerUtils.buildFlagBundle("isFromLogin", true);
        buildFlagBundle.putBoolean("isSkipToCardLogin", this.isSkipToCardLogin);
        return buildFlagBundle;
    }

    @Override
    public final int hashCode() {
        // For true the hash is (1231 + 0) * 31 + 1231 = 39392; for false it is 1237 * 31 + 1231 =
        // 39578. Only the flag varies, in step with equals.
        return Boolean.hashCode(true) + ((Boolean.hashCode(this.isSkipToCardLogin) + 0) * 31);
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
        return this.isSkipToCardLogin == actionToMain.isSkipToCardLogin;
    }

    @Override
    public final String toString() {
        return StringBuilderUtils.concatWithBoolean("ActionToMain(isSkipToCardLogin=", ", isFromLogin=true)", this.isSkipToCardLogin);
    }
}
