/*
 * Maps each AgreementScope ordinal to a case number for switches: PUSH_NOTIFICATIONS 1, NEWSLETTER
 * 2, PARTNERS 3, BLOG_NOTIFICATIONS 4, and any other constant 0.
 */
package app.agreement;

import com.renneno.ecommerce.data.api.models.AgreementScope;

public abstract class AgreementScopeSwitchMap {
    public static final int[] $SwitchMap$com$renneno$ecommerce$data$api$models$AgreementScope;

    static {
        int[] nArray = new int[AgreementScope.values().length];
        // Each lookup has its own catch, so a constant absent at run time leaves only its own slot
        // at 0 instead of failing class initialization.
        try {
            nArray[AgreementScope.PUSH_NOTIFICATIONS.ordinal()] = 1;
        } catch (NoSuchFieldError noSuchFieldError) {}
        try {
            nArray[AgreementScope.NEWSLETTER.ordinal()] = 2;
        } catch (NoSuchFieldError noSuchFieldError) {}
        try {
            nArray[AgreementScope.PARTNERS.ordinal()] = 3;
        } catch (NoSuchFieldError noSuchFieldError) {}
        try {
            nArray[AgreementScope.BLOG_NOTIFICATIONS.ordinal()] = 4;
        } catch (NoSuchFieldError noSuchFieldError) {}
        $SwitchMap$com$renneno$ecommerce$data$api$models$AgreementScope = nArray;
    }
}
