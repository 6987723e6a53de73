/*
 * Packs the arguments of one of thirteen composable calls into a single Function2 object, so the
 * call can be replayed later with a given Composer. Each constructor stores its arguments in the
 * same four untyped slots, the onClick slot and a boolean, and fixes an id. invoke switches on
 * that id, casts the slots back to the types that constructor stored, and calls the matching
 * composable with the Composer as its first argument. What a slot means depends on the id, so a
 * constructor and its switch branch must change together. Ids 0 to 11 each have their own branch;
 * id 12 goes to the default branch, which builds a pair of text buttons inline.
 */
package app.deliverypoints;

import app.ui.ProductActionsContent;

import androidx.compose.material3.ButtonColors;
import androidx.compose.material3.ButtonKt;

import androidx.compose.runtime.internal.ComposableLambda;

import com.renneno.ecommerce.data.api.models.Product;
import com.renneno.ecommerce.ui.modules.account.coupons.CouponGroupType;
import com.renneno.ecommerce.ui.modules.account.loyalty.cardpersonalization.LoyaltyCardPersonalizationScreenKt;
import com.renneno.ecommerce.ui.modules.account.loyalty.cardpreview.LoyaltyCardPreviewScreenKt;
import com.renneno.ecommerce.ui.modules.account.loyalty.composables.LoyaltyCardTemplateUiModel;
import com.renneno.ecommerce.ui.modules.account.loyalty.info.LoyaltyInfoComposablesKt;
import com.renneno.ecommerce.ui.modules.account.coupons.list.CouponListScreenKt;
import com.renneno.ecommerce.ui.modules.account.settings.agreementsettings.AgreementSettingsScreenKt;
import com.renneno.ecommerce.ui.modules.availabilityV2.ProductAvailabilityScreenKtKt;
import com.renneno.ecommerce.ui.modules.deliverypoints.DeliveryPointKind;
import com.renneno.ecommerce.ui.modules.deliverypoints.DeliveryPointUiModel;
import com.renneno.ecommerce.ui.modules.deliverypoints.map.DeliveryPointsMapScreenKt;
import com.renneno.ecommerce.ui.modules.passreset.PassResetFragmentKt;
import com.renneno.ecommerce.ui.modules.product.card.stores.map.ProductStoresMapKtKt;

import app.wrappers.ProductClickAction;

import app.flow.AddToCartLambda;

import app.ui.model.EmptyActionHandler;

import app.util.FornalSwitchComposablesKt;


import java.util.Collection;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import androidx.compose.ui.Modifier;

import androidx.compose.ui.graphics.Shape;

import androidx.compose.runtime.Composer;
import app.compose.ComposeCompiled;
import androidx.compose.runtime.MutableState;

import androidx.compose.foundation.layout.PaddingValues;
import app.compose.ComposeUnits;

public final class ScreenContentLambda implements Function2 {
    /**
     * Picks the branch in invoke. Each constructor sets one fixed value: the twelve with a changed
     * parameter use 0 to 11, and the Product constructor uses 12, which only the default branch
     * reads.
     */
    public final int id;
    /**
     * argE, argV, argW and argY are untyped slots: one id stores a String where another stores a
     * Function1. Each cast in invoke must match exactly what the matching constructor stored, or a
     * ClassCastException follows.
     */
    public final Object argE;
    public final Object argV;
    public final Object argW;
    public final Object argY;
    /**
     * The one slot with a fixed type: every constructor's boolean lands here, and every branch
     * passes it on.
     */
    public final boolean flag;
    /**
     * Its type varies despite the name: a Function0 for most ids, a Function1 for id 1 and a
     * MutableState for id 12.
     */
    public final Object onClick;

    /**
     * Id 9 layout. The trailing changed value is not stored, and invoke supplies a fixed constant
     * instead; this holds for every constructor that takes changed.
     */
    public ScreenContentLambda(String str, Integer num, boolean z, Function1 function1, Function1 function12, Function0 function0, int changed) {
        this.id = 9;
        this.argE = str;
        this.argV = num;
        this.flag = z;
        this.argW = function1;
        this.argY = function12;
        this.onClick = function0;
    }

    /**
     * Id 0 puts the delivery-point model and kind in argV and argW, and the two callbacks in
     * onClick then argY, the order in which branch 0 passes them to the bottom-sheet composable.
     */
    public ScreenContentLambda(DeliveryPointUiModel deliveryPointUiModel, DeliveryPointKind deliveryPointKind, String str, boolean z, Function0 function0, Function0 function02, int changed) {
        this.id = 0;
        this.argV = deliveryPointUiModel;
        this.argW = deliveryPointKind;
        this.argE = str;
        this.flag = z;
        this.onClick = function0;
        this.argY = function02;
    }

    /**
     * Id 1 keeps the Function3 in argY and the second Function1 in onClick, so branch 1 casts
     * onClick to Function1.
     */
    public ScreenContentLambda(String str, String str2, boolean z, Function1 function1, Function1 function12, Function3 appColorScheme, int changed) {
        this.id = 1;
        this.argE = str;
        this.argV = str2;
        this.flag = z;
        this.argW = function1;
        this.onClick = function12;
        this.argY = appColorScheme;
    }

    public ScreenContentLambda(String str, Function1 function1, boolean z, Function0 function0, Function0 function02, Function0 function03, int changed) {
        this.id = 2;
        this.argE = str;
        this.argV = function1;
        this.flag = z;
        this.onClick = function0;
        this.argY = function02;
        this.argW = function03;
    }

    /**
     * Id 4 puts its five Function0 callbacks in onClick, argY, argV, argW and argE, and branch 4
     * reads them back in that same order.
     */
    public ScreenContentLambda(Function0 function0, Function0 function02, Function0 function03, Function0 function04, Function0 function05, boolean z, int changed) {
        this.id = 4;
        this.onClick = function0;
        this.argY = function02;
        this.argV = function03;
        this.argW = function04;
        this.argE = function05;
        this.flag = z;
    }

    public ScreenContentLambda(Function1 function1, Function1 function12, Function0 function0, String str, String str2, boolean z, int changed) {
        this.id = 10;
        this.argV = function1;
        this.argW = function12;
        this.onClick = function0;
        this.argE = str;
        this.argY = str2;
        this.flag = z;
    }

    /**
     * Id 6 stores three strings in argE, argV and argW and the Modifier in argY.
     */
    public ScreenContentLambda(String str, String str2, String str3, boolean z, Function0 function0, Modifier modifier, int changed) {
        this.id = 6;
        this.argE = str;
        this.argV = str2;
        this.argW = str3;
        this.flag = z;
        this.onClick = function0;
        this.argY = modifier;
    }

    /**
     * Id 11 stores the two Function1 callbacks in argE and argY, leaving the map and group type in
     * argV and argW.
     */
    public ScreenContentLambda(Map map, CouponGroupType couponGroupType, boolean z, Function1 function1, Function1 function12, Function0 function0, int changed) {
        this.id = 11;
        this.argV = map;
        this.argW = couponGroupType;
        this.flag = z;
        this.argE = function1;
        this.argY = function12;
        this.onClick = function0;
    }

    /**
     * Id 12 takes no changed parameter because its branch reads the changed bits from invoke's
     * second argument. The second MutableState goes into onClick.
     */
    public ScreenContentLambda(MutableState mutableState, Function2 function2, Product product, MutableState mutableState2, boolean z, Function1 function1) {
        this.id = 12;
        this.argV = mutableState;
        this.argW = function2;
        this.argE = product;
        this.onClick = mutableState2;
        this.flag = z;
        this.argY = function1;
    }

    public ScreenContentLambda(LoyaltyCardTemplateUiModel loyaltyCardTemplateUiModel, String str, String str2, boolean z, Function0 function0, Function1 function1, int changed) {
        this.id = 3;
        this.argV = loyaltyCardTemplateUiModel;
        this.argE = str;
        this.argW = str2;
        this.flag = z;
        this.onClick = function0;
        this.argY = function1;
    }

    /**
     * Id 8 puts the Shape in argW and the ButtonColors in argE; branch 8 casts the content lambda
     * in argY to Function3 for Button.
     */
    public ScreenContentLambda(Function0 function0, Modifier modifier, boolean z, Shape shapeSpec, ButtonColors infoCard, ComposableLambda composableLambda, int changed) {
        this.id = 8;
        this.onClick = function0;
        this.argV = modifier;
        this.flag = z;
        this.argW = shapeSpec;
        this.argE = infoCard;
        this.argY = composableLambda;
    }

    public ScreenContentLambda(boolean z, String str, String str2, Integer num, Function1 function1, Function0 function0, int changed) {
        this.id = 5;
        this.flag = z;
        this.argE = str;
        this.argV = str2;
        this.argW = num;
        this.argY = function1;
        this.onClick = function0;
    }

    /**
     * Id 7 keeps the content lambda in argV and the PaddingValues in argY, the reverse of id 8's
     * layout for the shared slots.
     */
    public ScreenContentLambda(ComposableLambda composableLambda, Function0 function0, Modifier modifier, boolean z, ButtonColors buttonColors, PaddingValues paddingValues, int changed) {
        this.id = 7;
        this.argV = composableLambda;
        this.onClick = function0;
        this.argW = modifier;
        this.flag = z;
        this.argE = buttonColors;
        this.argY = paddingValues;
    }

    /**
     * obj is always treated as the Composer. obj2 is ignored by branches 0 to 11 and read only by
     * the default branch, as the changed bitmask.
     */
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.id) {
            case 0:
                Composer composer = (Composer) obj;
                DeliveryPointUiModel deliveryPointUiModel = (DeliveryPointUiModel) this.argV;
                DeliveryPointKind deliveryPointKind = (DeliveryPointKind) this.argW;
                String str = (String) this.argE;
                boolean z = this.flag;
                Function0 function0 = (Function0) this.onClick;
                Function0 function02 = (Function0) this.argY;
                // Branches 0 to 11 pass a fixed constant through updateChangedFlags rather than a
                // value from the caller, so for a given id the composable always gets the same
                // changed value.
                int i = ComposeCompiled.updateChangedFlags(1);
                DeliveryPointsMapScreenKt.DeliveryPointDetailsBottomSheetContent(deliveryPointUiModel, deliveryPointKind, str, z, function0, function02, composer, i);
                break;
            case 1:
                Composer composer2 = (Composer) obj;
                String str2 = (String) this.argE;
                String str3 = (String) this.argV;
                boolean z2 = this.flag;
                Function1 function1 = (Function1) this.argW;
                Function1 function12 = (Function1) this.onClick;
                Function3 appColorScheme = (Function3) this.argY;
                // Branch 1 differs from most branches in its constant, and it is the only branch
                // that hands a Function3 to a screen composable.
                int i2 = ComposeCompiled.updateChangedFlags(196609);
                AgreementSettingsScreenKt.AgreementItem(str2, str3, z2, function1, function12, appColorScheme, composer2, i2);
                break;
            case 2:
                Composer composer3 = (Composer) obj;
                String str4 = (String) this.argE;
                Function1 function13 = (Function1) this.argV;
                boolean z3 = this.flag;
                Function0 function03 = (Function0) this.onClick;
                Function0 function04 = (Function0) this.argY;
                Function0 function05 = (Function0) this.argW;
                int i3 = ComposeCompiled.updateChangedFlags(1);
                ProductStoresMapKtKt.SearchTopBar(str4, function13, z3, function03, function04, function05, composer3, i3);
                break;
            case 3:
                Composer composer4 = (Composer) obj;
                LoyaltyCardTemplateUiModel loyaltyCardTemplateUiModel = (LoyaltyCardTemplateUiModel) this.argV;
                String str5 = (String) this.argE;
                String str6 = (String) this.argW;
                boolean z4 = this.flag;
                Function0 function06 = (Function0) this.onClick;
                Function1 function14 = (Function1) this.argY;
                int i4 = ComposeCompiled.updateChangedFlags(1);
                LoyaltyCardPersonalizationScreenKt.LoyaltyCardTemplate(loyaltyCardTemplateUiModel, str5, str6, z4, function06, function14, composer4, i4);
                break;
            case 4:
                Composer composer5 = (Composer) obj;
                Function0 function07 = (Function0) this.onClick;
                Function0 function08 = (Function0) this.argY;
                Function0 function09 = (Function0) this.argV;
                Function0 function010 = (Function0) this.argW;
                Function0 function011 = (Function0) this.argE;
                boolean z5 = this.flag;
                int i5 = ComposeCompiled.updateChangedFlags(1);
                LoyaltyCardPreviewScreenKt.UsefulStoreSection(function07, function08, function09, function010, function011, z5, composer5, i5);
                break;
            case 5:
                Composer composer6 = (Composer) obj;
                boolean z6 = this.flag;
                String str7 = (String) this.argE;
                String str8 = (String) this.argV;
                Integer num = (Integer) this.argW;
                Function1 function15 = (Function1) this.argY;
                Function0 function012 = (Function0) this.onClick;
                int i6 = ComposeCompiled.updateChangedFlags(1);
                PassResetFragmentKt.PassResetForm(z6, str7, str8, num, function15, function012, composer6, i6);
                break;
            case 6:
                Composer composer7 = (Composer) obj;
                String str9 = (String) this.argE;
                String str10 = (String) this.argV;
                String str11 = (String) this.argW;
                boolean z7 = this.flag;
                Function0 function013 = (Function0) this.onClick;
                Modifier modifier = (Modifier) this.argY;
                int i7 = ComposeCompiled.updateChangedFlags(1);
                LoyaltyInfoComposablesKt.LoyaltyInfoTiers(str9, str10, str11, z7, function013, modifier, composer7, i7);
                break;
            case 7:
                Composer composer8 = (Composer) obj;
                ComposableLambda composableLambda = (ComposableLambda) this.argV;
                Function0 function014 = (Function0) this.onClick;
                Modifier modifier2 = (Modifier) this.argW;
                boolean z8 = this.flag;
                ButtonColors buttonColors = (ButtonColors) this.argE;
                PaddingValues paddingValues = (PaddingValues) this.argY;
                int i8 = ComposeCompiled.updateChangedFlags(7);
                // Arguments follow Material3 Button's parameter order. Shape, elevation, border
                // and interaction source are passed as null, so Button uses its own defaults for
                // those; the colors and content padding come from the slots.
                ButtonKt.Button(function014, modifier2, z8, null, buttonColors, null, null, paddingValues, null, (Function3) composableLambda, composer8, i8, 360);
                break;
            case 8:
                Composer composer9 = (Composer) obj;
                Function0 function015 = (Function0) this.onClick;
                Modifier modifier3 = (Modifier) this.argV;
                boolean z9 = this.flag;
                Shape shapeSpec = (Shape) this.argW;
                ButtonColors infoCard = (ButtonColors) this.argE;
                ComposableLambda composableLambda2 = (ComposableLambda) this.argY;
                int i9 = ComposeCompiled.updateChangedFlags(1572865);
                // Unlike branch 7, this call supplies a shape and leaves the content padding null,
                // so Button's default padding applies.
                ButtonKt.Button(function015, modifier3, z9, shapeSpec, infoCard, null, null, null, null, (Function3) composableLambda2, composer9, i9, 480);
                break;
            case 9:
                Composer composer10 = (Composer) obj;
                String str12 = (String) this.argE;
                Integer num2 = (Integer) this.argV;
                boolean z10 = this.flag;
                Function1 function16 = (Function1) this.argW;
                Function1 function17 = (Function1) this.argY;
                Function0 function018 = (Function0) this.onClick;
                int i10 = ComposeCompiled.updateChangedFlags(1);
                ProductAvailabilityScreenKtKt.EmailNotifyField(str12, num2, z10, function16, function17, function018, composer10, i10);
                break;
            case 10:
                Composer composer11 = (Composer) obj;
                Function1 function19 = (Function1) this.argV;
                Function1 function110 = (Function1) this.argW;
                boolean z11 = this.flag;
                Function0 function019 = (Function0) this.onClick;
                String str13 = (String) this.argE;
                String str14 = (String) this.argY;
                int i11 = ComposeCompiled.updateChangedFlags(1);
                FornalSwitchComposablesKt.LinkedFornalSection(function19, function110, function019, str13, str14, z11, composer11, i11);
                break;
            case 11:
                Composer composer12 = (Composer) obj;
                Map map = (Map) this.argV;
                CouponGroupType couponGroupType = (CouponGroupType) this.argW;
                boolean z12 = this.flag;
                Function1 function111 = (Function1) this.argE;
                Function1 function112 = (Function1) this.argY;
                Function0 function020 = (Function0) this.onClick;
                int i12 = ComposeCompiled.updateChangedFlags(1);
                CouponListScreenKt.GroupTabsWithPager(map, couponGroupType, z12, function111, function112, function020, composer12, i12);
                break;
            // Reached by id 12, and by any id not listed above.
            default:
                Composer composer13 = (Composer) obj;
                // The second argument is the caller's changed bitmask, unboxed from Integer; a
                // null here would throw NullPointerException.
                int iIntValue13 = (Integer) obj2;
                MutableState mutableState = (MutableState) this.argV;
                Function2 function21 = (Function2) this.argW;
                Product product = (Product) this.argE;
                MutableState mutableState2 = (MutableState) this.onClick;
                boolean z13 = this.flag;
                Function1 function113 = (Function1) this.argY;
                // Runs the body unless the low two bits equal 2 and the composer permits skipping.
                // For example, changed 2 gives 2 & 3 = 2, so the first argument is false and the
                // group may be skipped; changed 1 gives 1, so the body runs.
                if (composer13.shouldExecute((iIntValue13 & 3) != 2, iIntValue13 & 1)) {
                    // The non-short-circuit | makes changed() run for all four inputs, so each one
                    // is recorded for the comparison on the next recomposition.
                    boolean zChanged = composer13.changed(mutableState) | composer13.changed(function21) | composer13.changedInstance(product) | composer13.changed(mutableState2);
                    Object rememberedValue = composer13.rememberedValue();
                    Object empty = ComposeCompiled.empty();
                    // A new AddToCartLambda is built only when nothing is remembered yet or an
                    // input differs, so recompositions with the same inputs reuse the stored
                    // instance.
                    if (zChanged || rememberedValue == empty) {
                        rememberedValue = new AddToCartLambda(function21, product, mutableState, mutableState2, 6);
                        composer13.updateRememberedValue(rememberedValue);
                    }
                    Function0 function022 = (Function0) rememberedValue;
                    Modifier.Companion companion2 = Modifier.Companion;
                    // The first button always renders with 32 padding. Its label content is
                    // remembered through rememberLambda around a ProductActionsContent bound to
                    // the first MutableState.
                    ButtonKt.TextButton(function022, ComposeUnits.padding(companion2, 32), false, null, null, null, null, null, null, (Function3) ComposeCompiled.rememberLambda(1795540364, new ProductActionsContent(mutableState, 7), composer13), composer13, 805306416, 508);
                    // The second button shows when the flag is set, or when the product has variants and is not expanded.
                    Collection collection;
                    // Example: flag false with two variants and isExpanded false takes the else
                    // branch and shows the button. Flag false with a null or empty list, or with
                    // isExpanded true, takes this branch.
                    if (!z13 && ((collection = product.getVariants()) == null || collection.isEmpty() || product.isExpanded())) {
                        // This branch opens an empty group so that exactly one group is open when
                        // endReplaceableGroup runs below. The two keys let the composer tell the
                        // branches apart when the condition flips between recompositions.
                        composer13.startReplaceableGroup(130633880);
                    } else {
                        composer13.startReplaceableGroup(137490615);
                        // ProductClickAction is remembered the same way as the add action, keyed
                        // on the callback and the product.
                        boolean zChanged2 = composer13.changed(function113) | composer13.changedInstance(product);
                        Object rememberedValue2 = composer13.rememberedValue();
                        if (zChanged2 || rememberedValue2 == empty) {
                            rememberedValue2 = new ProductClickAction(function113, product, 3);
                            composer13.updateRememberedValue(rememberedValue2);
                        }
                        ButtonKt.TextButton((Function0) rememberedValue2, ComposeUnits.padding(companion2, 32), false, null, null, null, null, null, null, EmptyActionHandler.INSTANCE, composer13, 805306416, 508);
                    }
                    composer13.endReplaceableGroup();
                } else {
                    // When skipped, the composer keeps what the previous composition emitted for
                    // this group.
                    composer13.skipToGroupEnd();
                }
                break;
        }
        // Every branch ends here and returns Unit.
        return Unit.INSTANCE;
    }
}
