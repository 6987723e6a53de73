package app.personalization.filters;

import android.os.Bundle;

import app.ui.pagecontainer.ContainerUtils;

import app.ui.lambda.b0_2;

import pl.com.renneno.ecommerce.R;

/**
 * Navigation action to the category filters, with both the nav bar and the toolbar off.
 */
public final class ActionFiltersUserToFiltersCategory implements b0_2 {

   @Override
   public final Bundle a() {
      return ContainerUtils.buildBooleanBundle("showNavBar", "showToolbar", false, false);
   }

   @Override
   public final int b() {
      return R.id.action_filters_user_to_filters_category;
   }

   @Override
   public final boolean equals(Object object) {
      return this == object
         || object instanceof ActionFiltersUserToFiltersCategory;
   }

   @Override
   public final int hashCode() {
      // Constant hash from the two false flags, so every instance hashes the same, as equals
      // requires.
      return Boolean.hashCode(false) +
         Boolean.hashCode(false) * 31;
   }

   @Override
   public final String toString() {
      return "ActionFiltersUserToFiltersCategory(showNavBar=false, showToolbar=false)";
   }
}
