/*
 * Display data for one sticker pool: action and prize types, claim status, current and maximum
 * sticker counts, and an optional regulations id and info link.
 */
package app.stickers

import com.renneno.ecommerce.data.api.models.StickersActionType
import com.renneno.ecommerce.data.api.models.StickersPrizeType

data class StickerPoolUiModel(
    val actionType: StickersActionType,
    val prizeType: StickersPrizeType,
    val userPrizeClaimed: Boolean,
    val currentStickers: Int,
    val maxStickers: Int,
    val externalRegulationsId: String?,
    val moreInfoPageUrl: String?,
)
