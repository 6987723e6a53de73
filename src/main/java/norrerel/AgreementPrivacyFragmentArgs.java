/*
 * Typed holder for the two required arguments of the agreement privacy screen, an int customerId
 * and a boolean isSkipToCard, with value-based equals, hashCode and toString. It is built either
 * from a navigation Bundle or from a SavedStateHandle. Both paths reject a missing argument with
 * IllegalArgumentException and check customerId before isSkipToCard.
 */
package norrerel;

import android.os.Bundle;

import app.ui.MiscHelpers;

import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

public final class AgreementPrivacyFragmentArgs implements NavArgs {
    public final int customerId;
    public final boolean isSkipToCard;

    public AgreementPrivacyFragmentArgs(int customerId, boolean isSkipToCard) {
        this.customerId = customerId;
        this.isSkipToCard = isSkipToCard;
    }

    @Override
    public final int hashCode() {
        // Example: customerId 2 with isSkipToCard true gives 1231 + 2 * 31 = 1293.
        return Boolean.hashCode(this.isSkipToCard) + (Integer.hashCode(this.customerId) * 31);
    }

    public static final AgreementPrivacyFragmentArgs fromBundle(Bundle bundle) {
        // customerId is checked first, so when both keys are absent the error names customerId.
        boolean hasCustomerId = MiscHelpers.hasBundleKey(bundle, "bundle", AgreementPrivacyFragmentArgs.class, "customerId");
        if (hasCustomerId) {
            int customerId = bundle.getInt("customerId");
            // Presence is checked with containsKey because getBoolean returns false for a missing
            // key, which would hide the omission.
            if (bundle.containsKey("isSkipToCard")) {
                boolean isSkipToCard = bundle.getBoolean("isSkipToCard");
                return new AgreementPrivacyFragmentArgs(customerId, isSkipToCard);
            }
            throw new IllegalArgumentException("Required argument \"isSkipToCard\" is missing and does not have an android:defaultValue");
        }
        throw new IllegalArgumentException("Required argument \"customerId\" is missing and does not have an android:defaultValue");
    }

    /** The same two required arguments, read from the view model's saved state. */
    public static final AgreementPrivacyFragmentArgs fromSavedStateHandle(SavedStateHandle savedStateHandle) {
        // An absent key reads as null and fails here, rather than being unboxed later.
        Integer customerId = savedStateHandle.get("customerId");
        if (customerId == null) {
            throw new IllegalArgumentException("Required argument \"customerId\" is missing and does not have an android:defaultValue");
        }
        Boolean isSkipToCard = savedStateHandle.get("isSkipToCard");
        if (isSkipToCard == null) {
            throw new IllegalArgumentException("Required argument \"isSkipToCard\" is missing and does not have an android:defaultValue");
        }
        // Both values are non-null by now, so unboxing them into the int and boolean constructor
        // parameters cannot throw.
        return new AgreementPrivacyFragmentArgs(customerId, isSkipToCard);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AgreementPrivacyFragmentArgs)) {
            return false;
        }
        AgreementPrivacyFragmentArgs agreementPrivacyFragmentArgs = (AgreementPrivacyFragmentArgs) obj;
        // Equality compares both fields, the same two that hashCode combines.
        if (this.customerId != agreementPrivacyFragmentArgs.customerId || this.isSkipToCard != agreementPrivacyFragmentArgs.isSkipToCard) {
            return false;
        }
        return true;
    }

    @Override
    public final String toString() {
        return "AgreementPrivacyFragmentArgs(customerId=" + this.customerId + ", isSkipToCard=" + this.isSkipToCard + ")";
    }
}
