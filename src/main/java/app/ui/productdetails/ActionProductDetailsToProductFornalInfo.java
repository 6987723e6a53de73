/*
 * Navigation direction from product details to the fornal info destination; its arguments always
 * carry isDialog=true, and since it holds no state every instance is equal to every other.
 */
package app.ui.productdetails;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import app.ui.pagecontainer.ContainerUtils;

import pl.com.renneno.ecommerce.R;

public final class ActionProductDetailsToProductFornalInfo implements NavDirections {

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      }
      return other instanceof ActionProductDetailsToProductFornalInfo;
   }

   @Override
   public int getActionId() {
      return R.id.action_product_details_to_product_fornal_info;
   }

   @Override
   public Bundle getArguments() {
      return ContainerUtils.buildFlagBundle("isDialog", true);
   }

   @Override
   public int hashCode() {
      // This agrees with equals: all instances are equal, so all share the hash of the constant
      // true.
      return java.lang.Boolean.hashCode(true);
   }

   @Override
   public String toString() {
      return "ActionProductDetailsToProductFornalInfo(isDialog=true)";
   }
}
