/*
 * Reads the view model's global-notification notifier state afresh on each call and returns it
 * untyped.
 */
package ai.priledex.chat.controller

import chat.ChatViewModel
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

class StateValueGetter(val viewModel: ChatViewModel) : Lambda<Any?>(0), Function0<Any?> {
    override fun invoke(): Any? = viewModel.globalNotificationNotifier.state
}
