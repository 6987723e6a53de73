/*
 * Navigation action that opens the onboarding destination with two fixed argument flags,
 * showToolbar and forceLogout, both false. It carries no state of its own, so every instance is
 * interchangeable: equals accepts any ToOnboardAction, hashCode returns a constant, and
 * getArguments builds a fresh bundle on each call.
 */
package account;

import android.os.Bundle;

import app.ui.lambda.NavDirections;

import pl.com.renneno.ecommerce.R;

import app.ui.pagecontainer.ContainerUtils;

public final class ToOnboardAction implements NavDirections {
    @Override
    public int getActionId() {
        return R.id.action_to_onboard;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else {
            return other instanceof ToOnboardAction;
        }
    }

    @Override
    public int hashCode() {
        // The hash folds in the two false flags: 0*31+1237 gives 1237, then 1237*31+1237 gives
        // 39584, the same for every instance.
        int result = 0;
        int next = result * 31 + Boolean.hashCode(false);
        result = next;
        var hash = result * 31 + Boolean.hashCode(false);
        return hash;
    }

    @Override
    public String toString() {
        StringBuilder builder = (new StringBuilder()).append("ActionToOnboard(showToolbar=");
        builder = builder.append(false);
        builder = builder.append(", forceLogout=");
        builder = builder.append(false);
        builder = builder.append(')');
        return builder.toString();
    }

    @Override
    public Bundle getArguments() {
        // The key and value order matters: showToolbar pairs with the first false and forceLogout
        // with the second.
        Bundle bundle = ContainerUtils.buildBooleanBundle("showToolbar",
                "forceLogout", false, false);
        return bundle;
    }
}
