/*
 * Describes a navigation to the account destination that carries one caller-chosen scroll flag
 * next to fixed bar settings. getActionId names the action resource and getArguments builds the
 * argument Bundle. equals, hashCode and toString all treat showNavBar as true and showToolbar as
 * false, so only the flag tells two instances apart.
 */
package app.navigation7;

import android.os.Bundle;

import androidx.navigation.NavDirections;
import app.ui.pagecontainer.ContainerUtils;
import pl.com.renneno.ecommerce.R;

public final class ActionGlobalToAccount implements NavDirections {
    /**
     * Set once in the constructor. It is the only value that varies between instances and the only
     * one equals compares.
     */
    public final boolean scrollToAchievableActivities;

    public ActionGlobalToAccount(boolean scrollToAchievableActivities) {
        this.scrollToAchievableActivities = scrollToAchievableActivities;
    }

    @Override
    public final int getActionId() {
        return R.id.action_global_to_account;
    }

    @Override
    public final Bundle getArguments() {
        // The two fixed keys and their flags go to the helper as key, key, flag, flag; the scroll
        // flag is then added to the Bundle that the call returns.
        Bundle result = ContainerUtils.buildBooleanBundle("showNavBar", "showToolbar",
                                true, false);
        boolean value = this.scrollToAchievableActivities;
        String key = "scrollToAchievableActivities";
        result.putBoolean(key, value);
        return result;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof ActionGlobalToAccount) {
                ActionGlobalToAccount that = (ActionGlobalToAccount) other;
                if (this.scrollToAchievableActivities
                        == that.scrollToAchievableActivities) {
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
        // Folds the fixed true and false, then the flag, with 31 as multiplier: 1231, then
        // 31*1231+1237=39398, then 31*39398 plus 1231 or 1237. That gives 1222569 for true and
        // 1222575 for false.
        int result = Boolean.hashCode(true);
        result = 31 * result + Boolean.hashCode(false);
        return 31 * result + Boolean.hashCode(this.scrollToAchievableActivities);
    }

    @Override
    public final String toString() {
        return "ActionGlobalToAccount(showNavBar=" + true
                + ", showToolbar=" + false + ", scrollToAchievableActivities="
                + this.scrollToAchievableActivities + ')';
    }
}
