/*
 * Navigation directions for action_to_basketball_start_bottom_dialog. They pass only showToolbar,
 * fixed to false.
 */
package app.navigation4;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import pl.com.renneno.ecommerce.R;

public final class ActionToBasketballStartBottomDialog implements NavDirections {
  @Override
  public final Bundle getArguments() {
    // The bundle holds just the showToolbar key and is newly built on each call.
    Bundle __outBundle = new Bundle();
    __outBundle.putBoolean("showToolbar", false);
    return __outBundle;
  }

  @Override
  public final int getActionId() {
    return R.id.action_to_basketball_start_bottom_dialog;
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
      return true;
    }
    // The class has no fields, so all instances are equal once this class check passes.
    if (object == null || getClass() != object.getClass()) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // The hash is always 1237, the hash of false, so it agrees with equals.
    int result = Boolean.hashCode(false);
    return result;
  }

  @Override
  public String toString() {
    return "ActionToBasketballStartBottomDialog(" + "showToolbar=" + false + ")";
  }
}
