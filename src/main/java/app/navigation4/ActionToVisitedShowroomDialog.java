/*
 * Navigation directions for action_to_visited_showroom_dialog. Their only argument is isDialog,
 * fixed to true.
 */
package app.navigation4;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import pl.com.renneno.ecommerce.R;

public final class ActionToVisitedShowroomDialog implements NavDirections {
  @Override
  public final Bundle getArguments() {
    // The bundle holds one key and is rebuilt on each call.
    Bundle __outBundle = new Bundle();
    __outBundle.putBoolean("isDialog", true);
    return __outBundle;
  }

  @Override
  public final int getActionId() {
    return R.id.action_to_visited_showroom_dialog;
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
      return true;
    }
    // Equality depends only on the class, since there are no fields to compare.
    if (object == null || getClass() != object.getClass()) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Always 1231, the hash of the constant true flag.
    int result = Boolean.hashCode(true);
    return result;
  }

  @Override
  public String toString() {
    return "ActionToVisitedShowroomDialog(" + "isDialog=" + true + ")";
  }
}
