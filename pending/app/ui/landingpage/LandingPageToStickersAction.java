/*
 * Stateless navigation action to the stickers screen whose bundle always holds showNavBar and
 * showToolbar set to false.
 */
package app.ui.landingpage;

import android.os.Bundle;

import app.ui.lambda.NavDirections;
import app.ui.pagecontainer.ContainerUtils;

import pl.com.renneno.ecommerce.R;

public final class LandingPageToStickersAction implements NavDirections {
    public LandingPageToStickersAction() {
    }

    @Override
    public boolean equals(Object other) {
        // Any two instances compare equal, and the constant hashCode keeps this consistent.
        return this == other || other instanceof LandingPageToStickersAction;
    }

    @Override
    public int hashCode() {
        // Both terms stand for the two false flags: 31 * 1237 + 1237 gives 39584 for every
        // instance.
        int hash = Boolean.hashCode(false);
        return 31 * hash + Boolean.hashCode(false);
    }

    @Override
    public String toString() {
        return "ActionLandingPageToStickers(showNavBar=false, showToolbar=false)";
    }

    @Override
    public int getActionId() {
        return R.id.action_landing_page_to_stickers;
    }

    @Override
    public Bundle getArguments() {
        return ContainerUtils.buildBooleanBundle("showNavBar", "showToolbar", false, false);
    }
}
