/*
 * Gives view models shared coroutine launching, error routing and one-off UI events. Coroutines
 * are kept in a map by tag, so each tag has one current job, and every launch uses an exception
 * handler built with this view model. handleError turns a failure into navigation, a toggle
 * command, a network error event or a shown message. Screens observe the exposed event fields.
 * Rx-based screens use the loading flag, the subject and the closeables, which onCleared clears.
 */
package com.renneno.ecommerce.ui.base.viewmodel

import androidx.annotation.StringRes
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.renneno.ecommerce.data.api.exceptions.ApiException
import com.renneno.ecommerce.data.api.exceptions.OtcfMaintenanceException
import com.renneno.ecommerce.ui.common.utils.TextSource
import com.renneno.ecommerce.ui.common.utils.stringResource
import com.renneno.ecommerce.ui.common.utils.stringValue
import app.coroutines2.NavCommand
import app.coroutines2.ViewModelExceptionHandler
import io.reactivex.rxjava3.disposables.CompositeDisposable as Closeables
import io.reactivex.rxjava3.subjects.PublishSubject
import kotlinx.coroutines.Job
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import app.core.EventLiveData
import timber.log.Timber
import pl.com.renneno.ecommerce.R
import app.navigation7.ActionGlobalToGenericError
import app.navigation7.ActionToMaintenanceError
import retrofit2.HttpException
import util.newToggleModel
import java.net.ConnectException
import java.net.HttpURLConnection
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.UUID
import java.util.concurrent.CancellationException
import javax.net.ssl.SSLException
import kotlin.coroutines.coroutineContext

abstract class BaseViewModel : ViewModel() {

    open fun onInit() = Unit

    /**
     * The order of checks is maintenance first, then the HTTP status from either exception type,
     * then network failures (direct or as the cause), and anything else is shown as a message; the
     * error is logged at the end whichever branch ran.
     */
    open fun handleError(error: Throwable) {
        if (error is OtcfMaintenanceException) {
            postCommand(ActionToMaintenanceError())
        } else {
            // An ApiException's code is used first; a Retrofit HttpException's code applies only
            // when the error is not an ApiException, and any other error gives null.
            val serverCode = (error as? ApiException)?.code ?: (error as? HttpException)?.code()
            // For example, a 503 opens the generic error screen, a 401 goes to the next branch,
            // and a 404 passes the network check and ends in showError.
            if (serverCode != null && serverCode in 500..599) {
                postCommand(ActionGlobalToGenericError())
            } else if (serverCode == HttpURLConnection.HTTP_UNAUTHORIZED) {
                postCommand(newToggleModel(1))
            } else if (error is SSLException || error is UnknownHostException ||
                error is ConnectException ||
                error is SocketTimeoutException ||
                error.cause != null &&
                (
                    error.cause is SSLException ||
                        error.cause is UnknownHostException ||
                        error.cause is ConnectException || error.cause is SocketTimeoutException
                    )
            ) {
                // Network failures only fire the errors event, with no message text.
                errorEvents.setEvent(Unit)
            } else {
                showError(error)
            }
        }
        Timber.e(error)
    }

    private val exceptionHandler = ViewModelExceptionHandler(this)
    private val jobs = mutableMapOf<String, Job>()
    protected val closeables = Closeables()

    fun launchInViewModelScope(
        tag: String,
        allowInterrupt: Boolean = false,
        block: suspend () -> Unit
    ) {
        // Without allowInterrupt, a new block for a tag that is still running is dropped; with it,
        // the running job is cancelled and replaced.
        if (!allowInterrupt && jobs[tag]?.isActive == true) {
            Timber.w("Coroutine job '${javaClass.simpleName}:$tag' already running")
            return
        }
        Timber.d("Coroutine job '${javaClass.simpleName}:$tag' initialized")
        jobs[tag]?.cancel()
        // Only the latest job for each tag is kept; finished jobs stay in the map until they are
        // replaced or cleared.
        jobs[tag] = viewModelScope.launch(exceptionHandler) { block() }
    }

    /**
     * A random tag means these collections never replace each other and last until the scope ends.
     */
    fun Flow<*>.launchInViewModelScope() =
        launchInViewModelScope(UUID.randomUUID().toString())

    /**
     * Unlike the block version, this has no running check: a flow under an existing tag always
     * cancels the earlier collection.
     */
    fun Flow<*>.launchInViewModelScope(tag: String) {
        Timber.d("Coroutine job '${javaClass.simpleName}:$tag' initialized")
        jobs[tag]?.cancel()
        jobs[tag] = viewModelScope.launch(exceptionHandler) { collect() }
    }

    /** Keeps [flow] collected under [tag] (a later call with the tag replaces it). */
    fun observeInViewModelScope(flow: Flow<*>, tag: String) = flow.launchInViewModelScope(tag)

    /** Keeps [flow] collected for the view model's life. */
    fun collectInViewModelScope(flow: Flow<*>) = flow.launchInViewModelScope()

    /** Runs [block] under [tag] (once at a time), the loading indicator on while it runs when [showProgress] (the account's favourite showroom list's name). */
    fun executeTask(tag: String, showProgress: Boolean = false, block: suspend () -> Unit) = launchInViewModelScope(tag) {
        // Uses the default allowInterrupt, so a repeat call while the tag is running is ignored;
        // the finally resets the flag even on failure or cancellation.
        if (showProgress) loadingIndicator.value = true
        try { block() } finally { if (showProgress) loadingIndicator.value = false }
    }

    /** Runs [block], giving its result or what it threw. */
    suspend fun <T> trySuspending(block: suspend () -> T): Result<T> =
        try { Result.success(block()) } catch (e: Throwable) {
            // ensureActive rethrows when this coroutine itself was cancelled, so that cancellation
            // still propagates; a CancellationException from an inner job is returned as a failure
            // instead.
            if (e is CancellationException) coroutineContext.ensureActive()
            Result.failure(e)
        }

    // EVENTS

    val messageChannel = EventLiveData<TextSource>()
    val messages: EventLiveData<TextSource> = messageChannel

    open fun retry() {
        retryChannel.setEvent(Unit)
    }
    val retryChannel = EventLiveData<Unit>()
    val retries: EventLiveData<Unit> = retryChannel

    val commandChannel = EventLiveData<NavCommand>()
    val commands: EventLiveData<NavCommand> = commandChannel

    val errorEvents = EventLiveData<Unit>()
    val errors: EventLiveData<Unit> = errorEvents

    fun postCommand(direction: NavDirections?) {
        // A null direction posts nothing.
        direction ?: return
        commandChannel.setEvent(NavCommand(direction, null))
    }

    /** Leaves the current screen: the screen's own `action_pop` (the graph's) pops it off the back stack. */
    fun navigateBack() = postCommand(ActionOnlyNavDirections(R.id.action_pop))

    fun showMessage(@StringRes messageRes: Int) {
        messageChannel.setEvent(stringResource(messageRes))
    }

    fun showMessage(text: String) {
        messageChannel.setEvent(text.stringValue())
    }

    open fun showError(error: Throwable) {
        // An error without a message shows the fixed fallback text.
        messageChannel.postEvent((error.message ?: "Unexpected error").stringValue())
    }

    /** The Rx screens' loading flag, their one-off events and their subscriptions (the closeables, cleared with the view model). */
    val loadingIndicator = MutableLiveData<Boolean>()
    val eventsSubject: PublishSubject<Any> = PublishSubject.create()
    open val compositeDisposable: Closeables get() = closeables

    val textChannel = EventLiveData<String>()
    val texts: EventLiveData<String> = textChannel

    fun postMessage(text: String?) {
        text ?: return
        textChannel.setEvent(text)
    }

    override fun onCleared() {
        closeables.clear()
        // viewModelScope cancels its coroutines when the view model is cleared; clearing the map
        // only drops the stored job references.
        jobs.clear()
    }

    suspend fun handleCoroutineException(error: Throwable) {
        // A cancellation of this coroutine is rethrown instead of being shown as an error.
        if (error is CancellationException) coroutineContext.ensureActive()
        handleError(error)
    }
}
