/*
 * Navigation directions for action_dashboard_to_push_agreement. Their only argument is isDialog,
 * fixed to true.
 */
package app.navigation4;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import pl.com.renneno.ecommerce.R;

public final class ActionDashboardToPushAgreement implements NavDirections {
  @Override
  public final Bundle getArguments() {
    // Each call builds a new one-key Bundle.
    Bundle __outBundle = new Bundle();
    __outBundle.putBoolean("isDialog", true);
    return __outBundle;
  }

  @Override
  public final int getActionId() {
    return R.id.action_dashboard_to_push_agreement;
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
      return true;
    }
    // Every instance equals every other, because there is no state beyond the class itself.
    if (object == null || getClass() != object.getClass()) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // The hash is always 1231, the hash of the constant true flag.
    int result = Boolean.hashCode(true);
    return result;
  }

  @Override
  public String toString() {
    return "ActionDashboardToPushAgreement(" + "isDialog=" + true + ")";
  }
}
