/*
 * Draws one page of the stickers pager by choosing on the page index: page 0 shows
 * HowItWorksContent, page 1 shows ExchangeSection and any other page is left empty. Each page runs
 * inside its own replace group, so remembered values from one page never mix with another's. Each
 * click callback is a RouteInvokerFunction around onAction, kept in the composer's remembered slot
 * and rebuilt only when onAction changes or the slot is empty. No change flags are checked, so
 * every call draws the chosen page again.
 */
package app.stickers

import app.returns2.RouteInvokerFunction
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.runtime.Composer
import com.renneno.ecommerce.data.api.models.StickersActionType
import com.renneno.ecommerce.data.api.models.StickersPrizeType

/**
 * Page content of the stickers `HorizontalPager`: page 0 shows [HowItWorksContent],
 * page 1 the [ExchangeSection], any other page stays empty.
 */
class StickersPagerContent(
    val actionType: StickersActionType,
    val onAction: (Any?) -> Unit,
    val currentStickers: Int,
    val userPrizeClaimed: Boolean,
    val prizeType: StickersPrizeType,
) : Function4<Any?, Any?, Any?, Any?, Any?> {
    override fun invoke(
        p1: Any?,
        p2: Any?,
        p3: Any?,
        p4: Any?,
    ): Any? {
        // The scope and flag arguments are only cast; a wrong type throws ClassCastException.
        p1 as PagerScope
        // The page index must be a boxed Int here, not just any Number.
        val currentPage = p2 as Int
        val composer = p3 as Composer
        p4 as Int

        when (currentPage) {
            0 -> {
                composer.startReplaceGroup(-625990627)
                // Each changed call uses its own slot, so onAction is checked separately for each
                // of the two callbacks.
                val onPreviewClick = composer.changed(onAction)
                var previewClickValue = composer.rememberedValue()
                if (onPreviewClick || previewClickValue == Composer.Empty) {
                    previewClickValue =
                        RouteInvokerFunction(
                            4,
                            onAction,
                        )
                    composer.updateRememberedValue(previewClickValue)
                }
                val onPreviewClickFn =
                    previewClickValue as () -> Unit
                val onExchangeClick = composer.changed(onAction)
                var exchangeClickValue = composer.rememberedValue()
                if (onExchangeClick || exchangeClickValue == Composer.Empty) {
                    // The second callback differs from the first only in its first argument, 5
                    // instead of 4.
                    exchangeClickValue =
                        RouteInvokerFunction(
                            5,
                            onAction,
                        )
                    composer.updateRememberedValue(exchangeClickValue)
                }
                HowItWorksContent(
                    actionType = actionType,
                    onPreviewClick = onPreviewClickFn,
                    onExchangeClick = exchangeClickValue as () -> Unit,
                    composer = composer,
                    changed = 0,
                )
                composer.endReplaceGroup()
            }

            1 -> {
                composer.startReplaceGroup(-625982427)
                val target = composer.changed(onAction)
                var value = composer.rememberedValue()
                // The remembered callback is rebuilt when onAction changes, and also on first
                // composition, when the slot holds Composer.Empty.
                if (target || value == Composer.Empty) {
                    value =
                        RouteInvokerFunction(
                            6,
                            onAction,
                        )
                    composer.updateRememberedValue(value)
                }
                val onActionFn = value as () -> Unit
                ExchangeSection(
                    currentStickers = currentStickers,
                    userPrizeClaimed = userPrizeClaimed,
                    prizeType = prizeType,
                    onAction = onActionFn,
                    composer = composer,
                    changed = 0,
                )
                composer.endReplaceGroup()
            }

            else -> {
                // An empty group still opens and closes, so every page path leaves exactly one
                // group.
                composer.startReplaceGroup(-625973159)
                composer.endReplaceGroup()
            }
        }
        // Unit is returned because Function4 here declares a return type of Any?.
        return Unit
    }
}
