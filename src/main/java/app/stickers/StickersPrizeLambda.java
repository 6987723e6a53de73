/*
 * Captures the arguments of StickersScreenKt.ExchangeSection so the call can be replayed with a
 * new composer.
 */
package app.stickers;

import com.renneno.ecommerce.data.api.models.StickersPrizeType;
import com.renneno.ecommerce.ui.modules.account.stickers.StickersScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import app.compose.ComposeCompiled;

public final class StickersPrizeLambda implements Function2 {

    public final int amount;

    public final boolean enabled;

    public final StickersPrizeType prizeType;

    public final Function0 onClick;

    public final int changed;

    public StickersPrizeLambda(int amount, boolean enabled, StickersPrizeType prizeType, Function0 onClick, int changed) {
        this.amount = amount;
        this.enabled = enabled;
        this.prizeType = prizeType;
        this.onClick = onClick;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // The lowest bit is forced on before conversion: a captured changed of 6 becomes 7, and 7
        // stays 7; the second invoke argument is never read.
        int flags = ComposeCompiled.updateChangedFlags(this.changed | 1);
        StickersScreenKt.ExchangeSection(this.amount, this.enabled, this.prizeType, this.onClick, composer, flags);
        return Unit.INSTANCE;
    }
}
