package app.coupon;

import androidx.compose.runtime.internal.a_2;

import kotlin.jvm.functions.Function0;

import pl.com.renneno.ecommerce.R;

import r5.n_2;
import r5.z0_2;

import app.callbacks.ComposeLambda;

import app.compose.RestartLambda;

import app.ui.dialog.DialogComposables;

import app.util.ea;

public abstract class CouponApplyErrorContentKt {

    public static final a_2 couponErrorLambda = new a_2(new ComposeLambda(6), -1168671267, false);

    public static final void ShowCouponApplyError(int dirtyFlags, String message, Function0 onDismiss, n_2 composer) {
        composer.Z(-714910871);
        int dirty = (composer.f(message) ? 4 : 2) | dirtyFlags;
        // onDismiss is checked only when the caller left both bits of mask 48 (16 and 32) unset.
        if ((dirtyFlags & 48) == 0) {
            dirty |= composer.h(onDismiss) ? 32 : 16;
        }
        if (composer.O(dirty & 1, (dirty & 19) != 18)) {
            // onDismiss is passed twice, so its bits are shifted into two slots: 32 becomes 256
            // and 2048. The message bit 4 becomes 16384.
            DialogComposables.dialogWithIconButton(ea.d(R.string.coupon_apply_error_title, composer), ea.d(R.string.general_go_back, composer), onDismiss, onDismiss, message, couponErrorLambda, composer, dirty << 3 & 896 | 196608 | dirty << 6 & 7168 | dirty << 12 & 57344, 0);
        } else {
            composer.R();
        }
        z0_2 scope = composer.r();
        // Without a scope there is nothing to restart, so no RestartLambda is stored.
        if (scope != null) {
            // Stores the same message, onDismiss and original dirtyFlags for a later re-run.
            scope.d = new RestartLambda(message, onDismiss, dirtyFlags, 2);
        }
    }
}
