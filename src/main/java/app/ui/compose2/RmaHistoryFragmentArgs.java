/*
 * Carries the three boolean navigation arguments of the RMA history screen, read from a Bundle or
 * a SavedStateHandle, with value equality.
 */
package app.ui.compose2;

import android.os.Bundle;

import app.ui.MiscHelpers;
import app.ui.avatar.ResourceUtils;
import androidx.navigation.NavArgs;
import androidx.lifecycle.SavedStateHandle;

public final class RmaHistoryFragmentArgs implements NavArgs {
    public final boolean isFromReturnsSuccess;
    public final boolean showNavBar;
    public final boolean showToolbar;

    /**
     * The order is showToolbar, showNavBar, isFromReturnsSuccess; all three are boolean, so
     * swapped arguments still compile.
     */
    public RmaHistoryFragmentArgs(boolean showToolbar, boolean showNavBar, boolean isFromReturnsSuccess) {
        this.showToolbar = showToolbar;
        this.showNavBar = showNavBar;
        this.isFromReturnsSuccess = isFromReturnsSuccess;
    }

    /** The same arguments from a view model's saved state (the navigation puts them there); missing keys give false. */
    public static RmaHistoryFragmentArgs fromSavedStateHandle(SavedStateHandle handle) {
        // Boolean.TRUE.equals also gives false for a null or non-Boolean value, so a stored string
        // "true" yields false.
        return new RmaHistoryFragmentArgs(Boolean.TRUE.equals(handle.get("showToolbar")), Boolean.TRUE.equals(handle.get("showNavBar")),
                Boolean.TRUE.equals(handle.get("isFromReturnsSuccess")));
    }

    /**
     * A bundle holding only showNavBar=true yields showToolbar false, showNavBar true,
     * isFromReturnsSuccess false.
     */
    public static final RmaHistoryFragmentArgs fromBundle(Bundle bundle) {
        boolean showToolbar;
        boolean showNavBar;
        boolean isFromReturnsSuccess;
        // showToolbar is checked through MiscHelpers.hasBundleKey and the other two through
        // containsKey; each absent key leaves false.
        if (MiscHelpers.hasBundleKey(bundle, "bundle", RmaHistoryFragmentArgs.class, "showToolbar")) {
            showToolbar = bundle.getBoolean("showToolbar");
        } else {
            showToolbar = false;
        }
        if (bundle.containsKey("showNavBar")) {
            showNavBar = bundle.getBoolean("showNavBar");
        } else {
            showNavBar = false;
        }
        if (bundle.containsKey("isFromReturnsSuccess")) {
            isFromReturnsSuccess = bundle.getBoolean("isFromReturnsSuccess");
        } else {
            isFromReturnsSuccess = false;
        }
        return new RmaHistoryFragmentArgs(showToolbar, showNavBar, isFromReturnsSuccess);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof RmaHistoryFragmentArgs)) {
            return false;
        }
        RmaHistoryFragmentArgs rmaHistoryFragmentArgs = (RmaHistoryFragmentArgs) other;
        // Fields are compared in constructor order, and the first mismatch returns false.
        if (this.showToolbar != rmaHistoryFragmentArgs.showToolbar) {
            return false;
        }
        if (this.showNavBar != rmaHistoryFragmentArgs.showNavBar) {
            return false;
        }
        return this.isFromReturnsSuccess == rmaHistoryFragmentArgs.isFromReturnsSuccess;
    }

    @Override
    public final int hashCode() {
        // Built from all three fields, the same ones equals compares.
        return Boolean.hashCode(this.isFromReturnsSuccess) + ResourceUtils.hashCombine(Boolean.hashCode(this.showToolbar) * 31, 31, this.showNavBar);
    }

    @Override
    public final String toString() {
        return "RmaHistoryFragmentArgs(showToolbar=" + this.showToolbar + ", showNavBar=" + this.showNavBar + ", isFromReturnsSuccess=" + this.isFromReturnsSuccess + ")";
    }
}
