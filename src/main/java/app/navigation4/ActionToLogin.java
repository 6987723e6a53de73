/*
 * Navigation directions for action_to_login. Of its four arguments, only isSkipToCard varies per
 * instance; showToolbar, acceptId and acceptKey are fixed. NavArgDefaultsKt.createSkipToCard
 * builds instances with a masked default.
 */
package app.navigation4;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import pl.com.renneno.ecommerce.R;

public final class ActionToLogin implements NavDirections {
  /**
   * This is the only state that varies per instance, so equals and hashCode depend on it alone.
   */
  public final boolean isSkipToCard;

  public ActionToLogin(boolean _startPage) {
    isSkipToCard = _startPage;
  }

  @Override
  public final Bundle getArguments() {
    Bundle __outBundle = new Bundle();
    __outBundle.putBoolean("showToolbar", false);
    // acceptId is always 0 and acceptKey always null here, so the destination never receives a
    // real accept pair through this action.
    __outBundle.putInt("acceptId", 0);
    __outBundle.putString("acceptKey", null);
    __outBundle.putBoolean("isSkipToCard", this.isSkipToCard);
    return __outBundle;
  }

  @Override
  public final int getActionId() {
    return R.id.action_to_login;
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
      return true;
    } else if (object instanceof ActionToLogin) {
      ActionToLogin that = (ActionToLogin) object;
      // The other three arguments are constants, so comparing isSkipToCard is enough. Any
      // non-ActionToLogin object, including null, fails the instanceof test and returns false.
      if (this.isSkipToCard == that.isSkipToCard) {
        return true;
      }
    }
    return false;
  }

  @Override
  public int hashCode() {
    int result = Boolean.hashCode(false);
    result = 31 * result + Integer.hashCode(0);
    // acceptKey is always null
    result = 31 * result + 0;
    // Worked values: the constants give 1188757 before this step, so the result is 36852698 when
    // isSkipToCard is true and 36852704 when it is false.
    result = 31 * result + Boolean.hashCode(this.isSkipToCard);
    return result;
  }

  @Override
  public String toString() {
    return "ActionToLogin(" + "showToolbar=" + false + ", acceptId=" + 0 + ", acceptKey=" + null +
        ", isSkipToCard=" + isSkipToCard + ")";
  }
}
