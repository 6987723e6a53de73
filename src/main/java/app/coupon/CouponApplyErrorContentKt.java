/*
 * Composable that shows a coupon-apply error dialog. It resolves the title and back-button
 * strings, then passes onDismiss (twice), the message and couponErrorLambda to
 * dialogWithIconButton. Changed arguments are tracked as bits in dirty, and the body is skipped
 * when nothing relevant changed. Afterward it stores a ComposeScreenFunction so the composable can
 * be rerun with the same arguments.
 */
package app.coupon;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import pl.com.renneno.ecommerce.R;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;

import app.callbacks.ComposeLambda;

import app.compose.ComposeCompiled;
import app.loyalty.qr.ComposeScreenFunction;

import app.ui.dialog.DialogComposablesKt;


public abstract class CouponApplyErrorContentKt {

    public static final ComposableLambdaImpl couponErrorLambda = new ComposableLambdaImpl(-1168671267, false, new ComposeLambda(6));

    public static final void ShowCouponApplyError(int dirtyFlags, String message, Function0 onDismiss, Composer composer) {
        composer.startRestartGroup(-714910871);
        // Bit 4 marks message as changed and bit 2 as unchanged; the caller's dirtyFlags are ORed
        // on top.
        int dirty = (composer.changed(message) ? 4 : 2) | dirtyFlags;
        // If the caller set neither bit 16 nor bit 32, onDismiss is checked here by instance: 32
        // if it changed, 16 if not.
        if ((dirtyFlags & 48) == 0) {
            dirty |= composer.changedInstance(onDismiss) ? 32 : 16;
        }
        // The first argument is false only when dirty & 19 equals 18, for example when message is
        // unchanged (2), onDismiss is unchanged (16) and bit 1 is clear.
        if (composer.shouldExecute((dirty & 19) != 18, dirty & 1)) {
            // The shifts move flags to the callee's argument slots. onDismiss's 32 becomes 256
            // (within 896) and 2048 (within 7168), one for each position it is passed in, and
            // message's 4 becomes 16384 (within 57344).
            DialogComposablesKt.dialogWithIconButton(ComposeCompiled.stringResource(R.string.coupon_apply_error_title, composer), ComposeCompiled.stringResource(R.string.general_go_back, composer), onDismiss, onDismiss, message, (Function2) couponErrorLambda, composer, dirty << 3 & 896 | 196608 | dirty << 6 & 7168 | dirty << 12 & 57344, 0);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        // Without a scope there is nothing to restart, so no restart lambda is stored.
        if (scope != null) {
            scope.updateScope(new ComposeScreenFunction(message, onDismiss, dirtyFlags, 2));
        }
    }
}
