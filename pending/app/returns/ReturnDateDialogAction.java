package app.returns;

import android.os.Bundle;

import app.ui.pagecontainer.ContainerUtils;

import app.ui.lambda.b0_2;

import pl.com.renneno.ecommerce.R;

/**
 * Navigation action that opens the return date dialog; it carries no state, so every instance is
 * equal.
 */
public final class ReturnDateDialogAction implements b0_2 {
    @Override
    public final int b() {
        return R.id.action_to_returnDateDialog;
    }

    @Override
    public final Bundle a() {
        // The destination reads "isDialog" from this bundle, so the key must match its argument
        // name.
        return ContainerUtils.buildFlagBundle("isDialog", true);
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return obj instanceof ReturnDateDialogAction;
    }

    /**
     * Constant hash, which keeps all equal instances hashing the same.
     */
    public final int hashCode() {
        return Boolean.hashCode(true);
    }

    public final String toString() {
        return "ActionToReturnDateDialog(isDialog=true)";
    }
}
