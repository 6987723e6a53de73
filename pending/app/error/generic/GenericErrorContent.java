package app.error.generic;

import androidx.compose.runtime.internal.a_2;

import kotlin.jvm.functions.Function0;

import app.callbacks.ComposeLambda;
import app.compose.lambdas.ShowErrorLambda;
import app.paging.PagingFlowFactory;
import app.ui.dialog.DialogComposables;

import pl.com.renneno.ecommerce.R;

import q7.g_2;

import r5.n_2;
import r5.z0_2;

import app.util.ea;

import z5.f_2;

public abstract class GenericErrorContent {

    public static final int DEFAULT_KEY = 0;
    public static final int DEFAULT_GROUP = 0;

    public static final a_2 errorContent = new a_2(new ComposeLambda(17), -753246506, false);

    public static final void show(
            boolean dismissButtonVisible,
            boolean helpVisible,
            Function0 retryCallback,
            Function0 helpCallback,
            Function0 dismissCallback,
            n_2 composer,
            int i
    ) {
        int i2;
        composer.Z(-734460598);
        // Each argument owns a bit pair in i: for bits 0-1 (mask 6), a nonzero value means the
        // caller already reported whether it changed, so it is compared only when the pair is 0.
        if ((i & 6) == 0) {
            // Value 4 marks the flag as changed since the last composition and 2 as unchanged; the
            // later pairs use the same scheme, shifted up three bits each time.
            i2 = (composer.g(dismissButtonVisible) ? 4 : 2) | i;
        } else {
            i2 = i;
        }
        if ((i & 48) == 0) {
            i2 |= composer.g(helpVisible) ? 32 : 16;
        }
        if ((i & 384) == 0) {
            i2 |= composer.h(retryCallback) ? 256 : 128;
        }
        if ((i & 3072) == 0) {
            i2 |= composer.h(helpCallback) ? 2048 : 1024;
        }
        if ((i & 24576) == 0) {
            i2 |= composer.h(dismissCallback) ? 16384 : 8192;
        }
        // 9363 keeps bit 0 and the low bit of each of the five pairs; 9362 means every argument
        // was unchanged, so the body runs only when something differs or bit 0 asks for it.
        if (composer.O(i2 & 1, (i2 & 9363) != 9362)) {
            String stringResource = ea.d(R.string.generic_error_title, composer);
            g_2 description = PagingFlowFactory.createPagingFlowWithConfig$default(
                    ea.d(R.string.generic_error_description, composer),
                    null,
                    3
            );
            DialogComposables.titledDialog(
                    stringResource, description, dismissCallback, errorContent,
                    f_2.c(
                            1455877975,
                            new ErrorBodyLambda(
                                    helpCallback,
                                    retryCallback,
                                    helpVisible,
                                    dismissButtonVisible),
                            composer),
                    composer, (i2 >> 6) & 896 | 27648);
        } else {
            // Nothing changed, so the previous output is kept as it is.
            composer.R();
        }
        z0_2 endRestartGroup = composer.r();
        if (endRestartGroup != null) {
            // The restart lambda keeps the original i rather than i2, so a recomposition
            // re-evaluates which arguments changed.
            endRestartGroup.d = new ShowErrorLambda(
                    dismissButtonVisible,
                    helpVisible,
                    retryCallback,
                    helpCallback,
                    dismissCallback,
                    i
            );
        }
    }
}
