/*
 * Describes one navigation action, from loyalty info to loyalty program history, carrying a single
 * argument, elevatedShadowToolbar, set to true.
 */
package app.loyalty.info;

import android.os.Bundle;

import app.ui.pagecontainer.ContainerUtils;

import androidx.navigation.NavDirections;

import pl.com.renneno.ecommerce.R;

public final class ActionLoyaltyInfoToLoyaltyProgramHistory implements NavDirections {

   @Override
   public final Bundle getArguments() {
      return ContainerUtils.buildFlagBundle(
         "elevatedShadowToolbar",
         true
      );
   }

   @Override
   public final int getActionId() {
      return R.id.action_loyalty_info_to_loyalty_program_history;
   }

   @Override
   public final boolean equals(Object object) {
      // The class has no state, so any two instances are equal.
      return this == object
         || object instanceof ActionLoyaltyInfoToLoyaltyProgramHistory;
   }

   @Override
   public final int hashCode() {
      // The constant 1231, Boolean.hashCode(true), agrees with equals, which treats every instance
      // as equal.
      return Boolean.hashCode(true);
   }

   @Override
   public final String toString() {
      StringBuilder sb = new StringBuilder("ActionLoyaltyInfoToLoyaltyProgramHistory(elevatedShadowToolbar=");
      sb.append(true);
      sb.append(")");
      return sb.toString();
   }
}
