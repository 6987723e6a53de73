/*
 * Navigation direction to the return date dialog that always carries isDialog set to true.
 */
package app.returns;

import android.os.Bundle;

import app.ui.pagecontainer.ContainerUtils;

import androidx.navigation.NavDirections;

import pl.com.renneno.ecommerce.R;

public final class ReturnDateDialogAction implements NavDirections {
    @Override
    public final int getActionId() {
        return R.id.action_to_returnDateDialog;
    }

    @Override
    public final Bundle getArguments() {
        // Each call gets its bundle from ContainerUtils.buildFlagBundle with key isDialog and
        // value true.
        return ContainerUtils.buildFlagBundle("isDialog", true);
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return obj instanceof ReturnDateDialogAction;
    }

    public final int hashCode() {
        // Gives 1231 for every instance, matching equals, which treats all instances as equal.
        return Boolean.hashCode(true);
    }

    public final String toString() {
        return "ActionToReturnDateDialog(isDialog=true)";
    }
}
