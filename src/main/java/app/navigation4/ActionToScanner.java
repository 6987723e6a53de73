/*
 * Navigation directions for action_to_scanner. They fix showToolbar, showNavBar and returnResult
 * to false.
 */
package app.navigation4;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import pl.com.renneno.ecommerce.R;

public final class ActionToScanner implements NavDirections {
  @Override
  public final Bundle getArguments() {
    // returnResult is passed as false on every call, alongside the two hidden-bar flags, in a
    // newly built Bundle.
    Bundle __outBundle = new Bundle();
    __outBundle.putBoolean("showToolbar", false);
    __outBundle.putBoolean("showNavBar", false);
    __outBundle.putBoolean("returnResult", false);
    return __outBundle;
  }

  @Override
  public final int getActionId() {
    return R.id.action_to_scanner;
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
      return true;
    }
    // The class has no fields, so any two instances are equal.
    if (object == null || getClass() != object.getClass()) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Three constant false flags always give 1228341: first 1237, then 39584, then 31 * 39584 +
    // 1237.
    int result = Boolean.hashCode(false);
    result = 31 * result + Boolean.hashCode(false);
    result = 31 * result + Boolean.hashCode(false);
    return result;
  }

  @Override
  public String toString() {
    return "ActionToScanner(" + "showToolbar=" + false + ", showNavBar=" + false +
        ", returnResult=" + false + ")";
  }
}
