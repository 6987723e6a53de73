/*
 * Maps each CartFrameCtaType ordinal to a switch case number: OPEN_URL to 1, ADD_TO_CART to 2, any
 * other constant to 0.
 */
package app.cart6;

import com.renneno.ecommerce.data.api.models.CartFrameCtaType;

public abstract class CartFrameCtaTypeSwitchMap {
    public static final int[] $SwitchMap$com$renneno$ecommerce$data$api$models$CartFrameCtaType;

    static
    {
        int[] mapping = new int[CartFrameCtaType.values().length];
        // A NoSuchFieldError, raised if the enum lacks the constant at run time, is ignored, so
        // that slot stays 0.
        try {
            mapping[CartFrameCtaType.OPEN_URL.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[CartFrameCtaType.ADD_TO_CART.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$renneno$ecommerce$data$api$models$CartFrameCtaType = mapping;
    }
}
