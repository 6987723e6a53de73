/*
 * Bundles the arguments for one of three composables and renders it when invoked with a Composer
 * and a number. Each constructor fixes the mode and stores its arguments in shared Object slots.
 * invoke switches on the mode, casts each slot back to the type its constructor put there, and
 * forwards everything to the add-to-cart button, the coupon groups list or the availability
 * content. A slot's type therefore depends on which constructor ran.
 */
package app.callbacks;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import com.renneno.ecommerce.ui.modules.account.coupons.groups.CouponGroupsComposables;
import com.renneno.ecommerce.ui.modules.availabilityV2.AvailabilityComposables;

import app.navigation.PersonalizationUiModel;

import r5.Composer;
import r5.ComposerUtils;

public final class ModeCallback
implements Function2 {
    /**
     * Set only by the constructors to 0, 1 or 2, it decides both how the Object slots are cast and
     * which composable invoke calls.
     */
    public final int mode;
    /**
     * first, second, secondaryAction and last hold different types per mode. For example, first is
     * a String in modes 0 and 2 but a Function1 in mode 1.
     */
    public final Object first;
    public final Object second;
    public final boolean firstFlag;
    public final boolean secondFlag;
    public final Function0 primaryAction;
    public final Object secondaryAction;
    public final Object last;

    /**
     * Mode 2: the string and Integer go to first and second, and the two Function1 listeners go to
     * secondaryAction and last.
     */
    public ModeCallback(String string2, Integer integer, boolean firstFlag, boolean secondFlag, Function0 primaryAction, Function1 function1, Function1 function12, int n) {
        this.mode = 2;
        this.first = string2;
        this.second = integer;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
        this.primaryAction = primaryAction;
        this.secondaryAction = function1;
        this.last = function12;
    }

    /**
     * Mode 0: the PersonalizationUiModel lands in second even though it is the fourth parameter.
     */
    public ModeCallback(String string2, boolean firstFlag, boolean secondFlag, PersonalizationUiModel personalizationUiModel, Function0 primaryAction, Function0 function02, Function0 function03, int n) {
        this.mode = 0;
        this.first = string2;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
        this.second = personalizationUiModel;
        this.primaryAction = primaryAction;
        this.secondaryAction = function02;
        this.last = function03;
    }

    /**
     * Mode 1: the two Function1 values go to first and second, and the List goes to last.
     */
    public ModeCallback(Function1 function1, Function1 function12, Function0 primaryAction, Function0 function02, List list, boolean firstFlag, boolean secondFlag, int n) {
        this.mode = 1;
        this.first = function1;
        this.second = function12;
        this.primaryAction = primaryAction;
        this.secondaryAction = function02;
        this.last = list;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        switch (this.mode) {
            case 0: {
                String string2 = (String)this.first;
                PersonalizationUiModel personalizationUiModel = (PersonalizationUiModel)this.second;
                Function0 function0 = (Function0)this.secondaryAction;
                Function0 function02 = (Function0)this.last;
                Composer composer = (Composer)object;
                ((Number)object2).intValue();
                int changed = ComposerUtils.updateChangedFlags(1);
                ProductComponents.AddToCartButton(string2, this.firstFlag, this.secondFlag, personalizationUiModel, this.primaryAction, function0, function02, composer, changed);
                return Unit.INSTANCE;
            }
            case 1: {
                Function1 function1 = (Function1)this.first;
                Function1 function12 = (Function1)this.second;
                Function0 function0 = (Function0)this.secondaryAction;
                List list = (List)this.last;
                Composer composer = (Composer)object;
                ((Number)object2).intValue();
                int changed = ComposerUtils.updateChangedFlags(1);
                CouponGroupsComposables.CouponGroupsList(function1, function12, this.primaryAction, function0, list, this.firstFlag, this.secondFlag, composer, changed);
                return Unit.INSTANCE;
            }
            // Any mode other than 0 and 1 reaches here; of the constructors, only the first sets
            // such a mode, namely 2.
            default: {
                String string2 = (String)this.first;
                Integer integer = (Integer)this.second;
                Function1 function1 = (Function1)this.secondaryAction;
                Function1 function12 = (Function1)this.last;
                Composer composer = (Composer)object;
                ((Number)object2).intValue();
                int changed = ComposerUtils.updateChangedFlags(1);
                AvailabilityComposables.AvailabilityContent(string2, integer, this.firstFlag, this.secondFlag, this.primaryAction, function1, function12, composer, changed);
                return Unit.INSTANCE;
            }
        }
    }
}
