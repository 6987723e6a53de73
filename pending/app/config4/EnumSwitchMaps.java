/*
 * Builds four int arrays once, when the class initializes, each indexed by one enum's ordinal and
 * holding a small case number; every constant not listed reads 0. Each array is filled inside its
 * own try blocks and only then stored in its static field.
 */
package app.config4;

import com.renneno.ecommerce.data.api.enums.RegulationKind;
import com.renneno.ecommerce.ui.modules.account.coupons.CouponType;
import com.renneno.ecommerce.ui.modules.deliverypoints.DeliveryPointKind;
import com.renneno.ecommerce.ui.modules.survey.result.SurveyResultType;

// Lookup tables mapping enum ordinals to switch case indices.
public abstract class EnumSwitchMaps {
    public static final int[] $SwitchMap$com$renneno$ecommerce$ui$modules$deliverypoints$DeliveryPointKind;
    public static final int[] $SwitchMap$com$renneno$ecommerce$data$api$enums$RegulationKind;
    public static final int[] $SwitchMap$com$renneno$ecommerce$ui$modules$account$coupons$CouponType;
    public static final int[] $SwitchMap$com$renneno$ecommerce$ui$modules$survey$result$SurveyResultType;

    static {
        // Sized to the enum's constant count so every ordinal is in range; Java zero-fills it, so
        // 0 means no listed case.
        int[] deliveryPointKinds = new int[DeliveryPointKind.values().length];
        try {
            // If the constant is missing from the enum at run time, the NoSuchFieldError is
            // swallowed and the slot stays 0 instead of failing class initialization.
            deliveryPointKinds[DeliveryPointKind.INPOST.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$renneno$ecommerce$ui$modules$deliverypoints$DeliveryPointKind = deliveryPointKinds;
        int[] regulationKinds = new int[RegulationKind.values().length];
        try {
            regulationKinds[RegulationKind.PROMOTION.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$renneno$ecommerce$data$api$enums$RegulationKind = regulationKinds;
        int[] couponTypes = new int[CouponType.values().length];
        try {
            couponTypes[CouponType.ONLINE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$renneno$ecommerce$ui$modules$account$coupons$CouponType = couponTypes;
        int[] surveyResultTypes = new int[SurveyResultType.values().length];
        try {
            surveyResultTypes[SurveyResultType.WAIT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        // WAIT maps to 1 and ENDED to 2; the separate try blocks mean a missing WAIT still lets
        // ENDED be set.
        try {
            surveyResultTypes[SurveyResultType.ENDED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$renneno$ecommerce$ui$modules$survey$result$SurveyResultType = surveyResultTypes;
    }
}
