/*
 * Defers one of two composables that share two booleans and two callbacks behind a Function2. The
 * first constructor sets variant 0 and stores a LoyaltyLevel as payload for
 * AccountComponents.loyaltyLevelActions. The second sets variant 1 and stores a third callback as
 * payload for GenericErrorContent.show. invoke casts the payload back according to the variant.
 */
package app.compose.lambdas;

import com.renneno.ecommerce.ui.modules.account.loyalty.LoyaltyLevel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import app.error.generic.GenericErrorContent;

import runtime.Composer;
import runtime.ComposerUtils;

public final class LoyaltyLevelLambda2 implements Function2 {
    public final int variant;
    /**
     * Holds a LoyaltyLevel in variant 0 and a Function0 in variant 1; a mismatch makes invoke
     * throw ClassCastException.
     */
    public final Object payload;
    public final boolean isCurrent;
    public final boolean isNext;
    public final Function0 onOpen;
    public final Function0 onClose;
    public final int changed;

    public LoyaltyLevelLambda2(LoyaltyLevel loyaltyLevel, boolean z, boolean z2, Function0 function0, Function0 function02, int i) {
        this.variant = 0;
        this.payload = loyaltyLevel;
        this.isCurrent = z;
        this.isNext = z2;
        this.onOpen = function0;
        this.onClose = function02;
        this.changed = i;
    }

    /**
     * The third Function0 becomes the payload and is passed last among the callbacks to
     * GenericErrorContent.show.
     */
    public LoyaltyLevelLambda2(boolean z, boolean z2, Function0 function0, Function0 function02, Function0 function03, int i) {
        this.variant = 1;
        this.isCurrent = z;
        this.isNext = z2;
        this.onOpen = function0;
        this.onClose = function02;
        this.payload = function03;
        this.changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                LoyaltyLevel loyaltyLevel = (LoyaltyLevel) this.payload;
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // Both branches set the lowest bit of the stored flags before updateChangedFlags,
                // so stored flags of 0 become 1.
                AccountComponents.loyaltyLevelActions(loyaltyLevel, this.isCurrent, this.isNext, this.onOpen, this.onClose, composer, ComposerUtils.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            default:
                Function0 function0 = (Function0) this.payload;
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                GenericErrorContent.show(this.isCurrent, this.isNext, this.onOpen, this.onClose, function0, composer2, ComposerUtils.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
        }
    }
}
