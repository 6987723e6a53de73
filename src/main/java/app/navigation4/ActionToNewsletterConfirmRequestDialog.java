/*
 * Navigation directions for action_to_newsletter_confirm_request_dialog. Both constant flags,
 * showNavBar and isDialog, are set to true.
 */
package app.navigation4;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import pl.com.renneno.ecommerce.R;

public final class ActionToNewsletterConfirmRequestDialog implements NavDirections {
  @Override
  public final Bundle getArguments() {
    // This is the only action here that sets showNavBar to true rather than false. Each call
    // builds a new Bundle.
    Bundle __outBundle = new Bundle();
    __outBundle.putBoolean("showNavBar", true);
    __outBundle.putBoolean("isDialog", true);
    return __outBundle;
  }

  @Override
  public final int getActionId() {
    return R.id.action_to_newsletter_confirm_request_dialog;
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
      return true;
    }
    // With no fields, two objects are equal exactly when they are both this class.
    if (object == null || getClass() != object.getClass()) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Two constant true flags always give 31 * 1231 + 1231 = 39392.
    int result = Boolean.hashCode(true);
    result = 31 * result + Boolean.hashCode(true);
    return result;
  }

  @Override
  public String toString() {
    return "ActionToNewsletterConfirmRequestDialog(" + "showNavBar=" + true + ", isDialog=" + true +
        ")";
  }
}
