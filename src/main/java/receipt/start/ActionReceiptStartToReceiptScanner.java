/*
 * Navigation action identified by R.id.action_receipt_start_to_receipt_scanner. It builds a fresh
 * argument Bundle on each call, and that Bundle always holds showNavBar and showToolbar set to
 * false.
 */
package receipt.start;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import pl.com.renneno.ecommerce.R;

public final class ActionReceiptStartToReceiptScanner implements NavDirections {

    @Override
    public Bundle getArguments() {
        Bundle arguments = new Bundle();
        arguments.putBoolean("showNavBar", false);
        arguments.putBoolean("showToolbar", false);
        return arguments;
    }

    @Override
    public int getActionId() {
        return R.id.action_receipt_start_to_receipt_scanner;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ActionReceiptStartToReceiptScanner)) {
            return false;
        }
        // The action carries no state, so every instance equals every other.
        return true;
    }

    public int hashCode() {
        // The hash combines the two fixed false flags as 1237*31+1237 = 39584, the same for every
        // instance, which keeps it consistent with equals.
        int result = Boolean.hashCode(false);
        return result * 31 + Boolean.hashCode(false);
    }

    public String toString() {
        return "ActionReceiptStartToReceiptScanner(showNavBar=false, showToolbar=false)";
    }
}
