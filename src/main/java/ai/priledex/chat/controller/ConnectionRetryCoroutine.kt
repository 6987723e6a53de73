/*
 * On an error, rechecks internet connectivity and passes the result to reportConnectionError; the
 * throwable itself is not inspected.
 */
package ai.priledex.chat.controller

import app.chat2.PriledexChatController

class ConnectionRetryCoroutine(
    private val controller: PriledexChatController
) {
    suspend operator fun invoke(error: Throwable) {
        controller.reportConnectionError(controller.checkInternetConnectionStatusUseCase.execute())
    }
}
