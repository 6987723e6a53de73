/*
 * Describes the navigation action from user filters to filter category, passing showNavBar and
 * showToolbar, both false.
 */
package app.personalization.filters;

import android.os.Bundle;

import app.ui.pagecontainer.ContainerUtils;

import androidx.navigation.NavDirections;

import pl.com.renneno.ecommerce.R;

public final class ActionFiltersUserToFiltersCategory implements NavDirections {

   @Override
   public final Bundle getArguments() {
      return ContainerUtils.buildBooleanBundle("showNavBar", "showToolbar", false, false);
   }

   @Override
   public final int getActionId() {
      return R.id.action_filters_user_to_filters_category;
   }

   @Override
   public final boolean equals(Object object) {
      // The class is stateless, so every instance equals every other.
      return this == object
         || object instanceof ActionFiltersUserToFiltersCategory;
   }

   @Override
   public final int hashCode() {
      // Boolean.hashCode(false) is 1237, so this is 1237 + 1237 * 31 = 39584 for every instance.
      return Boolean.hashCode(false) +
         Boolean.hashCode(false) * 31;
   }

   @Override
   public final String toString() {
      return "ActionFiltersUserToFiltersCategory(showNavBar=false, showToolbar=false)";
   }
}
