/*
 * Stateless navigation action from stickers to the scanner that passes false for both showNavBar
 * and showToolbar.
 */
package app.stickers;

import android.os.Bundle;

import app.ui.pagecontainer.ContainerUtils;
import androidx.navigation.NavDirections;

import pl.com.renneno.ecommerce.R;

public final class StickersToScannerAction implements NavDirections {

    @Override
    public final int getActionId() {
        return R.id.action_stickers_to_stickers_scanner;
    }

    @Override
    public final Bundle getArguments() {
        return ContainerUtils.buildBooleanBundle("showNavBar", "showToolbar", false, false);
    }

    public final boolean equals(Object obj) {
        if (this != obj) {
            return obj instanceof StickersToScannerAction;
        }
        return true;
    }

    public final int hashCode() {
        // Always 1237 + 1237 * 31 = 39584, so every instance hashes alike, as equals requires for
        // this stateless class.
        return Boolean.hashCode(false) + (Boolean.hashCode(false) * 31);
    }

    public final String toString() {
        return "ActionStickersToStickersScanner(showNavBar=false, showToolbar=false)";
    }
}
