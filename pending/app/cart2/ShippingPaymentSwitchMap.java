/*
 * Fills two int tables once, during class initialization. The tables are indexed by the ordinals
 * of ShippingMethodType and PaymentMethodType, and each is sized to its enum's values array. A
 * lookup reads the entry at an enum constant's ordinal. Any entry never assigned keeps Java's
 * default of 0, which none of the assigned case numbers use.
 */
package app.cart2;

import com.renneno.ecommerce.data.api.enums.PaymentMethodType;
import com.renneno.ecommerce.data.api.enums.ShippingMethodType;

import paymenttype.PaymentMethodTypeCompanion;
import shippingtype.ShippingMethodTypeCompanion;

// Lookup tables that map enum ordinals to switch case numbers.
public abstract class ShippingPaymentSwitchMap {
    public static final int[] $SwitchMap$com$renneno$ecommerce$data$api$enums$ShippingMethodType;
    public static final int[] $SwitchMap$com$renneno$ecommerce$data$api$enums$PaymentMethodType;

    static {
        int[] shippingCases = new int[ShippingMethodType.values().length];
        try {
            ShippingMethodTypeCompanion companion = ShippingMethodType.Companion;
            // Each assignment sits in its own try block, so a NoSuchFieldError raised for one
            // entry still leaves the later entries to be filled.
            shippingCases[0] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            ShippingMethodTypeCompanion companion = ShippingMethodType.Companion;
            shippingCases[1] = 2;
        } catch (NoSuchFieldError ignored) {}
        try {
            ShippingMethodTypeCompanion companion = ShippingMethodType.Companion;
            shippingCases[2] = 3;
        } catch (NoSuchFieldError ignored) {}
        try {
            ShippingMethodTypeCompanion companion = ShippingMethodType.Companion;
            // Ordinals 0, 1 and 2 map to 1, 2 and 3, and ordinal 4 maps to 4. Ordinal 3 is skipped
            // and reads 0.
            shippingCases[4] = 4;
        } catch (NoSuchFieldError ignored) {}
        try {
            ShippingMethodTypeCompanion companion = ShippingMethodType.Companion;
            // Ordinal 6 maps to 5, and ordinal 5 is skipped, so it also reads 0.
            shippingCases[6] = 5;
        } catch (NoSuchFieldError ignored) {}
        try {
            ShippingMethodTypeCompanion companion = ShippingMethodType.Companion;
            shippingCases[7] = 6;
        } catch (NoSuchFieldError ignored) {}
        try {
            ShippingMethodTypeCompanion companion = ShippingMethodType.Companion;
            shippingCases[8] = 7;
        } catch (NoSuchFieldError ignored) {}
        try {
            ShippingMethodTypeCompanion companion = ShippingMethodType.Companion;
            // Ordinal 9 maps to 8, the highest case number in this table.
            shippingCases[9] = 8;
        } catch (NoSuchFieldError ignored) {}
        $SwitchMap$com$renneno$ecommerce$data$api$enums$ShippingMethodType = shippingCases;
        int[] paymentCases = new int[PaymentMethodType.values().length];
        try {
            PaymentMethodTypeCompanion companion = PaymentMethodType.Companion;
            // Only ordinal 4 gets a case number, 1; every other PaymentMethodType ordinal reads 0.
            paymentCases[4] = 1;
        } catch (NoSuchFieldError ignored) {}
        $SwitchMap$com$renneno$ecommerce$data$api$enums$PaymentMethodType = paymentCases;
    }
}
