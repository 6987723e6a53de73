/*
 * Reports to the dashboard view model's tracker, with the message's id and type, when the snackbar
 * that carries a DashboardMessage is shown; dismissal does nothing.
 */
package app.navigation4

import app.dispatch4.BaseSnackbarCallback
import app.dispatch4.Snackbar
import com.renneno.ecommerce.ui.modules.dashboard.DashboardFragment
import messages.DashboardMessage

internal class DashboardSnackbarCallback(
    private val fragment: DashboardFragment,
    private val message: DashboardMessage?,
) : BaseSnackbarCallback<Snackbar>() {
    override fun onShown(snackbar: Snackbar?) {
        val viewModel = fragment.viewModel
        // A null message makes onShown throw NullPointerException, and the view model is read only
        // when the snackbar appears.
        val message = message!!
        viewModel.tracker.trackMessageShown(message.id, message.type)
    }

    override fun onDismissed(snackbar: Snackbar?) {
    }
}
