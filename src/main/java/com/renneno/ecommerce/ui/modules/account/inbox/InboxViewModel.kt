/*
 * Loads the user's notifications on creation and exposes them as `InboxUiState` through a
 * read-only StateFlow. It keeps the raw `UserNotification` list for bulk actions and link
 * resolution. One-shot signals (errors, deep links, query links, read and delete events) go
 * through Channels exposed as flows. `onEvent` maps screen events to handler events and passes
 * them to an `InboxScreenEventHandler` built with this view model, which reaches the internal
 * members here.
 */
package com.renneno.ecommerce.ui.modules.account.inbox

import com.renneno.ecommerce.analytics.Analytics
import com.renneno.ecommerce.data.api.models.UserNotification
import com.renneno.ecommerce.data.repositories.NotificationsRepository
import com.renneno.ecommerce.data.repositories.StoreRepository
import com.renneno.ecommerce.domain.RemoveOldPushNotificationsUseCase
import com.renneno.ecommerce.ui.base.viewmodel.BaseViewModel
import app.inbox.DeleteMessageClicked
import app.inbox.InboxEvent
import app.inbox.InboxUiState
import app.inbox.MessageClicked
import app.inbox.MessageUiModel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import navigation.QueryLinkNavigator
import java.time.LocalDateTime

class InboxViewModel(
    internal val notificationsRepository: NotificationsRepository,
    private val storeRepository: StoreRepository,
    private val queryLinkNavigator: QueryLinkNavigator,
    internal val removeOldPushNotificationsUseCase: RemoveOldPushNotificationsUseCase,
    internal val analytics: Analytics,
) : BaseViewModel() {

    /**
     * Starts with null messages and no loading flag, so the screen shows its empty state until the
     * load finishes.
     */
    internal val uiStateFlow = MutableStateFlow(InboxUiState(messages = null, isLoading = false))
    val uiState = uiStateFlow.asStateFlow()

    /**
     * Stays null until the initial load assigns it, and both bulk actions return early while it is
     * null.
     */
    internal var notifications: List<UserNotification>? = null

    /**
     * A default Channel is rendezvous, so `trySend` delivers only when a collector is already
     * waiting. Otherwise the error is dropped.
     */
    private val errorChannel = Channel<String>()
    val errors2 = errorChannel.receiveAsFlow()

    internal val deepLinkChannel = Channel<String>()
    val deepLinks = deepLinkChannel.receiveAsFlow()

    internal val queryLinkChannel = Channel<Unit>()
    val queryLinks = queryLinkChannel.receiveAsFlow()

    internal val readChannel = Channel<Unit>()
    val readEvents = readChannel.receiveAsFlow()

    internal val deleteChannel = Channel<Unit>()
    val deleteEvents = deleteChannel.receiveAsFlow()

    init {
        launchInViewModelScope("load_data") {
            // Runs before the fetch, so notifications it removes do not appear in the loaded list.
            removeOldPushNotificationsUseCase(LocalDateTime.now())

            notifications = notificationsRepository.getNotifications()
            // An empty result sets `messages` to null rather than an empty list, because only null
            // switches the screen to its empty state.
            if (notifications?.isEmpty() == true) {
                uiStateFlow.update { state ->
                    state.copy(
                        messages = null,
                        isLoading = false,
                    )
                }
                return@launchInViewModelScope
            }
            // Converts each notification with `toNotificationItem`, keeping the repository's
            // order.
            uiStateFlow.update { state ->
                state.copy(
                    messages = notifications!!.map { it.toNotificationItem() },
                    isLoading = false,
                )
            }
        }
    }

    /**
     * Returns null without `data`. For push notifications it resolves `queryLink` through the
     * store repository and returns its `wwwLink`, giving null if there is no query link or it does
     * not resolve. Otherwise it returns `wwwDeeplink` directly.
     */
    internal suspend fun getDeeplink(model: UserNotification): String? {
        val notification = model.data
        return if (notification != null) {
            if (model.isPushNotification) {
                notification.queryLink?.let { queryLink ->
                    storeRepository.resolveDeeplink(
                        url = queryLink,
                    )?.run { wwwLink }
                }
            } else notification.wwwDeeplink
        } else null
    }

    /**
     * Returns null without `data` or `queryLink`. Non-push notifications return `queryLink`
     * unchanged.
     */
    internal suspend fun getQueryLink(model: UserNotification): String? {
        val notification = model.data
        return if (notification != null) {
            notification.queryLink?.let {
                if (model.isPushNotification) {
                    // Only the error half is used here, to decide whether to resolve through the
                    // store repository.
                    val (_, errorMessage) = queryLinkNavigator.resolveQueryLink(it)
                    // Links the navigator can't handle are returned as they are
                    if (errorMessage.isNullOrBlank()) {
                        // A null resolution falls back to the original link.
                        storeRepository.resolveDeeplink(
                            url = it,
                        )?.run { queryLink } ?: it
                    } else it
                } else it
            }
        } else null
    }

    /**
     * Null or blank links are ignored.
     */
    internal fun handleQueryLink(
        queryLink: String?,
    ) {
        if (!queryLink.isNullOrBlank()) {
            val (command, errorMessage) = queryLinkNavigator.resolveQueryLink(queryLink)
            // A resolved command wins over an error message, and when both are null nothing
            // happens.
            when {
                command != null -> {
                    postCommand(command)
                }

                !errorMessage.isNullOrBlank() -> {
                    errorChannel.trySend(errorMessage)
                }
            }
        }
    }

    /**
     * Missing `data` gives an empty title and body.
     */
    internal fun UserNotification.toNotificationItem(): MessageUiModel {
        val notification = data
        return MessageUiModel(
            id = this.id,
            title = notification?.title.orEmpty(),
            body = notification?.content.orEmpty(),
            isNew = readAt == null,
        )
    }

    /** The screen's events: a row's tap and its "mark as read" open the message, its delete deletes it. */
    fun onEvent(event: InboxEvent) = InboxScreenEventHandler(this).handleEvent(
        when (event) {
            is InboxEvent.OpenMessageSheet -> MessageClicked(event.message)
            is InboxEvent.MarkAsReadClick -> MessageClicked(event.message)
            is InboxEvent.DeleteMessageClick -> DeleteMessageClicked(event.message)
            else -> event
        }
    )

    /**
     * Returns before touching state while `notifications` is null. Otherwise the loading flag is
     * set synchronously, before the coroutine starts.
     */
    fun deleteAllMessages() {
        val currentNotifications = notifications ?: return
        uiStateFlow.update { state ->
            state.copy(
                isLoading = true,
            )
        }
        // The snapshot taken before launch is deleted in one request; the list is then reloaded
        // and the loading flag cleared.
        launchInViewModelScope("deleteAllMessages") {
            deleteAllMessages(currentNotifications)
        }
    }

    fun markAllMessagesAsRead() {
        // Only unread notifications are passed on. An all-read list still sets loading and
        // launches with an empty list.
        val currentNotifications = notifications?.filter {
            it.readAt == null
        } ?: return
        uiStateFlow.update { state ->
            state.copy(
                isLoading = true,
            )
        }
        launchInViewModelScope("markAllMessageAsRead") {
            // The filtered list is copied into a new `ArrayList` before it is handed to the
            // coroutine.
            markAllMessageAsRead(ArrayList(currentNotifications))
        }
    }
}
