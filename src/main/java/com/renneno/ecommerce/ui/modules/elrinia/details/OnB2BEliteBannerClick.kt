/*
 * Sends the banner's activation code to the elite-status use case and turns the result type into a
 * navigation command or a snackbar message. The loading flag stays raised for the whole call.
 */
package com.renneno.ecommerce.ui.modules.elrinia.details

import app.navigation7.ActionGlobalToEliteActivationSuccessFragment
import app.navigation7.ActionGlobalToLogin
import snackbar.EliteStatusActivated as EliteActivationSuccess
import snackbar.EliteCodeSaved as LoginRequired
import app.snackbar.SnackbarDataHolder
import com.renneno.ecommerce.data.api.models.PageContainer
import kotlinx.coroutines.flow.update

internal suspend fun RennenoEventDetailsViewModel.onB2BEliteBannerClick(container: PageContainer) {
    uiStateFlow.update { it.copy(isLoading = true) }
    try {
        // EliteStatusActivated opens the success screen, a SnackbarDataHolder has its snackbarData
        // posted, and EliteCodeSaved opens login. Exceptions go to handleCoroutineException.
        when (val result = activateEliteStatusUseCase(container.activationCode)) {
            is EliteActivationSuccess -> postCommand(ActionGlobalToEliteActivationSuccessFragment())
            is SnackbarDataHolder -> messageEvents.postEvent(result.snackbarData)
            is LoginRequired -> postCommand(ActionGlobalToLogin())
        }
    } catch (e: Exception) {
        handleCoroutineException(e)
    } finally {
        uiStateFlow.update { it.copy(isLoading = false) }
    }
}
