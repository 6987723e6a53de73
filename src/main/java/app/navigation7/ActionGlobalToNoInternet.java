/*
 * Describes a navigation to the no-internet screen with both bar flags false and a caller-chosen
 * showRetry flag. getArguments adds the flag to the Bundle from the two-key helper, and equals
 * compares only the flag. hashCode folds the fixed flags before it, so the two possible instances
 * have two distinct hashes.
 */
package app.navigation7;

import android.os.Bundle;

import androidx.navigation.NavDirections;
import app.ui.pagecontainer.ContainerUtils;
import pl.com.renneno.ecommerce.R;

public final class ActionGlobalToNoInternet implements NavDirections {
    /**
     * Set once in the constructor; it is the one value that tells instances apart.
     */
    public final boolean showRetry;

    public ActionGlobalToNoInternet(boolean showRetry) {
        this.showRetry = showRetry;
    }

    @Override
    public final int getActionId() {
        return R.id.action_global_to_no_internet;
    }

    @Override
    public final Bundle getArguments() {
        Bundle result = ContainerUtils.buildBooleanBundle("showNavBar", "showToolbar",
                                false, false);
        boolean value = this.showRetry;
        String key = "showRetry";
        result.putBoolean(key, value);
        return result;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof ActionGlobalToNoInternet) {
                ActionGlobalToNoInternet that = (ActionGlobalToNoInternet) other;
                if (this.showRetry == that.showRetry) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public final int hashCode() {
        // The fixed flags give 39584, then 31*39584 plus 1231 or 1237: 1228335 with retry and
        // 1228341 without.
        int result = Boolean.hashCode(false);
        result = 31 * result + Boolean.hashCode(false);
        return 31 * result + Boolean.hashCode(this.showRetry);
    }

    @Override
    public final String toString() {
        return "ActionGlobalToNoInternet(showNavBar=" + false + ", showToolbar=" + false
                + ", showRetry="
                + this.showRetry + ')';
    }
}
