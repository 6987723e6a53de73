/*
 * Navigation directions to coupon groups, with no fields; the arguments always hold showNavBar and
 * showToolbar, both false.
 */
package account.nav;

import android.os.Bundle;

import androidx.navigation.NavDirections;
import app.ui.pagecontainer.ContainerUtils;
import pl.com.renneno.ecommerce.R;

public final class ActionAccountToCouponGroups implements NavDirections {
    @Override
    public Bundle getArguments() {
        return ContainerUtils.buildBooleanBundle("showNavBar", "showToolbar", false, false);
    }

    @Override
    public int getActionId() {
        return R.id.action_account_to_coupon_groups;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ActionAccountToCouponGroups)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Folds the two false flags as 1237 * 31 + 1237 = 39584, a constant that agrees with
        // equals treating all instances as equal.
        int result = Boolean.hashCode(false) * 31;
        return Boolean.hashCode(false) + result;
    }

    @Override
    public String toString() {
        return "ActionAccountToCouponGroups(showNavBar=false, showToolbar=false)";
    }
}
