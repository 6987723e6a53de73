package com.renneno.ecommerce.ui.modules.account.rma.reason.selectreason

import com.renneno.ecommerce.ui.base.viewmodel.ErrorResolver
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import java.util.UUID

/**
 * A view model of one UI state and one-off events (declared nowhere with these types; written from the reason picker's
 * view model, in its package as the build's other state bases): [state], [events], the build's jobs and errors, whose
 * messages [ErrorResolver] words.
 */
abstract class BaseViewModel<S, E>(initialState: S, private val errorResolver: ErrorResolver) :
    com.renneno.ecommerce.ui.base.viewmodel.BaseViewModel() {

    val state = MutableStateFlow(initialState)

    private val eventChannel = Channel<E>(Channel.BUFFERED)
    val events: Flow<E> = eventChannel.receiveAsFlow()

    fun sendEvent(event: E) {
        eventChannel.trySend(event)
    }

    fun launchSafely(tag: String, allowInterrupt: Boolean = false, block: suspend () -> Unit) =
        launchInViewModelScope(tag, allowInterrupt, block)

    fun asyncSafely(block: suspend () -> Unit) = launchInViewModelScope(UUID.randomUUID().toString(), false, block)

    override fun showError(error: Throwable) {
        messageChannel.postEvent(errorResolver.resolve(error))
    }
}
