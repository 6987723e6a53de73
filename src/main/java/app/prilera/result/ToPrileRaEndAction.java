/*
 * Navigation direction from the ski jump result screen to the end screen. Its argument bundle
 * always sets showNavBar and showToolbar to false. Because it has no fields, any two instances are
 * equal and hash to the same value.
 */
package app.prilera.result;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import app.ui.pagecontainer.ContainerUtils;

import pl.com.renneno.ecommerce.R;

public final class ToPrileRaEndAction implements NavDirections {
  public ToPrileRaEndAction() {
  }

  @Override
  public final int getActionId() {
    return R.id.action_ski_jumping_result_to_ski_jumping_end;
  }

  @Override
  public final Bundle getArguments() {
    return ContainerUtils.buildBooleanBundle(
        "showNavBar", "showToolbar",
        false, false
    );
  }

  @Override
  public final boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (!(object instanceof ToPrileRaEndAction)) {
        return false;
    }
    return true;
  }

  @Override
  public final int hashCode() {
    // Both arguments are always false
    int result = Boolean.hashCode(false) * 31;
    // With Boolean.hashCode(false) = 1237, this gives 1237 * 31 + 1237 = 39584 for every instance.
    return Boolean.hashCode(false) + result;
  }

  @Override
  public final String toString() {
    return "ActionPrileRaResultToPrileRaEnd(showNavBar=false, showToolbar=false)";
  }
}
