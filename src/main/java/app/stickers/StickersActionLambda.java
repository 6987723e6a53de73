/*
 * Re-invokes one of two stickers composables with two captured ints: StickersHeader for selector 0
 * and showTitleAndDescription for any other value.
 */
package app.stickers;

import com.renneno.ecommerce.ui.modules.account.stickers.StickersScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import app.compose.ComposeCompiled;

public final class StickersActionLambda implements Function2 {

    public final int selector;

    public final int first;

    public final int second;

    /**
     * flags is accepted but not stored.
     */
    public StickersActionLambda(int first, int second, int flags, int selector) {
        this.selector = selector;
        this.first = first;
        this.second = second;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Only the composer argument is used; the second invoke argument is ignored, and both
        // branches pass updateChangedFlags(1).
        Composer composer = (Composer) obj;
        switch (this.selector) {
            case 0:
                StickersScreenKt.StickersHeader(this.first, this.second, composer, ComposeCompiled.updateChangedFlags(1));
                return Unit.INSTANCE;
            default:
                StickersScreenKt.showTitleAndDescription(this.first, this.second, composer, ComposeCompiled.updateChangedFlags(1));
                return Unit.INSTANCE;
        }
    }
}
