/*
 * Holds the ordinal-to-case table for switching on PageContainerKind: INSTAGRAM_FEED maps to 1,
 * STYLIZATION to 2, and every other kind stays 0.
 */
package app.core;

import com.renneno.ecommerce.data.api.enums.PageContainerKind;

public abstract class PageContainerKindSwitchMap {
    public static final int[] $SwitchMap$com$renneno$ecommerce$data$api$enums$PageContainerKind;

    // Maps each page container kind's ordinal to its switch case number.
    static {
        int[] mapping = new int[PageContainerKind.values().length];
        // Catching NoSuchFieldError leaves a slot at 0 when that constant is missing from the enum
        // at runtime, so class initialization does not fail.
        try {
            mapping[PageContainerKind.INSTAGRAM_FEED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[PageContainerKind.STYLIZATION.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$com$renneno$ecommerce$data$api$enums$PageContainerKind = mapping;
    }
}
