package com.renneno.ecommerce.ui.modules.auth.registration

/**
 * The state of the registration's request (declared nowhere; written from its callers): nothing started yet, running,
 * finished, or failed with a message to show.
 */
sealed class LoadingModel {
    object NotInitiated : LoadingModel()
    object InProgress : LoadingModel()
    object Finished : LoadingModel()
    data class Error(val errorMsg: String) : LoadingModel()
}
