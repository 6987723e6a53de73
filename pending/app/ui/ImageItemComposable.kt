/*
 * Renders a rectangle banner for one RectangleBanner content item inside the app scaffold,
 * splitting the work by kind into an outer and an inner step. Kind 0 wraps a new instance with
 * kind 1 in a remembered composable lambda and hands it to AppScaffold.render. Any other kind
 * builds the banner model from the container image URL, adds a click handler remembered per model
 * instance, and draws the banner.
 */
package app.ui

import composables.ComposableLambdaFactory
import handlers.ActionHandlerLambda
import app.ui.pagecontainer.RectangleBanner
import runtime.ComposerState
import runtime.Slots
import theme.AppScaffold

class ImageItemComposable(
    val model: RectangleBanner,
    val kind: Int
) : Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val composer = p1 as ComposerState
        // p2 is cast straight to Int, so any other boxed number type fails here.
        val intValue = p2 as Int
        when (kind) {
            0 -> {
                if (composer.shouldCompose(intValue and 1, (intValue and 3) != 2)) {
                    AppScaffold.render(ComposableLambdaFactory.rememberLambda(-254937442, ImageItemComposable(model, 1), composer), composer, 6)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            else -> {
                if (composer.shouldCompose(intValue and 1, (intValue and 3) != 2)) {
                    val contentItem = model
                    val container = contentItem.container
                    // A missing image gives a null URL instead of throwing.
                    val bannerModel = RectangleBannerModel(container.image?.url)
                    val changed = composer.changedInstance(contentItem)
                    var remembered = composer.rememberedValue()
                    // The handler is rebuilt when the model is a different instance or on first
                    // composition, so clicks always act on the current item.
                    if (changed || remembered === Slots.EMPTY) {
                        remembered = ActionHandlerLambda(14, contentItem)
                        composer.updateRememberedValue(remembered)
                    }
                    BannerComponents.rectangleBanner(bannerModel, remembered as Function0<*>, null, composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
        }
    }
}
