/*
 * Navigation action to the size filters destination. Its arguments always set showNavBar and
 * showToolbar to false.
 */
package app.ui.screens;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import pl.com.renneno.ecommerce.R;

import app.ui.pagecontainer.ContainerUtils;

public final class ActionFiltersCategoryToFiltersSize implements NavDirections {

    @Override
    public final int getActionId() {
        return R.id.action_filters_category_to_filters_size;
    }

    @Override
    public final Bundle getArguments() {
        // Builds a fresh bundle on each call, with both flags false.
        return ContainerUtils.buildBooleanBundle("showNavBar", "showToolbar", false, false);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        // The class holds no state, so any two instances are equal.
        if (!(obj instanceof ActionFiltersCategoryToFiltersSize)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // Both flags are the constant false, so the hash is always 1237 * 31 + 1237 = 39584. A
        // constant hash matches equals treating all instances as equal.
        int result = Boolean.hashCode(false) * 31;
        return Boolean.hashCode(false) + result;
    }

    @Override
    public final String toString() {
        return "ActionFiltersCategoryToFiltersSize(showNavBar=false, showToolbar=false)";
    }
}
