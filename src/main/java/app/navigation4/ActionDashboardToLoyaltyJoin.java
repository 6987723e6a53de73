/*
 * Navigation directions for action_dashboard_to_loyalty_join. They pass navigation bar and toolbar
 * flags, both fixed to false.
 */
package app.navigation4;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import pl.com.renneno.ecommerce.R;

public final class ActionDashboardToLoyaltyJoin implements NavDirections {
  @Override
  public final Bundle getArguments() {
    // A new Bundle per call, with the same two keys and values every time.
    Bundle __outBundle = new Bundle();
    __outBundle.putBoolean("showNavBar", false);
    __outBundle.putBoolean("showToolbar", false);
    return __outBundle;
  }

  @Override
  public final int getActionId() {
    return R.id.action_dashboard_to_loyalty_join;
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
      return true;
    }
    // Since the class has no fields, passing this class check is enough for equality.
    if (object == null || getClass() != object.getClass()) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // The two constant false flags always give 31 * 1237 + 1237 = 39584.
    int result = Boolean.hashCode(false);
    result = 31 * result + Boolean.hashCode(false);
    return result;
  }

  @Override
  public String toString() {
    return "ActionDashboardToLoyaltyJoin(" + "showNavBar=" + false + ", showToolbar=" + false + ")";
  }
}
