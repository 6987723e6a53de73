/*
 * Forwards two stickers screen page calls unchanged to StickersScreenKt, passing the caller's
 * Composer and changed flags straight through.
 */
package app.stickers;

import androidx.compose.runtime.Composer;

import com.renneno.ecommerce.data.api.models.StickersActionType;
import com.renneno.ecommerce.data.api.models.StickersPrizeType;
import com.renneno.ecommerce.ui.modules.account.stickers.StickersScreenKt;

import kotlin.jvm.functions.Function0;

/** Calls of the stickers screen's page composables in their compiled form, which Kotlin code can't make itself. */
final class StickersCompiled {
    /**
     * Private constructor, so only the static forwarders are used.
     */
    private StickersCompiled() {}

    /**
     * Arguments are matched by position only. The Kotlin wrapper passes onPreviewClick as onScan
     * and onExchangeClick as onInfo, so reordering either side swaps the callbacks.
     */
    static void HowItWorksContent(StickersActionType type, Function0 onScan, Function0 onInfo, Composer composer, int changed) { StickersScreenKt.HowItWorksContent(type, onScan, onInfo, composer, changed); }

    /**
     * The same positional rule applies here: currentStickers arrives as prizeCount and
     * userPrizeClaimed as hasPoints.
     */
    static void ExchangeSection(int prizeCount, boolean hasPoints, StickersPrizeType type, Function0 onExchange, Composer composer, int changed) { StickersScreenKt.ExchangeSection(prizeCount, hasPoints, type, onExchange, composer, changed); }
}
