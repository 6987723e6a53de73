/*
 * Navigation directions to the scanner destination, carrying three boolean arguments that are all
 * false. The class holds no state, so equals, hashCode and toString never vary.
 */
package app.taxonomy;

import android.os.Bundle;

import app.ui.avatar.ResourceUtils;
import androidx.navigation.NavDirections;
import app.ui.pagecontainer.ContainerUtils;

import pl.com.renneno.ecommerce.R;

public final class ScannerNavAction implements NavDirections {

    @Override
    public final int getActionId() {
        return R.id.action_to_scanner;
    }

    @Override
    public final Bundle getArguments() {
        boolean z = false;
        boolean z2 = false;
        // buildBooleanBundle receives the two key names and two false values, and returnResult is
        // then added to the same Bundle.
        Bundle bundleBuildBooleanBundle = ContainerUtils.buildBooleanBundle("showToolbar", "showNavBar", z, z2);
        bundleBuildBooleanBundle.putBoolean("returnResult", z2);
        return bundleBuildBooleanBundle;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ScannerNavAction)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Computed only from constants, so every instance hashes alike, which matches equals
        // treating all instances as equal.
        int e = ResourceUtils.hashCombine(Boolean.hashCode(false) * 31, 31, false);
        return Boolean.hashCode(false) + e;
    }

    public final String toString() {
        return "ActionToScanner(showToolbar=false, showNavBar=false, returnResult=false)";
    }
}
