/*
 * Navigation direction that carries a customer id and a skip-to-card flag. The same two values
 * feed the argument bundle, equals, hashCode and toString, so those four stay consistent with one
 * another.
 */
package app.nav.actions;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import pl.com.renneno.ecommerce.R;

public final class ActionToAgreementPrivacy implements NavDirections {

    public final int customerId;

    public final boolean isSkipToCard;

    public ActionToAgreementPrivacy(int customerId, boolean isSkipToCard) {
        this.customerId = customerId;
        this.isSkipToCard = isSkipToCard;
    }

    @Override
    public final Bundle getArguments() {
        Bundle args = new Bundle();
        args.putInt("customerId", this.customerId);
        args.putBoolean("isSkipToCard", this.isSkipToCard);
        return args;
    }

    @Override
    public final int getActionId() {
        return R.id.action_to_agreementPrivacy;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ActionToAgreementPrivacy)) return false;
        ActionToAgreementPrivacy that = (ActionToAgreementPrivacy) other;
        // Two directions are equal only when both the id and the flag match, which is the same
        // pair hashCode combines.
        return this.customerId == that.customerId && this.isSkipToCard == that.isSkipToCard;
    }

    @Override
    public final int hashCode() {
        // Standard 31-multiplier combination; for example, customerId 5 with true gives 31*5 +
        // Boolean.hashCode(true) = 155 + 1231 = 1386.
        int result = Integer.hashCode(customerId);
        result = 31 * result + Boolean.hashCode(isSkipToCard);
        return result;
    }

    @Override
    public final String toString() {
        return "ActionToAgreementPrivacy(" + "customerId=" + customerId + ", " + "isSkipToCard=" + isSkipToCard + ")";
    }

}
