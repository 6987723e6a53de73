/*
 * Renders a small graphic-tile slider for one GraphicTileSmallSliderItem inside the app scaffold,
 * with kind splitting the work into an outer and an inner step. Kind 0 wraps a new instance with
 * kind 1 in a remembered composable lambda, keyed by a fixed number, and passes it to
 * AppScaffold.render. Other kinds build the tile model from the container's photoBannerSpecial and
 * pass it to graphicTileSlider with a per-item callback.
 */
package app.ui

import callbacks.ItemCallbackLambda
import com.renneno.ecommerce.ui.common.viewholders.ComponentUtils
import composables.ComposableLambdaFactory
import app.ui.pagecontainer.GraphicTileSmallSliderItem
import runtime.ComposerState
import runtime.Slots
import theme.AppScaffold

class ItemComposable(
    val model: GraphicTileSmallSliderItem,
    val kind: Int
) : Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val composer = p1 as ComposerState
        val intValue = p2 as Int
        when (kind) {
            0 -> {
                if (composer.shouldCompose(intValue and 1, (intValue and 3) != 2)) {
                    AppScaffold.render(ComposableLambdaFactory.rememberLambda(714974255, ItemComposable(model, 1), composer), composer, 6)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            else -> {
                if (composer.shouldCompose(intValue and 1, (intValue and 3) != 2)) {
                    val contentItem = model
                    val container = contentItem.container
                    // The tile model is rebuilt on every composing pass, while the callback below
                    // is cached.
                    val tileModel = InStoreAvailabilityUiModel(container.photoBannerSpecial)
                    val changed = composer.changedInstance(contentItem)
                    var remembered = composer.rememberedValue()
                    // A new callback is created only when the item instance changes or the slot is
                    // empty.
                    if (changed || remembered === Slots.EMPTY) {
                        remembered = ItemCallbackLambda(3, contentItem)
                        composer.updateRememberedValue(remembered)
                    }
                    ComponentUtils.graphicTileSlider(tileModel, remembered as Function1<*, *>, null, composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
        }
    }
}
