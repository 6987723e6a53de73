/*
 * Packs the arguments of one of three composable calls into a single Function2 so they can be
 * passed around as one object. Each constructor fixes kind and fills six shared Object slots plus
 * a modifier. invoke casts the slots back to their types and forwards them, together with the
 * Composer it receives as its first argument. Kind 0 calls CardTemplateList, kind 1 calls a
 * material3 composable, and any other kind calls DeliveryPointsMap.
 */
package app.loyalty.ui;

import app.compose.layout.Slot;
import app.compose.runtime.Composer;
import app.compose.runtime.ComposerUtils;
import app.compose.ui.Modifier;
import app.lazy.ListState;
import app.material.LayoutItems;
import app.material.PaymentMethod2;
import app.material.StockStatusMapping;
import app.search.SearchState;

import com.renneno.ecommerce.ui.modules.account.loyalty.cardpersonalization.LoyaltyCardPersonalizationScreenKt;
import com.renneno.ecommerce.ui.modules.account.loyalty.composables.LoyaltyCardTemplateUiModel;
import com.renneno.ecommerce.ui.modules.deliverypoints.DeliveryPointKind;
import com.renneno.ecommerce.ui.modules.deliverypoints.composables.DeliveryPointsMapKt;

import java.util.List;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class LoyaltyComposeLambda implements Function2 {
    /**
     * Set only by the constructors, to 0, 1 or 2; it selects the branch in invoke.
     */
    public final int kind;
    /**
     * The meaning of each slot depends on kind. For example, fourth holds a
     * LoyaltyCardTemplateUiModel for kind 0, a Function2 for kind 1 and a Function0 for kind 2.
     */
    public final Object sixth;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    /**
     * Typed as Function because it holds a Function1 for kinds 0 and 2 but a Function2 for kind 1.
     */
    public final Function fifth;
    public final Modifier modifier;

    /**
     * Arguments do not map to slots in order: function1 goes to fifth, function0 to fourth and
     * function12 to sixth. The default branch of invoke reads them back with the same mapping, so
     * any change must be made on both sides.
     */
    public LoyaltyComposeLambda(SearchState search, List list, DeliveryPointKind deliveryPointKind, Function1 function1, Function0 function0, Function1 function12, Modifier modifier, int i) {
        this.kind = 2;
        this.first = search;
        this.second = list;
        this.third = deliveryPointKind;
        this.fifth = function1;
        this.fourth = function0;
        this.sixth = function12;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // If a slot's contents do not match the stored kind, the casts below throw
        // ClassCastException.
        switch (this.kind) {
            case 0:
                ListState listState = (ListState) this.first;
                List<LoyaltyCardTemplateUiModel> list = (List) this.second;
                String str = (String) this.third;
                LoyaltyCardTemplateUiModel loyaltyCardTemplateUiModel = (LoyaltyCardTemplateUiModel) this.fourth;
                Function1 function1 = (Function1) this.fifth;
                Function1 function12 = (Function1) this.sixth;
                Modifier modifier = this.modifier;
                Composer composer = (Composer) obj;
                // The changed mask comes from a fixed constant, not from stored state, so every
                // call for a given kind passes the same flags: 1 here and 1572865 for the other
                // two kinds.
                int i11 = ComposerUtils.updateChangedFlags(1);
                LoyaltyCardPersonalizationScreenKt.CardTemplateList(listState, list, str, loyaltyCardTemplateUiModel, function1, function12, modifier, composer, i11);
                return Unit.INSTANCE;
            case 1:
                StockStatusMapping stockStatusMapping = (StockStatusMapping) this.first;
                Modifier modifier2 = this.modifier;
                LayoutItems o5ComparableItem = (LayoutItems) this.second;
                PaymentMethod2 paymentMethod2 = (PaymentMethod2) this.third;
                Function2 function2 = (Function2) this.fourth;
                Function2 function22 = (Function2) this.fifth;
                Slot slot = (Slot) this.sixth;
                Composer composer2 = (Composer) obj;
                int i12 = ComposerUtils.updateChangedFlags(1572865);
                // The seven slots are passed in the same order the kind 1 constructor filled them.
                androidx.compose.material3.f_2.b(stockStatusMapping, modifier2, o5ComparableItem, paymentMethod2, function2, function22, slot, composer2, i12);
                return Unit.INSTANCE;
            default:
                SearchState search2 = (SearchState) this.first;
                List vmItems = (List) this.second;
                DeliveryPointKind activeFilter = (DeliveryPointKind) this.third;
                Function1 onDeliveryPointKindSelected = (Function1) this.fifth;
                Function0 onChooseDeliveryCenter = (Function0) this.fourth;
                Function1 onDeliveryPointSelected = (Function1) this.sixth;
                Modifier modifier3 = this.modifier;
                Composer composer3 = (Composer) obj;
                int i13 = ComposerUtils.updateChangedFlags(1572865);
                DeliveryPointsMapKt.DeliveryPointsMap(search2, vmItems, activeFilter, onDeliveryPointKindSelected, onChooseDeliveryCenter, onDeliveryPointSelected, modifier3, composer3, i13);
                return Unit.INSTANCE;
        }
    }

    /**
     * Kind 1: arguments fill the slots in order, except modifier, which goes to its own field.
     */
    public LoyaltyComposeLambda(StockStatusMapping stockStatusMapping, Modifier modifier, LayoutItems o5ComparableItem, PaymentMethod2 paymentMethod2, Function2 function2, Function2 function22, Slot slot, int i) {
        this.kind = 1;
        this.first = stockStatusMapping;
        this.modifier = modifier;
        this.second = o5ComparableItem;
        this.third = paymentMethod2;
        this.fourth = function2;
        this.fifth = function22;
        this.sixth = slot;
    }

    /**
     * Kind 0: the arguments fill first through sixth in order, and modifier goes to its own field.
     */
    public LoyaltyComposeLambda(ListState listState, List list, String str, LoyaltyCardTemplateUiModel loyaltyCardTemplateUiModel, Function1 function1, Function1 function12, Modifier modifier, int i) {
        this.kind = 0;
        this.first = listState;
        this.second = list;
        this.third = str;
        this.fourth = loyaltyCardTemplateUiModel;
        this.fifth = function1;
        this.sixth = function12;
        this.modifier = modifier;
    }



}
