/*
 * Holds three strings and an action and, when invoked with a Composer and a number, renders one of
 * three composables chosen by mode. Mode 0 renders the product info block, mode 1 the availability
 * link, and anything else the ambassador enabled-state content. Each receives the same four values
 * in the same order.
 */
package app.callbacks;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import com.renneno.ecommerce.ui.modules.account.personalization.ambassadors.details.AmbassadorDetailsScreenKt;
import com.renneno.ecommerce.ui.modules.availabilityV2.AvailabilityComposables;

import r5.Composer;
import r5.ComposerUtils;

public final class StringsCallback
implements Function2 {
    public final int mode;
    public final String first;
    public final String second;
    public final String third;
    public final Function0 action;

    /**
     * The mode is the last parameter, and the int just before it is not stored.
     */
    public StringsCallback(String first, String second, String third, Function0 action, int n, int mode) {
        this.mode = mode;
        this.first = first;
        this.second = second;
        this.third = third;
        this.action = action;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        Composer composer = (Composer)object;
        ((Number)object2).intValue();
        // The flags are computed once before the switch and shared by all three branches, always
        // from the constant 1.
        int changed = ComposerUtils.updateChangedFlags(1);
        switch (this.mode) {
            case 0: {
                ProductComponents.ProductInfoBlock(this.first, this.second, this.third, this.action, composer, changed);
                // Each case uses break rather than return, so all branches share the single Unit
                // return below.
                break;
            }
            case 1: {
                AvailabilityComposables.AvailabilityLink(this.first, this.second, this.third, this.action, composer, changed);
                break;
            }
            default: {
                AmbassadorDetailsScreenKt.EnabledStateContent(this.first, this.second, this.third, this.action, composer, changed);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
