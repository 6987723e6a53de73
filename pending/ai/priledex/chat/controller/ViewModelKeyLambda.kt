/*
 * Returns the controller's logger object, typed as Any, on each call.
 */
package ai.priledex.chat.controller

import app.chat2.PriledexChatController

internal object ViewModelKeyLambda: () -> Any {
    override operator fun invoke(): Any = PriledexChatController.logger
}
