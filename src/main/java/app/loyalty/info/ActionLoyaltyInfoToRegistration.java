/*
 * Describes the navigation action from loyalty info to registration with fixed arguments:
 * isMainGraph, isSkipToCard and showToolbar are false, and guestEmailAfterOrder is null.
 */
package app.loyalty.info;

import android.os.Bundle;

import app.ui.avatar.ResourceUtils;

import androidx.navigation.NavDirections;

import pl.com.renneno.ecommerce.R;

public final class ActionLoyaltyInfoToRegistration implements NavDirections {

   @Override
   public final Bundle getArguments() {
      Bundle bundle = new Bundle();
      bundle.putBoolean("isMainGraph", false);
      // The key is stored with a null value, so the bundle contains it even though it holds no
      // string.
      bundle.putString("guestEmailAfterOrder", null);
      bundle.putBoolean("isSkipToCard", false);
      bundle.putBoolean("showToolbar", false);
      return bundle;
   }

   @Override
   public final int getActionId() {
      return R.id.action_loyalty_info_to_registration;
   }

   @Override
   public final boolean equals(Object object) {
      return this == object
         || object instanceof ActionLoyaltyInfoToRegistration;
   }

   @Override
   public final int hashCode() {
      // The hash is built only from constant inputs, so every instance hashes alike, as equals
      // requires.
      return Boolean.hashCode(false) +
         ResourceUtils.hashCombine(Boolean.hashCode(false) * 961, 31, false);
   }

   @Override
   public final String toString() {
      return "ActionLoyaltyInfoToRegistration(isMainGraph=false, guestEmailAfterOrder=null, isSkipToCard=false, showToolbar=false)";
   }
}
