/*
 * Reruns one of two composables with the arguments it captured. Variant 0 calls StudentSuccess,
 * and any other value calls RegisteredAfterOrderContent, in the same argument order.
 */
package app.ui.compose3;

import com.renneno.ecommerce.ui.modules.registeredafterorder.RegisteredAfterOrderDialogKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import runtime.Composer;
import runtime.ComposerUtils;

/** Restarts the student success or registered-after-order content on recomposition. */
public final class StudentSuccessContentLambda implements Function2 {
    public final int variant;
    public final boolean loading;
    public final Function0 onClose;
    public final Function0 onCartClick;
    public final int changed;

    public StudentSuccessContentLambda(boolean loading, Function0 onClose, Function0 onCartClick, int changed, int variant) {
        this.variant = variant;
        this.loading = loading;
        this.onClose = onClose;
        this.onCartClick = onCartClick;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // The changed value passed to invoke is ignored; the captured changed value is reused
        // instead.
        int variant = this.variant;
        Composer composer = (Composer) composerArg;
        switch (variant) {
            case 0:
                // Bit 0 is ORed in before the flags pass through updateChangedFlags. In
                // StudentSuccess a set bit 0 keeps dirty & 0x93 from equalling 146.
                StudentSuccessContent.StudentSuccess(ComposerUtils.updateChangedFlags(changed | 1), onClose, onCartClick, composer, loading);
                return Unit.INSTANCE;
            default:
                RegisteredAfterOrderDialogKt.RegisteredAfterOrderContent(ComposerUtils.updateChangedFlags(changed | 1), onClose, onCartClick, composer, loading);
                return Unit.INSTANCE;
        }
    }
}
