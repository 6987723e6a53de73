/*
 * Navigation directions for the dashboard action action_dashboard_to_fav_store. They carry fixed
 * flags that hide the navigation bar and the toolbar. The default branch of DashboardClickListener
 * posts this action.
 */
package app.navigation4;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import pl.com.renneno.ecommerce.R;

public final class ActionDashboardToBrileMex implements NavDirections {
  @Override
  public final Bundle getArguments() {
    // Builds a new Bundle on each call, so changing a returned bundle does not affect later calls.
    Bundle __outBundle = new Bundle();
    __outBundle.putBoolean("showNavBar", false);
    __outBundle.putBoolean("showToolbar", false);
    return __outBundle;
  }

  @Override
  public final int getActionId() {
    return R.id.action_dashboard_to_fav_store;
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
      return true;
    }
    // The class has no fields, so this check is all that equality needs: any two instances are
    // equal.
    if (object == null || getClass() != object.getClass()) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Gives every instance the same value, 31 * 1237 + 1237 = 39584, which matches equals.
    int result = Boolean.hashCode(false);
    result = 31 * result + Boolean.hashCode(false);
    return result;
  }

  @Override
  public String toString() {
    return "ActionDashboardToBrileMex(" + "showNavBar=" + false + ", showToolbar=" + false + ")";
  }
}
