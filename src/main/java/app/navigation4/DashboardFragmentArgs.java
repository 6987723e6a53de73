/*
 * Holds the dashboard destination's four boolean arguments. They can be read either from a
 * navigation Bundle or from a view model's SavedStateHandle. Both readers apply the same defaults
 * when a key is absent: showNavBar becomes true and the other three become false. Equality,
 * hashing and the string form cover all four flags.
 */
package app.navigation4;

import android.os.Bundle;

import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import app.ui.MiscHelpers;

public final class DashboardFragmentArgs implements NavArgs {
    /**
     * Defaults to true when no value is supplied. It is the only one of the four flags that
     * defaults to true.
     */
    public final boolean showNavBar;
    public final boolean showToolbar;
    public final boolean isFromLogin;
    public final boolean isSkipToCardLogin;

    public DashboardFragmentArgs(boolean showNavBar, boolean showToolbar, boolean isFromLogin, boolean isSkipToCardLogin) {
        this.showNavBar = showNavBar;
        this.showToolbar = showToolbar;
        this.isFromLogin = isFromLogin;
        this.isSkipToCardLogin = isSkipToCardLogin;
    }

    /**
     * An empty bundle yields (true, false, false, false). A bundle holding only isFromLogin = true
     * yields (true, false, true, false).
     */
    public static final DashboardFragmentArgs fromBundle(Bundle bundle) {
        // The presence test for showNavBar goes through MiscHelpers.hasBundleKey, with the bundle
        // name and this class passed along. The other three keys use a plain containsKey.
        boolean showNavBar = MiscHelpers.hasBundleKey(bundle, "bundle", DashboardFragmentArgs.class, "showNavBar")
                ? bundle.getBoolean("showNavBar") : true;
        boolean showToolbar = bundle.containsKey("showToolbar") ? bundle.getBoolean("showToolbar") : false;
        boolean isFromLogin = bundle.containsKey("isFromLogin") ? bundle.getBoolean("isFromLogin") : false;
        boolean isSkipToCardLogin = bundle.containsKey("isSkipToCardLogin") ? bundle.getBoolean("isSkipToCardLogin") : false;
        return new DashboardFragmentArgs(showNavBar, showToolbar, isFromLogin, isSkipToCardLogin);
    }

    /** The same arguments read from a view model's saved state (the destination's arguments). */
    public static final DashboardFragmentArgs fromSavedStateHandle(SavedStateHandle handle) {
        // Each get unboxes a Boolean. If a key is present but mapped to null, the unboxing throws
        // NullPointerException instead of using the default.
        boolean showNavBar = handle.contains("showNavBar") ? handle.<Boolean>get("showNavBar") : true;
        boolean showToolbar = handle.contains("showToolbar") ? handle.<Boolean>get("showToolbar") : false;
        boolean isFromLogin = handle.contains("isFromLogin") ? handle.<Boolean>get("isFromLogin") : false;
        boolean isSkipToCardLogin = handle.contains("isSkipToCardLogin") ? handle.<Boolean>get("isSkipToCardLogin") : false;
        return new DashboardFragmentArgs(showNavBar, showToolbar, isFromLogin, isSkipToCardLogin);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof DashboardFragmentArgs)) {
            return false;
        } else {
            DashboardFragmentArgs that = (DashboardFragmentArgs)other;
            // Compares the flags in declaration order and returns false at the first difference.
            // The result is true only when all four match.
            if (this.showNavBar != that.showNavBar) {
                return false;
            } else if (this.showToolbar != that.showToolbar) {
                return false;
            } else if (this.isFromLogin != that.isFromLogin) {
                return false;
            } else {
                return this.isSkipToCardLogin == that.isSkipToCardLogin;
            }
        }
    }

    @Override
    public int hashCode() {
        // Combines the flags in the same order as equals, each step multiplying by 31. The
        // defaults (true, false, false, false) give 1231, then 39398, then 1222575, then 37901062.
        int result = Boolean.hashCode(this.showNavBar);
        result = 31 * result + Boolean.hashCode(this.showToolbar);
        result = 31 * result + Boolean.hashCode(this.isFromLogin);
        result = 31 * result + Boolean.hashCode(this.isSkipToCardLogin);
        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        // Lists all four flags in declaration order, closing with a parenthesis.
        builder.append("DashboardFragmentArgs(showNavBar=").append(this.showNavBar).append(", showToolbar=").append(this.showToolbar).append(", isFromLogin=").append(this.isFromLogin).append(", isSkipToCardLogin=").append(this.isSkipToCardLogin).append(')');
        return builder.toString();
    }
}
