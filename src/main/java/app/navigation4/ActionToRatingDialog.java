/*
 * Navigation directions for action_to_rating_dialog. They pass a single showToolbar flag set to
 * false.
 */
package app.navigation4;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import pl.com.renneno.ecommerce.R;

public final class ActionToRatingDialog implements NavDirections {
  @Override
  public final Bundle getArguments() {
    // A new one-key Bundle is made on every call.
    Bundle __outBundle = new Bundle();
    __outBundle.putBoolean("showToolbar", false);
    return __outBundle;
  }

  @Override
  public final int getActionId() {
    return R.id.action_to_rating_dialog;
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
      return true;
    }
    // Field-less class: passing the class check means the objects are equal.
    if (object == null || getClass() != object.getClass()) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Always 1237, the hash of false, for every instance.
    int result = Boolean.hashCode(false);
    return result;
  }

  @Override
  public String toString() {
    return "ActionToRatingDialog(" + "showToolbar=" + false + ")";
  }
}
