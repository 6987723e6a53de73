/*
 * Navigation directions for the account benefits dialog action, always carrying isDialog set to
 * true and nothing else.
 */
package account.nav;

import android.os.Bundle;

import androidx.navigation.NavDirections;
import app.ui.pagecontainer.ContainerUtils;
import pl.com.renneno.ecommerce.R;

public final class ActionAccountToAccountBenefitsDialog implements NavDirections {
    @Override
    public Bundle getArguments() {
        return ContainerUtils.buildFlagBundle("isDialog", true);
    }

    @Override
    public int getActionId() {
        return R.id.action_account_to_account_benefits_dialog;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ActionAccountToAccountBenefitsDialog)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // With no fields, every instance equals every other, and all of them hash to
        // Boolean.hashCode(true), which is 1231.
        return Boolean.hashCode(true);
    }

    @Override
    public String toString() {
        return "ActionAccountToAccountBenefitsDialog(isDialog=true)";
    }
}
