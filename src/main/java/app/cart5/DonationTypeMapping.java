/*
 * Builds, once at class load, a table from DonationType ordinal to switch case number: COURIER
 * maps to 1, MANUAL to 2, and any other constant stays 0.
 */
package app.cart5;

import com.renneno.ecommerce.ui.modules.donation.DonationType;

public abstract class DonationTypeMapping {
    // Maps DonationType ordinals to the case indices used by switch statements.
    public static final int[] $SwitchMap$com$renneno$ecommerce$ui$modules$donation$DonationType;

    static {
        int[] is = new int[DonationType.values().length];
        try {
            is[DonationType.COURIER.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        // A separate try per constant means a missing constant leaves only its own slot at 0.
        try {
            is[DonationType.MANUAL.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$renneno$ecommerce$ui$modules$donation$DonationType = is;
    }
}
