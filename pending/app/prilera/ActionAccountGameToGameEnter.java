package app.prilera;

import android.os.Bundle;

import app.ui.pagecontainer.ContainerUtils;

import app.ui.lambda.b0_2;

import pl.com.renneno.ecommerce.R;

/**
 * Navigation action that carries a fixed showToolbar=false argument and no other state.
 */
public final class ActionAccountGameToGameEnter implements b0_2 {

   @Override
   public final Bundle a() {
      return ContainerUtils.buildFlagBundle("showToolbar", false);
   }

   @Override
   public final int b() {
      return R.id.action_account_game_to_game_enter;
   }

   @Override
   public boolean equals(Object other) {
      // All instances have no state, so any two of them are equal.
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
      // Constant hash code, consistent with equals, which treats every instance as equal.
      return Boolean.hashCode(false);
   }

   @Override
   public String toString() {
      return "ActionAccountGameToGameEnter(showToolbar=false)";
   }
}
