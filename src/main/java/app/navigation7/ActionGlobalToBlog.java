/*
 * Describes a parameterless navigation to the blog destination whose arguments show the nav bar
 * and hide the toolbar. equals treats all instances as one value, and hashCode is constant to
 * match.
 */
package app.navigation7;

import android.os.Bundle;

import androidx.navigation.NavDirections;
import app.ui.pagecontainer.ContainerUtils;
import pl.com.renneno.ecommerce.R;

public final class ActionGlobalToBlog implements NavDirections {
    @Override
    public final int getActionId() {
        return R.id.action_global_to_blog;
    }

    @Override
    public final Bundle getArguments() {
        return ContainerUtils.buildBooleanBundle("showNavBar", "showToolbar", true,
                               false);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else {
            return other instanceof ActionGlobalToBlog;
        }
    }

    @Override
    public final int hashCode() {
        // Folds the fixed flags in argument order: 31*1231+1237=39398, the same for every
        // instance.
        int result;
        result = Boolean.hashCode(true);
        result = 31 * result + Boolean.hashCode(false);
        return result;
    }

    @Override
    public final String toString() {
        return "ActionGlobalToBlog(showNavBar=" + true + ", showToolbar=" + false + ')';
    }
}
