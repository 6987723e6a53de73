/*
 * Fixed navigation action from the cart success screen to the order list; it carries two false
 * flags and no fields.
 */
package app.cart.success;

import android.os.Bundle;

import app.ui.pagecontainer.ContainerUtils;

import androidx.navigation.NavDirections;

import pl.com.renneno.ecommerce.R;

public final class ActionCartSuccessToOrderList implements NavDirections {

   @Override
   public final Bundle getArguments() {
      return ContainerUtils.buildBooleanBundle("showNavBar", "showToolbar", false, false);
   }

   @Override
   public final int getActionId() {
      return R.id.action_cart_success_to_order_list;
   }

   /**
    * Every instance equals every other, because the class has no state.
    */
   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof ActionCartSuccessToOrderList)) {
         return false;
      } else {
         return true;
      }
   }

   @Override
   public int hashCode() {
      // Constant hash: Boolean.hashCode(false) is 1237, so the result is 1237 + 1237 * 31 = 39584.
      int base = Boolean.hashCode(false);
      return Boolean.hashCode(false)+ base * 31;
   }

   @Override
   public String toString() {
      return "ActionCartSuccessToOrderList(showNavBar=false, showToolbar=false)";
   }
}
