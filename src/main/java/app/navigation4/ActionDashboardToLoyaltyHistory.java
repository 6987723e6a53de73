/*
 * Navigation directions for action_dashboard_to_loyalty_history, carrying elevatedShadowToolbar
 * set to true. DashboardClickListener posts this action for action code 0.
 */
package app.navigation4;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import pl.com.renneno.ecommerce.R;

public final class ActionDashboardToLoyaltyHistory implements NavDirections {
  @Override
  public final Bundle getArguments() {
    // The single flag is constant, so every call yields an equivalent new Bundle.
    Bundle __outBundle = new Bundle();
    __outBundle.putBoolean("elevatedShadowToolbar", true);
    return __outBundle;
  }

  @Override
  public final int getActionId() {
    return R.id.action_dashboard_to_loyalty_history;
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
      return true;
    }
    // Any two instances are equal because there is no per-instance state to compare.
    if (object == null || getClass() != object.getClass()) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // This always yields 1231, the hash of true, matching the constant argument.
    int result = Boolean.hashCode(true);
    return result;
  }

  @Override
  public String toString() {
    return "ActionDashboardToLoyaltyHistory(" + "elevatedShadowToolbar=" + true + ")";
  }
}
