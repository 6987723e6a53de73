/*
 * Lets one Function2 class stand in for three composables that take the same arguments. kind
 * selects CheckboxIcon, ClaimCheckbox or SelectableBox. invoke forwards the stored fullScreen flag
 * and modifier, the first argument cast to Composer, and the changed flags, which every branch
 * updates the same way.
 */
package app.ui.rma2;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import com.renneno.ecommerce.ui.modules.account.rma.claim.selectproducts.TelnoBexScreenKt;
import com.renneno.ecommerce.ui.modules.account.rma.returns.selectproducts.ReturnSelectProductsScreenKt;
import com.renneno.ecommerce.ui.modules.account.rma.returns.store.ReturnStoreViewsKt;

import app.compose.ComposeCompiled;
import androidx.compose.runtime.Composer;

public final class ReturnsScreenLambda implements Function2 {
    /**
     * 0 selects CheckboxIcon and 1 ClaimCheckbox; every other value falls through to
     * SelectableBox.
     */
    public final int kind;
    public final boolean fullScreen;
    public final Modifier modifier;
    public final int changedFlags;

    /**
     * kind is the last parameter, after changedFlags, so callers must not swap the two ints.
     */
    public ReturnsScreenLambda(boolean fullScreen, Modifier modifier, int changedFlags, int kind) {
        this.kind = kind;
        this.fullScreen = fullScreen;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        switch (i) {
            case 0: {
                // Bit 0 is set before the update, so for example changedFlags 4 is passed as 5.
                int flags = ComposeCompiled.updateChangedFlags(this.changedFlags | 1);
                ReturnSelectProductsScreenKt.CheckboxIcon(this.fullScreen, this.modifier, composer, flags);
                return Unit.INSTANCE;
            }
            case 1: {
                int flags = ComposeCompiled.updateChangedFlags(this.changedFlags | 1);
                TelnoBexScreenKt.ClaimCheckbox(this.fullScreen, this.modifier, composer, flags);
                return Unit.INSTANCE;
            }
            default: {
                int flags = ComposeCompiled.updateChangedFlags(this.changedFlags | 1);
                ReturnStoreViewsKt.SelectableBox(this.fullScreen, this.modifier, composer, flags);
                return Unit.INSTANCE;
            }
        }
    }
}
