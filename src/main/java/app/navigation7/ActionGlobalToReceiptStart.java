/*
 * A stateless navigation action to the receipt start destination, whose only argument is the
 * isDialog flag set to true; instances carry no state and all compare equal.
 */
package app.navigation7;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import app.ui.pagecontainer.ContainerUtils;

import pl.com.renneno.ecommerce.R;

public final class ActionGlobalToReceiptStart implements NavDirections {

    @Override
    public int getActionId() {
        return R.id.action_global_to_receipt_start;
    }

    @Override
    public Bundle getArguments() {
        return ContainerUtils.buildFlagBundle("isDialog", true);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ActionGlobalToReceiptStart)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Hashes just the constant true flag, so every instance returns 1231.
        int result = Boolean.hashCode(true);
        return result;
    }

    @Override
    public String toString() {
        return "ActionGlobalToReceiptStart(isDialog=true)";
    }
}
