package shared

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.compose.ComposeCompiled
import ui.returnstore.success.ReturnStoreSuccessDetails

/**
 * The restart block of the store return success's details (declared nowhere; written from
 * `ReturnStoreSuccessComposables`' call): composes them again with the caller's flags.
 */
class DetailsRestartLambda(
    private val onCheckStatusClick: () -> Unit,
    private val onProductsClick: () -> Unit,
    private val modifier: Modifier,
    private val changed: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, force: Int) =
        ReturnStoreSuccessDetails(onCheckStatusClick, onProductsClick, modifier, composer, ComposeCompiled.updateChangedFlags(changed or 1))
}
