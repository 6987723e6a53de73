/*
 * A navigation action to the taxonomy destination with the nav bar shown, the toolbar hidden and
 * an isInitialSearch flag chosen by the caller; equality and hashing depend only on that flag,
 * because the other two never vary.
 */
package app.navigation7;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import app.ui.pagecontainer.ContainerUtils;

import pl.com.renneno.ecommerce.R;

public final class ActionGlobalToTaxonomy implements NavDirections {

    public final boolean initialSearch;

    public ActionGlobalToTaxonomy(boolean initialSearch) {
        this.initialSearch = initialSearch;
    }

    @Override
    public int getActionId() {
        return R.id.action_global_to_taxonomy;
    }

    @Override
    public Bundle getArguments() {
        // The bundle from buildBooleanBundle is then extended in place, so it has to be a fresh
        // mutable Bundle on each call.
        Bundle bundle = ContainerUtils.buildBooleanBundle("showNavBar", "showToolbar", true, false);
        bundle.putBoolean("isInitialSearch", this.initialSearch);
        return bundle;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ActionGlobalToTaxonomy)) return false;
        ActionGlobalToTaxonomy actionGlobalToTaxonomy = (ActionGlobalToTaxonomy) other;
        if (this.initialSearch != actionGlobalToTaxonomy.initialSearch) return false;
        return true;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        // Starts from the constant flags, 1231 * 31 + 1237 = 39398, then multiplies by 31 and adds
        // the flag's hash, giving 1222569 when initialSearch is true and 1222575 when it is false.
        int result = Boolean.hashCode(true);
        result = result * prime + Boolean.hashCode(false);
        result = result * prime + Boolean.hashCode(initialSearch);
        return result;
    }

    @Override
    public String toString() {
        return "ActionGlobalToTaxonomy(showNavBar=" + true + ", showToolbar=" + false + ", isInitialSearch=" + initialSearch + ")";
    }
}
