/*
 * Navigation directions for action_dashboard_to_coupon_duplicate_error. Both flags are fixed to
 * false, so the target opens without the navigation bar or the toolbar.
 */
package app.navigation4;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import pl.com.renneno.ecommerce.R;

public final class ActionDashboardToCouponDuplicateError implements NavDirections {
  @Override
  public final Bundle getArguments() {
    // A fresh Bundle on each call keeps callers from sharing mutable argument state.
    Bundle __outBundle = new Bundle();
    __outBundle.putBoolean("showNavBar", false);
    __outBundle.putBoolean("showToolbar", false);
    return __outBundle;
  }

  @Override
  public final int getActionId() {
    return R.id.action_dashboard_to_coupon_duplicate_error;
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
      return true;
    }
    // With no fields, class identity is the only thing compared, so all instances are
    // interchangeable.
    if (object == null || getClass() != object.getClass()) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Constant flags make this 39584 for every instance, consistent with equals treating all
    // instances as equal.
    int result = Boolean.hashCode(false);
    result = 31 * result + Boolean.hashCode(false);
    return result;
  }

  @Override
  public String toString() {
    return "ActionDashboardToCouponDuplicateError(" + "showNavBar=" + false +
        ", showToolbar=" + false + ")";
  }
}
