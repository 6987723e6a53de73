/*
 * Navigation directions for action_dashboard_to_fav_store_search. They carry constant flags that
 * hide the toolbar and the navigation bar.
 */
package app.navigation4;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import pl.com.renneno.ecommerce.R;

public final class ActionDashboardToBrileMexSearch implements NavDirections {
  @Override
  public final Bundle getArguments() {
    // A new Bundle is built on every call. The order of the two puts has no effect on how the keys
    // are later read.
    Bundle __outBundle = new Bundle();
    __outBundle.putBoolean("showToolbar", false);
    __outBundle.putBoolean("showNavBar", false);
    return __outBundle;
  }

  @Override
  public final int getActionId() {
    return R.id.action_dashboard_to_fav_store_search;
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
      return true;
    }
    // The getClass test rejects null and other types. Because there are no fields, every instance
    // of this class equals every other.
    if (object == null || getClass() != object.getClass()) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Both flags are the constant false, so the result is always 31 * 1237 + 1237 = 39584.
    int result = Boolean.hashCode(false);
    result = 31 * result + Boolean.hashCode(false);
    return result;
  }

  @Override
  public String toString() {
    return "ActionDashboardToBrileMexSearch(" + "showToolbar=" + false + ", showNavBar=" + false +
        ")";
  }
}
