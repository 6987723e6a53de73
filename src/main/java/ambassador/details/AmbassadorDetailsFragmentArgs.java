/*
 * Carries the navigation arguments of the ambassador details destination: a required ambassadorId
 * and two flags, showNavBar and showToolbar, that default to false. fromBundle reads them from a
 * fragment argument Bundle and fromSavedStateHandle reads them from a SavedStateHandle. Both throw
 * IllegalArgumentException when ambassadorId is absent. equals, hashCode and toString all cover
 * the same three fields, so instances behave as plain values.
 */
package ambassador.details;

import android.os.Bundle;

import app.ui.avatar.ResourceUtils;
import app.ui.MiscHelpers;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

public final class AmbassadorDetailsFragmentArgs implements NavArgs {
    public final int ambassadorId;
    public final boolean showNavBar;
    public final boolean showToolbar;

    public AmbassadorDetailsFragmentArgs(int ambassadorId, boolean showNavBar, boolean showToolbar) {
        this.ambassadorId = ambassadorId;
        this.showNavBar = showNavBar;
        this.showToolbar = showToolbar;
    }

    public static AmbassadorDetailsFragmentArgs fromBundle(Bundle bundle) {
        boolean showNavBar;
        // The key is checked first because Bundle.getInt returns 0 for a missing key, which would
        // be indistinguishable from a real id of 0.
        if (!MiscHelpers.hasBundleKey(bundle, "bundle", AmbassadorDetailsFragmentArgs.class, "ambassadorId")) {
            throw new IllegalArgumentException("Required argument \"ambassadorId\" is missing and does not have an android:defaultValue");
        }
        int ambassadorId = bundle.getInt("ambassadorId");
        // An absent flag keeps its default of false rather than failing.
        if (bundle.containsKey("showNavBar")) {
            showNavBar = bundle.getBoolean("showNavBar");
        } else {
            showNavBar = false;
        }
        boolean showToolbar = false;
        if (bundle.containsKey("showToolbar")) {
            showToolbar = bundle.getBoolean("showToolbar");
        }
        return new AmbassadorDetailsFragmentArgs(ambassadorId, showNavBar, showToolbar);
    }

    /** The same arguments from the view model's saved state (the destination's arguments). */
    public static AmbassadorDetailsFragmentArgs fromSavedStateHandle(SavedStateHandle handle) {
        if (!handle.contains("ambassadorId")) {
            throw new IllegalArgumentException("Required argument \"ambassadorId\" is missing and does not have an android:defaultValue");
        }
        // handle.get yields null for a missing or null value. The flags treat null as false, but
        // ambassadorId is unboxed into the int constructor parameter, so a present key holding
        // null throws NullPointerException.
        Integer ambassadorId = handle.get("ambassadorId");
        Boolean showNavBar = handle.get("showNavBar");
        Boolean showToolbar = handle.get("showToolbar");
        return new AmbassadorDetailsFragmentArgs(ambassadorId, showNavBar != null && showNavBar, showToolbar != null && showToolbar);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AmbassadorDetailsFragmentArgs)) {
            return false;
        }
        AmbassadorDetailsFragmentArgs ambassadorDetailsFragmentArgs = (AmbassadorDetailsFragmentArgs) obj;
        if (this.ambassadorId != ambassadorDetailsFragmentArgs.ambassadorId || this.showNavBar != ambassadorDetailsFragmentArgs.showNavBar || this.showToolbar != ambassadorDetailsFragmentArgs.showToolbar) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Mixes the same three fields that equals compares, so equal arguments hash alike. The
        // hash of ambassadorId times 31 and showNavBar go through ResourceUtils.hashCombine with
        // 31, and the hash of showToolbar is added on top.
        return Boolean.hashCode(this.showToolbar) + ResourceUtils.hashCombine(Integer.hashCode(this.ambassadorId) * 31, 31, this.showNavBar);
    }

    @Override
    public String toString() {
        // Yields text such as AmbassadorDetailsFragmentArgs(ambassadorId=7, showNavBar=true,
        // showToolbar=false); the last flag and the closing parenthesis are handed to
        // MiscHelpers.appendBooleanAndChar.
        return MiscHelpers.appendBooleanAndChar(
                new StringBuilder("AmbassadorDetailsFragmentArgs(ambassadorId=").append(this.ambassadorId).append(", showNavBar=")
                .append(this.showNavBar).append(", showToolbar="), this.showToolbar, ')');
    }
}
