package app.stickers

import androidx.compose.runtime.Composer
import com.renneno.ecommerce.data.api.models.StickersActionType
import com.renneno.ecommerce.data.api.models.StickersPrizeType

/** The stickers screen's pages in the compiled form (composer and flags given), under the parameters [StickersPagerContent] names. */
fun HowItWorksContent(actionType: StickersActionType, onPreviewClick: () -> Unit, onExchangeClick: () -> Unit, composer: Composer, changed: Int) =
    StickersCompiled.HowItWorksContent(actionType, onPreviewClick, onExchangeClick, composer, changed)

fun ExchangeSection(currentStickers: Int, userPrizeClaimed: Boolean, prizeType: StickersPrizeType, onAction: () -> Unit, composer: Composer, changed: Int) =
    StickersCompiled.ExchangeSection(currentStickers, userPrizeClaimed, prizeType, onAction, composer, changed)
