/*
 * Draws the coupon scanner success dialog. Three resource strings, both callbacks and the shared
 * contentLambda go to DialogComposables.dialogWithButton. First, the $changed bits are folded into
 * a dirty mask, and that mask decides whether the dialog is drawn or R() is called instead. At the
 * end, when r() returns non-null, a ComposableDispatcher built from the same arguments is stored
 * in its field d.
 */
package app.ui.couponscanner;

import androidx.compose.runtime.internal.a_2;

import app.builders.ComposableLambdaBuilder;
import app.compose.ComposableDispatcher;
import app.ui.dialog.DialogComposables;
import app.util.StringResources;

import kotlin.jvm.functions.Function0;

import pl.com.renneno.ecommerce.R;

import r5.n_2;
import r5.z0_2;

public abstract class CouponScannerSuccessComposables {
    public static final a_2 contentLambda =
            new a_2(new ComposableLambdaBuilder(11), -284899436, false);

    public static final void showSuccessScreen(Function0 onClose, Function0 onSeeCoupons, n_2 $composer, int $changed) {
        $composer.Z(-841388062);

        // Mark each callback as changed or unchanged so recomposition can be skipped
        int dirty;
        // Mask 6 covers onClose's bits. When the caller left them clear, h's answer picks 4 or 2:
        // $changed 0 with h true gives dirty 4.
        if (($changed & 6) == 0) {
            dirty = ($composer.h(onClose) ? 4 : 2) | $changed;
        } else {
            dirty = $changed;
        }
        // Mask 0x30 covers onSeeCoupons the same way, using 32 or 16.
        if (($changed & 0x30) == 0) {
            dirty |= $composer.h(onSeeCoupons) ? 32 : 16;
        }

        // 0x13 keeps bits 0, 1 and 4. The test is false only for exactly 18 (2+16): dirty 18 skips
        // the drawing, while dirty 20 (4+16) draws.
        if ($composer.O(dirty & 1, (dirty & 0x13) != 18)) {
            String title = StringResources.stringResource(R.string.clothes_machine_scanner_success_title, $composer);
            String description = StringResources.stringResource(R.string.clothes_machine_scanner_success_description, $composer);
            String buttonText = StringResources.stringResource(R.string.clothes_machine_start_coupons, $composer);
            // Shifting by 6 moves onClose's bits 1–3 to 7–9 (mask 0x380) and onSeeCoupons's bits
            // 4–6 to 10–12 (mask 0x1c00); 0x30000 is always added.
            int shifted = dirty << 6;
            DialogComposables.dialogWithButton(title, buttonText, onClose, onSeeCoupons, description, contentLambda, $composer, shifted & 0x380 | 0x30000 | shifted & 0x1c00, 0);
        } else {
            $composer.R();
        }

        z0_2 endRestartGroup = $composer.r();
        if (endRestartGroup != null) {
            endRestartGroup.d = new ComposableDispatcher(onClose, onSeeCoupons, $changed, 11);
        }
    }
}
