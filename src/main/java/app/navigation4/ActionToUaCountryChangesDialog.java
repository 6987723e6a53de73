/*
 * Navigation directions for action_to_ua_country_changes_dialog. isDialog is set to true and
 * showNavBar to false, both constants.
 */
package app.navigation4;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import pl.com.renneno.ecommerce.R;

public final class ActionToUaCountryChangesDialog implements NavDirections {
  @Override
  public final Bundle getArguments() {
    // Each call creates a new Bundle holding the two fixed flags.
    Bundle __outBundle = new Bundle();
    __outBundle.putBoolean("isDialog", true);
    __outBundle.putBoolean("showNavBar", false);
    return __outBundle;
  }

  @Override
  public final int getActionId() {
    return R.id.action_to_ua_country_changes_dialog;
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
      return true;
    }
    // No per-instance data exists, so passing the class check means equal.
    if (object == null || getClass() != object.getClass()) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // The constant flags, true then false, always give 31 * 1231 + 1237 = 39398.
    int result = Boolean.hashCode(true);
    result = 31 * result + Boolean.hashCode(false);
    return result;
  }

  @Override
  public String toString() {
    return "ActionToUaCountryChangesDialog(" + "isDialog=" + true + ", showNavBar=" + false + ")";
  }
}
