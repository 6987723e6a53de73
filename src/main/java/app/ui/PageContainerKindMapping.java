/*
 * Maps each PageContainerKind to a small case number for switch statements: SOLID_BUTTON to 1,
 * OUTLINED_BUTTON to 2, LABEL_BUTTON to 3 and LINK_BUTTON to 4. Every other kind maps to 0.
 */
package app.ui;

import com.renneno.ecommerce.data.api.enums.PageContainerKind;

public abstract class PageContainerKindMapping {
    public static final int[] $SwitchMap$com$renneno$ecommerce$data$api$enums$PageContainerKind;

    static {
        // The array is sized by values().length so that any ordinal is a valid index. Slots left
        // unset stay 0, which selects the default case.
        int[] kinds = new int[PageContainerKind.values().length];
        // a constant missing at runtime is skipped
        try {
            kinds[PageContainerKind.SOLID_BUTTON.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            kinds[PageContainerKind.OUTLINED_BUTTON.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            kinds[PageContainerKind.LABEL_BUTTON.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            kinds[PageContainerKind.LINK_BUTTON.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$renneno$ecommerce$data$api$enums$PageContainerKind = kinds;
    }
}
