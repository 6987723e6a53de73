/*
 * Navigation arguments for the no-internet screen: three flags for the nav bar, the toolbar and
 * retry. fromBundle reads them from a Bundle and defaults each missing key to false. The value
 * methods compare, hash and print all three flags.
 */
package errors.nointernet;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import kotlin.jvm.internal.Intrinsics;

public final class NoInternetFragmentArgs implements NavArgs {
    public final boolean showNavBar;

    public final boolean showToolbar;

    public final boolean showRetry;

    public NoInternetFragmentArgs(boolean showNavBar, boolean showToolbar, boolean showRetry) {
        this.showNavBar = showNavBar;
        this.showToolbar = showToolbar;
        this.showRetry = showRetry;
    }

    public static final NoInternetFragmentArgs fromBundle(Bundle bundle) {
        // A null bundle fails here at once, with an exception that names the "bundle" parameter.
        Intrinsics.checkNotNullParameter(bundle, "bundle");
        // The class loader is set before any read, so any unparceling the Bundle does uses this
        // app's classes.
        bundle.setClassLoader(NoInternetFragmentArgs.class.getClassLoader());
        boolean showNavBar;
        // A missing key yields false and a present one is read with getBoolean, so an empty Bundle
        // gives (false, false, false).
        if (bundle.containsKey("showNavBar")) {
            showNavBar = bundle.getBoolean("showNavBar");
        } else {
            showNavBar = false;
        }
        boolean showToolbar;
        if (bundle.containsKey("showToolbar")) {
            showToolbar = bundle.getBoolean("showToolbar");
        } else {
            showToolbar = false;
        }
        boolean showRetry;
        if (bundle.containsKey("showRetry")) {
            showRetry = bundle.getBoolean("showRetry");
        } else {
            showRetry = false;
        }
        return new NoInternetFragmentArgs(showNavBar, showToolbar, showRetry);
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof NoInternetFragmentArgs)) {
            return false;
        }
        NoInternetFragmentArgs that = (NoInternetFragmentArgs)other;
        if (this.showNavBar != that.showNavBar) {
            return false;
        } else if (this.showToolbar != that.showToolbar) {
            return false;
        } else {
            return this.showRetry == that.showRetry;
        }
    }

    public int hashCode() {
        int result = Boolean.hashCode(this.showNavBar);
        // Flags are combined in field order with the 31 multiplier; for example, (true, false,
        // false) gives (1231*31+1237)*31+1237 = 1222575.
        result = result * 31 + Boolean.hashCode(this.showToolbar);
        return result * 31 + Boolean.hashCode(this.showRetry);
    }

    public String toString() {
        return "NoInternetFragmentArgs(showNavBar=" + this.showNavBar + ", showToolbar=" + this.showToolbar + ", showRetry=" + this.showRetry + ")";
    }
}
