/*
 * Navigation directions for action_to_registered_after_order. isDialog is fixed to true, and the
 * isSuccess flag is set by the caller.
 */
package app.navigation4;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import pl.com.renneno.ecommerce.R;

public final class ActionToRegisteredAfterOrder implements NavDirections {
  /**
   * This is the only per-instance value, so equality and hashing depend on it.
   */
  public final boolean isSuccess;

  public ActionToRegisteredAfterOrder(boolean isSuccess) {
    this.isSuccess = isSuccess;
  }

  @Override
  public final Bundle getArguments() {
    Bundle __outBundle = new Bundle();
    __outBundle.putBoolean("isDialog", true);
    // isSuccess is copied from the field on each call, so two instances built with different flags
    // produce different bundles.
    __outBundle.putBoolean("isSuccess", this.isSuccess);
    return __outBundle;
  }

  @Override
  public final int getActionId() {
    return R.id.action_to_registered_after_order;
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
      return true;
    } else if (object instanceof ActionToRegisteredAfterOrder) {
      ActionToRegisteredAfterOrder that = (ActionToRegisteredAfterOrder) object;
      // isDialog is constant, so matching isSuccess decides equality. A null or foreign object
      // fails instanceof and returns false.
      if (this.isSuccess == that.isSuccess) {
        return true;
      }
    }
    return false;
  }

  @Override
  public int hashCode() {
    // The hash mixes isSuccess first, then the constant true. For example, isSuccess true gives 31
    // * 1231 + 1231 = 39392, and false gives 31 * 1237 + 1231 = 39578.
    int result = Boolean.hashCode(this.isSuccess);
    result = 31 * result + Boolean.hashCode(true);
    return result;
  }

  @Override
  public String toString() {
    return "ActionToRegisteredAfterOrder(" + "isSuccess=" + isSuccess + ", isDialog=" + true + ")";
  }
}
