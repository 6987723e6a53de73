/*
 * Fixed navigation action from the account game screen to game entry, passing showToolbar as
 * false.
 */
package app.prilera;

import android.os.Bundle;

import app.ui.pagecontainer.ContainerUtils;

import androidx.navigation.NavDirections;

import pl.com.renneno.ecommerce.R;

public final class ActionAccountGameToGameEnter implements NavDirections {

   @Override
   public final Bundle getArguments() {
      return ContainerUtils.buildFlagBundle("showToolbar", false);
   }

   @Override
   public final int getActionId() {
      return R.id.action_account_game_to_game_enter;
   }

   @Override
   public boolean equals(Object other) {
      // Every instance equals every other, since the class has no state.
      if (this == other) {
         return true;
      } else if (!(other instanceof ActionAccountGameToGameEnter)) {
         return false;
      } else {
         return true;
      }
   }

   @Override
   public int hashCode() {
      // Always Boolean.hashCode(false), which is 1237, matching the stateless equals.
      return Boolean.hashCode(false);
   }

   @Override
   public String toString() {
      return "ActionAccountGameToGameEnter(showToolbar=false)";
   }
}
