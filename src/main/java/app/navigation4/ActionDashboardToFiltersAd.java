/*
 * Navigation directions for action_dashboard_to_filters_ad. They pass a single constant isDialog
 * flag set to true.
 */
package app.navigation4;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import pl.com.renneno.ecommerce.R;

public final class ActionDashboardToFiltersAd implements NavDirections {
  @Override
  public final Bundle getArguments() {
    // Each call returns a new Bundle that holds only the isDialog key.
    Bundle __outBundle = new Bundle();
    __outBundle.putBoolean("isDialog", true);
    return __outBundle;
  }

  @Override
  public final int getActionId() {
    return R.id.action_dashboard_to_filters_ad;
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
      return true;
    }
    // The class has no fields, so the only test is whether the other object is exactly this class.
    if (object == null || getClass() != object.getClass()) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // The result is Boolean.hashCode(true), which is 1231, for every instance.
    int result = Boolean.hashCode(true);
    return result;
  }

  @Override
  public String toString() {
    return "ActionDashboardToFiltersAd(" + "isDialog=" + true + ")";
  }
}
