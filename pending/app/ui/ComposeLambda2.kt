/*
 * Acts as a composable lambda whose kind picks the body. Kind 0 renders the app theme around a
 * remembered kind 1 instance bound to the same view model. Kind 1 builds a UsefulInStoreUiModel
 * from the view model's container, turning a null title into an empty one, and renders an item row
 * wired to a remembered click dispatcher.
 */
package app.ui

import app.dispatch.LambdaDispatcher
import composition.ComposableLambdas
import app.ui.pagecontainer.UsefulInStoreItem
import runtime.SlotValues
import runtime.UiComposer
import theme.AppTheme

class ComposeLambda2(
    @JvmField val viewModel: UsefulInStoreItem,
    @JvmField val kind: Int,
) : Function2<UiComposer, Int, Unit> {

    override fun invoke(composer: UiComposer, changed: Int) {
        when (kind) {
            // Wraps the content in the app theme
            0 -> {
                // shouldExecute gets the low bit of changed and whether the low two bits differ
                // from 2; for example, changed 2 passes 0 and false.
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    AppTheme.render(
                        ComposableLambdas.rememberLambda(-1084050221, ComposeLambda2(viewModel, 1), composer),
                        composer,
                        6,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }

            else -> {
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    val uiModel = UsefulInStoreUiModel(
                        viewModel.container.title.orEmpty(),
                        viewModel.container.elements
                    )
                    val itemChanged = composer.changed(viewModel)
                    var onProductClick = composer.rememberedValue()
                    // The dispatcher is rebuilt only when the view model changed or the slot is
                    // still empty, so later recompositions reuse one instance.
                    if (itemChanged || onProductClick === SlotValues.EMPTY) {
                        onProductClick = LambdaDispatcher(10, viewModel)
                        composer.updateRememberedValue(onProductClick)
                    }
                    ButtonComposer.renderItemRow(
                        uiModel,
                        onProductClick as Function1<*, *>, null, composer, 0
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
    }
}
