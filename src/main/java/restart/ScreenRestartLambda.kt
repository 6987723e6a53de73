package restart

import androidx.compose.runtime.Composer
import app.compose.ComposeCompiled
import app.ui5.showFilterSuccess
import ui.returnstore.success.ReturnStoreSuccessScreen

/**
 * The restart block of a compiled screen (declared nowhere; written from `ReturnStoreSuccessComposables`' call, kind 2):
 * it composes the store return's success page again with its three callbacks and the caller's flags.
 */
class ScreenRestartLambda(
    private val first: () -> Unit,
    private val second: () -> Unit,
    private val third: () -> Unit,
    private val changed: Int,
    private val kind: Int,
) : Function2<Composer, Int, Unit> {
    /** Kind 11: the filters success panel's (`FilterSuccessView.kt`'s call) with its one callback. */
    constructor(changed: Int, kind: Int, onGoBack: () -> Unit) : this(onGoBack, onGoBack, onGoBack, changed, kind)

    override fun invoke(composer: Composer, force: Int) =
        if (kind == 11) showFilterSuccess(first, composer, ComposeCompiled.updateChangedFlags(changed or 1))
        else ReturnStoreSuccessScreen(first, second, third, composer, ComposeCompiled.updateChangedFlags(changed or 1))
}
