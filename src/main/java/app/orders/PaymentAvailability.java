/*
 * Immutable value holding three repayment flags, with field-by-field equality, a hash that
 * combines all three, and a readable toString.
 */
package app.orders;

import app.ui.avatar.ResourceUtils;


public final class PaymentAvailability {

    public final boolean isRepaymentAvailable;
    public final boolean isRepaymentWithDifferentMethodAvailable;
    public final boolean isPaymentFailed;

    public PaymentAvailability(boolean isRepaymentAvailable, boolean isRepaymentWithDifferentMethodAvailable, boolean isPaymentFailed) {
        this.isRepaymentAvailable = isRepaymentAvailable;
        this.isRepaymentWithDifferentMethodAvailable = isRepaymentWithDifferentMethodAvailable;
        this.isPaymentFailed = isPaymentFailed;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PaymentAvailability)) {
            return false;
        }
        // Fields are compared in declaration order, and the first mismatch returns false.
        if (isRepaymentAvailable != ((PaymentAvailability) other).isRepaymentAvailable) {
            return false;
        }
        if (isRepaymentWithDifferentMethodAvailable != ((PaymentAvailability) other).isRepaymentWithDifferentMethodAvailable) {
            return false;
        }
        return isPaymentFailed == ((PaymentAvailability) other).isPaymentFailed;
    }

    @Override
    public final int hashCode() {
        // Boolean.hashCode gives 1231 for true and 1237 for false, so the first flag contributes
        // 1231 * 31 = 38161 or 1237 * 31 = 38347. hashCombine then mixes in the second flag, and
        // the third flag's hash is added.
        return ((ResourceUtils.hashCombine((Boolean.hashCode(isRepaymentAvailable) * 31), 31, isRepaymentWithDifferentMethodAvailable)) + Boolean.hashCode(isPaymentFailed));
    }

    @Override
    public final String toString() {
        // For example, (true, false, true) prints OrderRepaymentStatus(isRepaymentAvailable=true,
        // isRepaymentWithDifferentMethodAvailable=false, isPaymentFailed=true).
        return "OrderRepaymentStatus(isRepaymentAvailable=" + isRepaymentAvailable + ", isRepaymentWithDifferentMethodAvailable=" + isRepaymentWithDifferentMethodAvailable + ", isPaymentFailed=" + isPaymentFailed + ")";
    }
}
