/*
 * Forwards to one of two composables with the same parameter list. Kind 0 calls the
 * availability-status composable from the product-stores module, and any other kind calls the one
 * from the availability module. Both receive flag, onClick, onDismiss and state as stored. p1
 * supplies the composer, while p2 is unboxed and its value replaced by updateChangedFlags(1).
 */
package app.ecommerce.ui2;

import com.renneno.ecommerce.ui.modules.availabilityV2.AvailabilityComposablesKt;
import com.renneno.ecommerce.ui.modules.product.card.stores.ProductStoresComposablesKt;

import runtime.Composer;
import runtime.ComposerUtils;
import ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class StoresListFunction2 implements Function2 {
    public final int kind;
    public final boolean flag;
    public final Function0 onClick;
    public final Function0 onDismiss;
    /**
     * Despite its name, state holds a Modifier and is passed fourth to both composables.
     */
    public final Modifier state;

    /**
     * dummy is accepted but never stored.
     */
    public StoresListFunction2(boolean flag, Function0 onClick, Function0 onDismiss,
            Modifier state, int dummy, int kind) {
        this.kind = kind;
        this.flag = flag;
        this.onClick = onClick;
        this.onDismiss = onDismiss;
        this.state = state;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (kind) {
            case 0: {
                Composer c = (Composer) p1;
                ((Integer) p2).intValue();
                int changed = ComposerUtils.updateChangedFlags(1);
                ProductStoresComposablesKt.showAvailabilityStatus(
                        flag, onClick, onDismiss, state, c, changed);
                return Unit.INSTANCE;
            }
            default: {
                Composer c = (Composer) p1;
                ((Integer) p2).intValue();
                int changed = ComposerUtils.updateChangedFlags(1);
                AvailabilityComposablesKt.showAvailabilityStatus(flag, onClick, onDismiss, state, c, changed);
                return Unit.INSTANCE;
            }
        }
    }
}
