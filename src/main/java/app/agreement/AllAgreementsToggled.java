/*
 * Toggle state carrying a single isChecked flag. It is compared and hashed by that flag alone, so
 * two instances with the same value are equal.
 */
package app.agreement;

import app.parcel.lists.StringBuilderUtils;

public final class AllAgreementsToggled implements AgreementToggleState {
    public final boolean isChecked;

    public AllAgreementsToggled(boolean isChecked) {
        this.isChecked = isChecked;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof AllAgreementsToggled)) {
            return false;
        }
        AllAgreementsToggled allAgreementsToggled = (AllAgreementsToggled)object;
        return this.isChecked == allAgreementsToggled.isChecked;
    }

    @Override
    public final int hashCode() {
        // Boolean.hashCode yields 1231 for true and 1237 for false, matching the equality rule.
        return Boolean.hashCode(this.isChecked);
    }

    @Override
    public final String toString() {
        return StringBuilderUtils.concatWithBoolean("AllAgreementsToggled(isChecked=", ")", this.isChecked);
    }
}
