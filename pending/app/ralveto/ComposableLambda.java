/*
 * Adapts three screen composables to the two-argument function shape to which Compose passes a
 * Composer and an Integer. The kind field picks the target. Every branch passes the three stored
 * callbacks in constructor order, then the Composer and the adjusted flags, and returns Unit.
 */
package app.ralveto;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import app.errors.NoAvailableWishListErrorScreenKt;

import com.renneno.ecommerce.ui.modules.account.prilera.info.PrileRaInfoComposablesKt;

import composeruntime.Composer;
import composeruntime.ComposerUtils;

import ui.returnstore.success.ReturnStoreSuccessComposablesKt;

public final class ComposableLambda implements Function2 {
    public final int kind;
    public final Function0 content;
    public final int flags;
    public final Function0 onAction;
    public final Function0 onDismiss;

    /**
     * Argument order differs from field order: the three callbacks come first, flags fourth and
     * kind last.
     */
    public ComposableLambda(Function0 function0, Function0 function02, Function0 function03, int i, int i2) {
        this.kind = i2;
        this.content = function0;
        this.onAction = function02;
        this.onDismiss = function03;
        this.flags = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Kind 0 renders ScreenContent, 1 renders NoAvailableWishListErrorScreen, and any other
        // value renders ReturnStoreSuccessScreen.
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // The Integer argument is only cast and checked. The flags sent on are the stored
                // value with bit 0 set, so a stored 0 or 1 both become updateChangedFlags(1).
                PrileRaInfoComposablesKt.ScreenContent(this.content, this.onAction, this.onDismiss, composer, ComposerUtils.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                NoAvailableWishListErrorScreenKt.NoAvailableWishListErrorScreen(this.content, this.onAction, this.onDismiss, composer2, ComposerUtils.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            default:
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).getClass();
                ReturnStoreSuccessComposablesKt.ReturnStoreSuccessScreen(this.content, this.onAction, this.onDismiss, composer3, ComposerUtils.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
        }
    }
}
