/*
 * Navigation action to the privacy agreement destination that passes a customer id and always sets
 * isSkipToCard to true.
 */
package app.registration;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import pl.com.renneno.ecommerce.R;

import app.parcel.lists.StringBuilderUtils;

public final class ActionToAgreementPrivacy implements NavDirections {
    public final int customerId;

    public ActionToAgreementPrivacy(int i) {
        this.customerId = i;
    }

    @Override
    public final int getActionId() {
        return R.id.action_to_agreement_privacy;
    }

    @Override
    public final Bundle getArguments() {
        Bundle bundle = new Bundle();
        // The id is stored unchanged; zero and negative values are not rejected.
        bundle.putInt("customerId", this.customerId);
        bundle.putBoolean("isSkipToCard", true);
        return bundle;
    }

    @Override
    public final int hashCode() {
        // Only customerId varies. For id 5 the hash is 5 * 31 + 1231 = 1386, and equal ids always
        // hash alike, as equals requires.
        return Boolean.hashCode(true) + (Integer.hashCode(this.customerId) * 31);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ActionToAgreementPrivacy)) {
            return false;
        }
        ActionToAgreementPrivacy actionToAgreementPrivacy = (ActionToAgreementPrivacy) obj;
        return this.customerId == actionToAgreementPrivacy.customerId;
    }

    @Override
    public final String toString() {
        // Places the id between the fixed prefix and the suffix, which hold the class name and the
        // constant flag.
        return StringBuilderUtils.concatIntBetween(this.customerId, "ActionToAgreementPrivacy(customerId=", ", isSkipToCard=true)");
    }
}
