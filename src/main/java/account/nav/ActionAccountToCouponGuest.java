/*
 * Navigation directions to the guest coupon destination, whose only argument is isDialog set to
 * true.
 */
package account.nav;

import android.os.Bundle;

import androidx.navigation.NavDirections;
import app.ui.pagecontainer.ContainerUtils;
import pl.com.renneno.ecommerce.R;

public final class ActionAccountToCouponGuest implements NavDirections {
    @Override
    public Bundle getArguments() {
        return ContainerUtils.buildFlagBundle("isDialog", true);
    }

    @Override
    public int getActionId() {
        return R.id.action_account_to_coupon_guest;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ActionAccountToCouponGuest)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Constant 1231 from Boolean.hashCode(true); since no instance holds state, equal
        // instances always share it.
        return Boolean.hashCode(true);
    }

    @Override
    public String toString() {
        return "ActionAccountToCouponGuest(isDialog=true)";
    }
}
