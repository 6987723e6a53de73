package app.navigation2;

import androidx.compose.runtime.internal.a_2;

import kotlin.jvm.functions.Function0;

import pl.com.renneno.ecommerce.R;

import app.callbacks.ComposeLambda;
import app.loyalty.qr.ComposeScreenFunction;
import app.ui.dialog.DialogComposables;

import r5.n_2;
import r5.z0_2;

import app.util.ea;

public abstract class GenericErrorButton {

    public static final a_2 buttonContent = new a_2(new ComposeLambda(19), 295213088, false);

    /**
     * Unlike the other argument, error has no caller-supplied bit check and is always compared.
     */
    public static final void show(int i, String error, Function0 callback, n_2 composer) {
        composer.Z(-1144141166);
        int i2 = (composer.f(error) ? 4 : 2) | i;
        if ((i & 48) == 0) {
            i2 |= composer.h(callback) ? 32 : 16;
        }
        // 19 covers bit 0 and the low bit of both pairs; 18 means both arguments are unchanged, so
        // the body is skipped.
        if (composer.O(i2 & 1, (i2 & 19) != 18)) {
            // The bit pairs are moved to match dialogWithButton's parameter slots: error stays at
            // 0-3, while the callback pair is placed at mask 896 and at 7168 because it is passed
            // twice.
            DialogComposables.dialogWithButton(error, ea.d(R.string.generic_error_button, composer), callback, callback, null, buttonContent, composer, (i2 & 14) | 196608 | ((i2 << 3) & 896) | ((i2 << 6) & 7168), 16);
        } else {
            composer.R();
        }
        z0_2 endRestartGroup = composer.r();
        if (endRestartGroup != null) {
            endRestartGroup.d = new ComposeScreenFunction(error, callback, i, 3);
        }
    }
}
