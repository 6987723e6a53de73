package app.compose;

import androidx.compose.runtime.Composer;

import app.coupon.CouponApplyErrorContentKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Restart lambda of compiled composables (declared nowhere; written from its caller): kind selects which one is
 * invoked again with the saved arguments. Kind 2 is the coupon apply error dialog, the only kind built.
 */
public final class RestartLambda implements Function2 {
    public final Object first;
    public final Object second;
    public final int changedFlags;
    public final int kind;

    public RestartLambda(Object first, Object second, int changedFlags, int kind) {
        this.first = first;
        this.second = second;
        this.changedFlags = changedFlags;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composerObj, Object changedObj) {
        switch (this.kind) {
            case 2:
                // Bit 0 is forced on the saved flags, as for every restart.
                CouponApplyErrorContentKt.ShowCouponApplyError(ComposeCompiled.updateChangedFlags(this.changedFlags | 1), (String) this.first, (Function0) this.second, (Composer) composerObj);
                return Unit.INSTANCE;
            default:
                throw new UnsupportedOperationException("restart kind " + this.kind);
        }
    }
}
