/*
 * Navigation action to the registration destination with fixed arguments: not the main graph, no
 * guest email, no skip to card and no toolbar. The class has no fields, so every instance equals
 * every other and all share one hash.
 */
package coupons;

import android.os.Bundle;

import app.ui.avatar.ResourceUtils;

import androidx.navigation.NavDirections;

import pl.com.renneno.ecommerce.R;

public final class CouponGuestToRegistrationAction implements NavDirections {
   @Override
   public final Bundle getArguments() {
      Bundle bundle = new Bundle();
      bundle.putBoolean("isMainGraph", false);
      // The cast to String selects the putString overload for a null value.
      bundle.putString("guestEmailAfterOrder", (String)null);
      bundle.putBoolean("isSkipToCard", false);
      bundle.putBoolean("showToolbar", false);
      return bundle;
   }

   @Override
   public final int getActionId() {
      return R.id.action_coupon_guest_to_registration;
   }

   @Override
   public final boolean equals(Object other) {
      boolean result;
      if (this == other) {
         result = true;
      } else {
         // Any other instance counts as equal, since nothing could differ between instances.
         if (other instanceof CouponGuestToRegistrationAction) {
            return true;
         }

         result = false;
      }

      return result;
   }

   @Override
   public final int hashCode() {
      // Built only from constant false values, so the same number is returned on every call.
      int result = ResourceUtils.hashCombine(Boolean.hashCode(false) * 961, 31, false);
      return Boolean.hashCode(false) + result;
   }

   @Override
   public final String toString() {
      return "ActionCouponGuestToRegistration(isMainGraph=false, guestEmailAfterOrder=null, isSkipToCard=false, showToolbar=false)";
   }
}
