/*
 * Fills one int array, indexed by ShippingMethodType ordinal, with case numbers 1 to 8 when the
 * class initializes. Ordinals 0, 1, 2, 6, 4, 8, 9 and 7 get cases 1 through 8 in that order, so
 * ordinal 6 reads 4 and ordinals 3 and 5 read 0.
 */
package app.shipping;

import com.renneno.ecommerce.data.api.enums.ShippingMethodType;

// Lookup table mapping shipping method ordinals to switch case indices.
public abstract class ShippingMethodSwitchMap {
    public static final int[] $SwitchMap$com$renneno$ecommerce$data$api$enums$ShippingMethodType;

    static {
        // The literal indices up to 9 need at least ten enum constants; the catch blocks cover
        // only NoSuchFieldError.
        int[] types = new int[ShippingMethodType.values().length];
        try {
            types[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            types[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            types[2] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            types[6] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            types[4] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            types[8] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            types[9] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            types[7] = 8;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$renneno$ecommerce$data$api$enums$ShippingMethodType = types;
    }
}
