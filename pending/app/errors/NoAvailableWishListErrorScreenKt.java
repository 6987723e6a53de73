package app.errors;

import androidx.compose.runtime.internal.a_2;

import availability.LambdaContent;

import app.ui.dialog.DialogComposables;

import app.injection.ContentComposable;

import kotlin.jvm.functions.Function0;

import lambdas.RestartGroupLambda;

import pl.com.renneno.ecommerce.R;

import r5.n_2;
import r5.z0_2;

import app.util.ea;

import z5.f_2;

/**
 * An error dialog offering two actions, whose buttons are supplied through a separate content
 * lambda that receives both click handlers.
 */
public abstract class NoAvailableWishListErrorScreenKt {

    public static final a_2 content;

    static {
        LambdaContent lambdaContent = new LambdaContent(1);
        content = new a_2(lambdaContent, -2029079221, false);
    }

    public static final void NoAvailableWishListErrorScreen(Function0 onDismiss, Function0 onFirstButtonClick, Function0 onSecondButtonClick, n_2 composer, int changed) {
        int dirty;
        composer.Z(-723842473);
        // Compose change flags: mark each lambda argument as changed or unchanged
        if ((changed & 6) == 0) {
            dirty = (composer.h(onDismiss) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 48) == 0) {
            dirty |= composer.h(onFirstButtonClick) ? 32 : 16;
        }
        // Third lambda uses bits 7-9: 256 for changed, 128 for same.
        if ((changed & 384) == 0) {
            dirty |= composer.h(onSecondButtonClick) ? 256 : 128;
        }
        // 147 masks the force bit and the three "different" bits; 146 means all three are
        // unchanged, so the body may be skipped.
        if (!composer.O(dirty & 1, (dirty & 147) != 146)) {
            composer.R();
        } else {
            // onDismiss flags shifted into the 896 slot; 27648 sets fixed flags for the static
            // content and button arguments.
            DialogComposables.ErrorDialog(ea.d(R.string.no_available_wish_list_error_title, composer), ea.d(R.string.no_available_wish_list_error_description, composer), onDismiss, content, f_2.c(-1785542358, new ContentComposable(7, onFirstButtonClick, onSecondButtonClick), composer), composer, dirty << 6 & 896 | 27648);
        }
        z0_2 scope = composer.r();
        if (scope != null) {
            scope.d = new RestartGroupLambda(onDismiss, onFirstButtonClick, onSecondButtonClick, changed, 1);
        }
    }
}
