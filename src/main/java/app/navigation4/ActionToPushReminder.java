/*
 * Navigation directions for action_to_pushReminder. Their only argument is isDialog, fixed to
 * true.
 */
package app.navigation4;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import pl.com.renneno.ecommerce.R;

public final class ActionToPushReminder implements NavDirections {
  @Override
  public final Bundle getArguments() {
    // Each call returns a new Bundle with the single isDialog key.
    Bundle __outBundle = new Bundle();
    __outBundle.putBoolean("isDialog", true);
    return __outBundle;
  }

  @Override
  public final int getActionId() {
    return R.id.action_to_pushReminder;
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
      return true;
    }
    // There is no per-instance data, so every instance equals every other.
    if (object == null || getClass() != object.getClass()) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Always 1231, the hash of the constant true value.
    int result = Boolean.hashCode(true);
    return result;
  }

  @Override
  public String toString() {
    return "ActionToPushReminder(" + "isDialog=" + true + ")";
  }
}
