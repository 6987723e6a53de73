/*
 * Describes a navigation to onboarding that hides the toolbar and carries a caller-chosen
 * forceLogout flag. getArguments adds the flag to the single-key Bundle, and equals compares only
 * the flag. hashCode folds the fixed flag first, so the two possible instances hash differently.
 */
package app.navigation7;

import android.os.Bundle;

import androidx.navigation.NavDirections;
import app.ui.pagecontainer.ContainerUtils;
import pl.com.renneno.ecommerce.R;

public final class ActionToOnboard implements NavDirections {
    /**
     * Set once in the constructor; it is the only state the class holds.
     */
    public final boolean forceLogout;

    public ActionToOnboard(boolean forceLogout) {
        this.forceLogout = forceLogout;
    }

    @Override
    public final int getActionId() {
        return R.id.action_to_onboard;
    }

    @Override
    public final Bundle getArguments() {
        Bundle result = ContainerUtils.buildFlagBundle("showToolbar", false);
        boolean value = this.forceLogout;
        String key = "forceLogout";
        result.putBoolean(key, value);
        return result;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof ActionToOnboard) {
                ActionToOnboard that = (ActionToOnboard) other;
                if (this.forceLogout == that.forceLogout) {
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
        // The fixed flag gives 1237, then 31*1237 plus the flag's hash: 39578 when forceLogout is
        // true and 39584 when it is false.
        int result = Boolean.hashCode(false);
        return 31 * result + Boolean.hashCode(this.forceLogout);
    }

    @Override
    public final String toString() {
        return "ActionToOnboard(showToolbar=" + false + ", forceLogout=" + this.forceLogout + ')';
    }
}
