/*
 * Navigation directions to the permissions dialog, with a bundle that asks for both the toolbar
 * and the navigation bar to be hidden; with no state, all instances are equal.
 */
package app.navigation3;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import pl.com.renneno.ecommerce.R;

import app.ui.pagecontainer.ContainerUtils;

public final class ActionToPermissionsDialog implements NavDirections {

	public ActionToPermissionsDialog() {
	}

	@Override
	public final Bundle getArguments() {
		return ContainerUtils.buildBooleanBundle("showToolbar", "showNavBar", false, false);
	}

	@Override
	public final int getActionId() {
		return R.id.action_to_permissions_dialog;
	}

	@Override
	public final boolean equals(Object other) {
		if (this == other) {
			return true;
		} else if (!(other instanceof ActionToPermissionsDialog)) {
			return false;
		} else {
			return true;
		}
	}

	@Override
	public final int hashCode() {
		// Hashes two booleans fixed at false: Boolean.hashCode(false) is 1237, so the result is
		// 1237 + 1237 * 31 = 39584.
		int i = Boolean.hashCode(false);
		return Boolean.hashCode(false) + i * 31;
	}

	@Override
	public final String toString() {
		return "ActionToPermissionsDialog(showToolbar=false, showNavBar=false)";
	}
}
