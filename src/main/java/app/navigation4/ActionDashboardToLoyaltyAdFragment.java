/*
 * Navigation directions for action_dashboard_to_loyalty_ad_fragment. They fix the navigation bar
 * and toolbar flags to false.
 */
package app.navigation4;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import pl.com.renneno.ecommerce.R;

public final class ActionDashboardToLoyaltyAdFragment implements NavDirections {
  @Override
  public final Bundle getArguments() {
    // Each call allocates its own Bundle, so arguments from one navigation never leak into
    // another.
    Bundle __outBundle = new Bundle();
    __outBundle.putBoolean("showNavBar", false);
    __outBundle.putBoolean("showToolbar", false);
    return __outBundle;
  }

  @Override
  public final int getActionId() {
    return R.id.action_dashboard_to_loyalty_ad_fragment;
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
      return true;
    }
    // Only null or a different class fails this test. Any two instances of this field-less class
    // compare equal.
    if (object == null || getClass() != object.getClass()) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // The hash is computed from the two constant false flags, giving 39584 for every instance.
    int result = Boolean.hashCode(false);
    result = 31 * result + Boolean.hashCode(false);
    return result;
  }

  @Override
  public String toString() {
    return "ActionDashboardToLoyaltyAdFragment(" + "showNavBar=" + false + ", showToolbar=" + false +
        ")";
  }
}
