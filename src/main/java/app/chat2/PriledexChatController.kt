package app.chat2

import androidx.lifecycle.ViewModel
import ai.priledex.obfs.model.FileType
import androidx.lifecycle.viewModelScope
import app.chat.ChatSession
import app.chat.messages.ChatListItem
import app.chat4.ChatItemMapper
import app.holders.ConversationSetter
import chat.Idle
import chat.model.ChatMessage
import dispatchers.DispatchersProvider
import ai.priledex.chat.controller.ConnectionRetryCoroutine
import ai.priledex.chat.controller.AttachmentDownloadCoroutine
import ai.priledex.chat.controller.ResolveContentLambda
import ai.priledex.PriledexSdk
import chatui.PostponedDownload
import ai.priledex.chat.controller.DeleteItemLambda
import ai.priledex.chat.controller.downloadTask
import ai.priledex.chat.controller.quickButtonSend
import app.chat.messages.ChatItem
import util.launch
import ai.priledex.chat.controller.ListStoreUpdater
import ai.priledex.chat.controller.StatusUpdateAction
import ai.priledex.chat.controller.UrlActionHandler
import link.MessageUrlClickStore
import ai.priledex.chat.model.GlobalNotification
import ai.priledex.obfs.chat.MessageHistorySync
import ai.priledex.chat.controller.ConnectionStateCoroutine
import ai.priledex.conversation.WidgetConfigLoader
import app.holders.InternetConnectionStatusHolder
import app.util.launch
import preferences.ChatPreferences
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import chat.model.UrlButton
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The chat screen's view model: it turns the chat session's messages into the list's rows (grouped by author), and
 * passes the user's sends, button clicks and retries to the session. Built by the SDK's container.
 */
class PriledexChatController internal constructor(
    internal val chatProcessor: ChatSession,
    val chatItemMapper: ChatItemMapper,
    val updateMessagePreviewUseCase: ConversationSetter,
    val checkInternetConnectionStatusUseCase: InternetConnectionStatusHolder,
    val dispatchersProvider: DispatchersProvider,
    internal val getWidgetConfigUseCase: WidgetConfigLoader,
) : ViewModel() {

    /** The rows the list shows; null until the session's messages are first mapped. */
    val chatItemsState = MutableStateFlow<List<ChatListItem>?>(null)

    /** The notification bar's status: Idle or Visible (a notification). */
    val statusFlow = MutableStateFlow<Any?>(Idle)

    /** The pending reset of [statusFlow] to Idle. */
    var chatFlowJob: Job? = null

    /** Whether the chat's logo shows: the widget is not white-label (set by ConnectionStateCoroutine). */
    val connectedState = MutableStateFlow(false)

    /** True while the chat is loading (the loading view shows). */
    val downloadingState = MutableStateFlow(false)

    /** The composer's text as it is typed. */
    val refreshEvents = MutableSharedFlow<String>(extraBufferCapacity = 1)

    /** Set once the list has shown the conversation's first rows. */
    var isInitialized = false

    /** Requests to load the conversation again. */
    val errorHandler = Channel<Unit>(Channel.CONFLATED)

    /** The chat's notifications (connection lost, restored, errors). */
    val globalNotificationNotifier: ChatPreferences get() = chatProcessor.globalNotificationNotifier

    init {
        // The chat starts with the screen: the widget's state, then the session follows the app's foreground state and
        // the connection (ConnectionStateCoroutine); the conversation loads meanwhile.
        launch(this, ConnectionRetryCoroutine(this)::invoke) { ConnectionStateCoroutine(this@PriledexChatController, false)() }
        launch(this, ConnectionRetryCoroutine(this)::invoke) { MessageHistorySync(chatProcessor, 0L).run() }
        viewModelScope.launch { globalNotificationNotifier.notifications.collect { StatusUpdateAction(this@PriledexChatController)(it) } }
        // Links tapped in the messages: the SDK's listener (the app's link handler) takes them, else they go to [events].
        viewModelScope.launch { MessageUrlClickStore.urlClicks.collect { UrlActionHandler(this@PriledexChatController)(it) } }
        viewModelScope.launch {
            chatProcessor.messageFlow.collect { messages ->
                val rows = withContext(dispatchersProvider.io) { chatItemMapper.buildGroupedItems(groupByAuthor(messages)) }
                ListStoreUpdater(this@PriledexChatController)(rows)
            }
        }
    }

    /** When the user last acted in the chat. */
    @Volatile
    var lastContactTimestamp = 0L

    fun updateLastContactTimestamp() {
        lastContactTimestamp = System.currentTimeMillis()
    }

    fun saveLastActiveTimestamp() = updateLastContactTimestamp()

    /** What the screen asks the device to do: open a video, the gallery, the dialer (the screen's ViewActionHandler). */
    val events = Channel<AppAction>(Channel.BUFFERED)

    /** The files the attachment picker offers: the SDK's upload configuration (ConfigurationBuilderProvider's types). */
    internal val uploadFileTypes = listOf(FileType.JPEG, FileType.PNG, FileType.GIF, FileType.MP4, FileType.PDF)

    /** Retries a message whose send failed (its retry button). */
    fun deleteItem(item: ChatItem) {
        launch(DeleteItemLambda(this, item))
    }

    fun sendQuickButtonClick(buttonId: String, caption: String) {
        updateLastContactTimestamp()
        launch { quickButtonSend(this@PriledexChatController, buttonId, caption) }
    }

    /** A file message can be downloaded again. */
    fun resetFileDownloadStatus(item: ChatItem) {
        launch { downloadTask(this@PriledexChatController, item.messageId) }
    }

    fun onOpenVideoUrl(url: String) {
        events.trySend(VideoApp(url))
    }

    fun onOpenImageGallery(url: String) {
        events.trySend(GalleryImage(url))
    }

    /** A URL button: opens its address in the browser. */
    fun onUrlClickedWithText(button: UrlButton) {
        events.trySend(WebBrowser(button.url))
    }

    /** Downloads the chat's files: the app's download path. */
    internal val downloadFileUseCase get() = PriledexSdk.downloadFileUseCase

    /** A download that waits for the storage permission, and the signal to ask for it. */
    var postponedDownload: PostponedDownload? = null
    val postponedDownloadEvents = Channel<Unit>(Channel.CONFLATED)

    /** A file message tapped: the file downloads to the device (the row shows its progress). */
    fun startFileDownload(fileId: String) {
        launch { chatProcessor.getFileDownloadData(fileId)?.let { AttachmentDownloadCoroutine(this@PriledexChatController, fileId, it)() } }
    }

    /** A file message tapped: a downloaded file still on the device opens (ResolveContentLambda), else it downloads. */
    fun openOrDownloadFile(fileId: String) {
        launch { ResolveContentLambda(this@PriledexChatController, fileId)(this) }
    }

    fun sendPhoneCall(phoneNumber: String) {
        events.trySend(PhoneApp(phoneNumber))
    }

    /** The chat could not be reached: with internet the server failed (unexpected error), else the connection is lost. */
    fun reportConnectionError(connected: Boolean) {
        downloadingState.value = false
        globalNotificationNotifier.show(if (connected) GlobalNotification.UNEXPECTED_ERROR else GlobalNotification.CHAT_CONNECTION_ERROR)
    }

    /** Consecutive messages of one author form a group (the list rounds and labels them together). */
    private fun groupByAuthor(messages: List<ChatMessage>): List<List<ChatMessage>> =
        messages.fold(mutableListOf<MutableList<ChatMessage>>()) { groups, message ->
            if (groups.lastOrNull()?.first()?.author == message.author) groups.last().add(message)
            else groups.add(mutableListOf(message))
            groups
        }
}
