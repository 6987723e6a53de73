/*
 * Keeps the state of one chat conversation and carries out its actions: loading history pages,
 * sending text, button and file messages, retrying failed ones, and recording file download
 * progress. Each send builds a draft. The draft uses one fresh UUID as both messageId and draftId,
 * SystemAuthor as author, and UPLOADING as status. It is added to chatProcessorMessagesHolder, and
 * then the network work is launched on messageScope together with an error handler that gets the
 * same id. Details, download data and retries all read messages back from that holder by id, and
 * messageFlow relays the holder's own flow. The volatile flags and job fields are shared with the
 * handler objects that receive this instance.
 */
package app.chat

import ai.priledex.domain.model.fromFileName
import ai.priledex.obfs.chat.FileErrorHandler
import ai.priledex.obfs.chat.FileSendHandler
import ai.priledex.obfs.chat.LogForegroundResumeFailureLambda
import ai.priledex.obfs.chat.ReconnectWatchdog
import ai.priledex.obfs.chat.ReconnectWatchdogFailureLogger
import ai.priledex.obfs.chat.RescheduleJobsLambda
import ai.priledex.obfs.chat.SendButtonErrorLogger
import ai.priledex.obfs.chat.SendButtonHandler
import ai.priledex.obfs.chat.SendTextErrorLogger
import ai.priledex.obfs.chat.SendTextHandler
import ai.priledex.obfs.coroutines.FetchLambda
import ai.priledex.obfs.messages.AddMessageOnStart
import ai.priledex.obfs.messages.FindFileMessageById
import ai.priledex.obfs.messages.FindMessageById
import ai.priledex.obfs.messages.MoveToNewestAndSetUploadingStatus
import ai.priledex.obfs.messages.updateFileDownloadStatus
import ai.priledex.obfs.messages.updateMessageStatus
import ai.priledex.obfs.model.DownloadState
import ai.priledex.obfs.model.FileType
import ai.priledex.obfs.model.MessageStatus
import ai.priledex.obfs.model.MimeType

import android.graphics.BitmapFactory
import android.util.Log

import app.analytics.events.AppLifecycleEvent

import cache.MessageCache

import dispatchers.DispatchersProvider

import app.files2.AttachmentMetadataStore as FileHelper

import locale.LocaleProvider

import launcher.CoroutineLauncher

import lifecycle.ViewModelLifecycleObserver

import app.chat.network.ChatEventSender

import app.util.Checks

import chat.model.ContentUri
import chat.model.FileData
import chat.model.FileDownloadData
import chat.model.FileMessage
import chat.model.Dimensions as ImageDimensions
import chat.model.PaginatedMessages
import chat.model.SystemAuthor
import chat.model.MessageButton
import chat.model.TextMessage

import preferences.ChatPreferences

import helpers.ChatLogger

import scope.AnalyticsTracker

import app.network.apollo.SessionManager

import state.ConnectionState
import state.InitializingState

import app.holders.AttachmentFileCache
import app.holders.ChatDependencies
import app.holders.ConversationLoader
import app.holders.ConversationUpdater
import app.holders.DocumentFileCache
import app.holders.FileHelperCarrier
import app.holders.FileUploader
import app.holders.ImageFileCache
import app.holders.InternetConnectionStatusHolder
import app.holders.MessageSaver
import app.holders.MessageSender
import app.holders.SubscriptionManagerHolder
import app.holders.SubscriptionManagerRef
import app.holders.VideoFileCache
import app.holders.WebSocketConnectionStatusHolder

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.withContext

import java.io.Serializable
import java.util.UUID

/**
 * Most dependencies are reached through a nested member. getConversationHistoryUseCase supplies
 * the IO dispatcher for history loads. The file caches and createTempFileUseCase each expose a
 * fileHelper, which queries file info and copies content into temp files.
 */
internal class ChatSession(
    val chatProcessorMessagesHolder: MessageCache,
    val sendTextUseCase: MessageSaver,
    val subscribeToNewMessagesUseCase: SubscriptionManagerRef,
    val getConversationHistoryUseCase: ChatDependencies,
    val sendFileUseCase: FileUploader,
    val sendButtonUseCase: MessageSender,
    val createTempFileUseCase: FileHelperCarrier,
    val idGenerator: LocaleProvider,
    val getFileNameUseCase: AttachmentFileCache,
    val getFileTypeUseCase: VideoFileCache,
    val getFileDimensionsUseCase: ImageFileCache,
    val removeFileUseCase: DocumentFileCache,
    val notifyMessageReadUseCase: ConversationLoader,
    val notifyMessageDeliveredUseCase: ConversationUpdater,
    val globalNotificationNotifier: ChatPreferences,
    val subscribeToWebSocketConnectionStatusChangesUseCase: WebSocketConnectionStatusHolder,
    val checkInternetConnectionStatusUseCase: InternetConnectionStatusHolder,
    val dispatchersProvider: DispatchersProvider,
    val setReferralActionHelper: ChatLogger,
    val logsRestService: ChatEventSender,
    val sessionDataProvider: SessionManager,
    val clearAllSubscriptionsUseCase: SubscriptionManagerHolder
) {
    /**
     * Re-emits every value of chatProcessorMessagesHolder.messagesFlow through a channelFlow, so
     * each collector of messageFlow starts its own collection of the holder's flow.
     */
    val messageFlow = channelFlow {
        chatProcessorMessagesHolder.messagesFlow.collect { send(it) }
    }

    /**
     * Starts as false. close() sets it to true while isInitialized is still false.
     */
    val internetStatus: MutableStateFlow<Boolean> = MutableStateFlow(false)

    /**
     * This is the same MutableStateFlow instance as internetStatus, so a write to either name is
     * seen through both.
     */
    val connectionState = internetStatus

    /**
     * backgroundScope and messageScope are separate AnalyticsTracker instances on Dispatchers.IO.
     * Every send, retry, upload and reconnect job in this class launches on messageScope.
     */
    val backgroundScope = AnalyticsTracker(Dispatchers.IO)

    /**
     * No replay and a single buffer slot. When that slot is full, the oldest pending event is
     * dropped, so emitters never suspend. An event emitted while nothing is subscribed is lost.
     */
    val newMessageEvents =
        MutableSharedFlow<Any?>(replay = 0, extraBufferCapacity = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)

    val updateEvents =
        MutableSharedFlow<Any?>(replay = 0, extraBufferCapacity = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)

    val messageScope = AnalyticsTracker(Dispatchers.IO)

    /**
     * Starts as null, which is distinct from both true and false.
     */
    val selectedFile = MutableStateFlow<Boolean?>(null)

    /**
     * Holds the nextOffset of the last history page, or null when loadHistory saw the same offset
     * twice in a row.
     */
    @Volatile
    var lastSyncTime: Long? = null

    @Volatile
    var collectJob: Job? = null

    @Volatile
    var isDestroyed: Boolean = false

    @Volatile
    var statusJob: Job? = null

    /**
     * close() reads this flag to decide whether to force internetStatus to true.
     */
    @Volatile
    var isInitialized: Boolean = false

    /** Set once the conversation's history has been synced (MessageHistorySync). */
    @Volatile
    var isStopped: Boolean = false

    @Volatile
    var chatState: ConnectionState = InitializingState("initializing")

    @Volatile
    var isStarted: Boolean = false

    /**
     * Holds the watchdog job launched by close(). Each close() cancels the previous job before
     * starting a new one, so only the latest watchdog stays referenced.
     */
    @Volatile
    var reconnectJob: Job? = null

    @Volatile
    var lastActiveTime: Long = 0L

    /**
     * Receives this session during construction. Property initializers run in declaration order,
     * so every field above is already set when the observer gets it.
     */
    val connectionObserver = ViewModelLifecycleObserver(this)

    /**
     * Runs the fetch on the history dependency's IO dispatcher and casts the result to
     * PaginatedMessages, so any other result type throws a ClassCastException. Example:
     * lastSyncTime 20 and a page with nextOffset 40 store 40. A second page that also reports 40
     * resets lastSyncTime to null. The method returns that page's messages.
     */
    internal suspend fun loadHistory(offset: Long): Serializable? {
        val q = withContext(getConversationHistoryUseCase.dispatchersProvider.io) {
            FetchLambda(getConversationHistoryUseCase, offset)()
        } as PaginatedMessages
        // The offset is kept only when it differs from the previous one.
        lastSyncTime = if (q.nextOffset == lastSyncTime) null else q.nextOffset
        return q.messages
    }

    /**
     * Logs the throwable at debug level under the ChatKit tag. It then passes messageId to the
     * holder's updateMessageStatus extension, which decides the resulting status.
     */
    internal suspend fun logError(messageId: String, throwable: Throwable) {
        Log.d("ChatKit", throwable.message, throwable)
        chatProcessorMessagesHolder.updateMessageStatus(messageId)
    }

    /**
     * Sends nothing when there is no session. The value sent as the token is the session's
     * conversationId, tagged "background" here and "foreground" below.
     */
    internal suspend fun logBackgroundEvent() {
        val token = getDeviceToken() ?: return
        logsRestService.sendEvent(AppLifecycleEvent("background", token))
    }

    internal suspend fun logForegroundEvent() {
        val token = getDeviceToken() ?: return
        logsRestService.sendEvent(AppLifecycleEvent("foreground", token))
    }

    /**
     * Forwards to the holder extension with the arguments reordered as url, status, id.
     */
    internal suspend fun updateMessageStatus(
        fileId: String,
        downloadStatus: DownloadState,
        fileUrl: ContentUri?
    ) {
        chatProcessorMessagesHolder.updateFileDownloadStatus(
                fileUrl,
                downloadStatus,
                fileId
        )
    }

    /**
     * One UUID serves as both messageId and draftId. The error logger and the send handler
     * therefore refer to the same entry that was just added.
     */
    internal suspend fun sendButtonMessage(buttonId: String, caption: String) {
        val messageId = UUID.randomUUID().toString()
        val currentTimeMillis = System.currentTimeMillis()
        val message = MessageButton(
            messageId = messageId,
            draftId = messageId,
            author = SystemAuthor,
            timestampMillis = currentTimeMillis,
            messageStatus = MessageStatus.UPLOADING,
            showDetails = false,
            caption = caption,
            buttonId = buttonId
        )
        // The draft is added before the launch, so it is already in the holder by the time either
        // callback looks it up by id.
        AddMessageOnStart(chatProcessorMessagesHolder, message)()
        CoroutineLauncher.launch(
            5,
            null,
            SendButtonErrorLogger(this, messageId),
            SendButtonHandler(this, buttonId, messageId),
            messageScope
        )
    }

    /**
     * Returns null when no file message matches. Otherwise it copies the message's fields and
     * fills fileMimeType with the primary MIME type that Checks gives for its fileType.
     */
    internal suspend fun getMessageDetails(fileId: String): FileData? {
        val message = FindFileMessageById(chatProcessorMessagesHolder, fileId)()
        return message?.let {
            FileData(
                fileId = it.fileId,
                fileType = it.fileType,
                fileUrl = it.fileUrl,
                fileName = it.fileName,
                fileMimeType = Checks.mimeTypesOf(it.fileType).primary,
                contentUri = it.contentUri,
                fileDownloadStatus = it.fileDownloadStatus
            )
        }
    }

    /**
     * Returns the current session's conversationId, or null when getSession yields no session.
     */
    internal suspend fun getDeviceToken(): String? {
        val session = sessionDataProvider.getSession()
        return session?.conversationId
    }

    /**
     * Two separate UUIDs are made here: draftMessageId identifies the chat entry and fileId
     * identifies the attachment. A missing file name becomes an empty string.
     */
    internal suspend fun sendFileMessage(fileUrl: ContentUri) {
        val draftMessageId = UUID.randomUUID().toString()
        val fileId = UUID.randomUUID().toString()
        val info = getFileNameUseCase.fileHelper.queryFileInfo(fileUrl)
        val fileName = info?.fileName ?: ""
        // This temp copy exists only to read image bounds. The finally block deletes it whether
        // decoding succeeds, is skipped or throws.
        val file = getFileDimensionsUseCase.fileHelper.copyToTempFile(fileUrl)
        val dimensions = try {
            val mime = MimeType.fromFileName(file.name)
            // Only MimeType constants at ordinals 0 to 2 take the bounds path. Any other type logs
            // and yields null dimensions, so reordering the MimeType enum changes which files get
            // dimensions.
            if (mime.ordinal in 0..2) {
                BitmapFactory.Options().apply {
                    // With inJustDecodeBounds set, decodeFile fills outWidth and outHeight without
                    // allocating pixels. If the file can't be decoded, both stay -1 and go into
                    // ImageDimensions as they are.
                    inJustDecodeBounds = true
                    BitmapFactory.decodeFile(file.absolutePath, this)
                }.let { ImageDimensions(width = it.outWidth, height = it.outHeight) }
            } else {
                Log.d("ChatKit", "Dimensions are available only for image files")
                null
            }
        } catch (e: Exception) {
            Log.d("ChatKit", e.message, e)
            null
        } finally {
            FileHelper.deleteQuietly(file)
        }
        // Reads the name again, maps it to a MimeType, and takes the first FileType whose primary
        // or other MIME types contain it. Because entries are searched in declaration order, an
        // earlier FileType wins when two of them list the same MIME type. A null name or no match
        // gives UNKNOWN.
        val typeFile = getFileTypeUseCase.fileHelper.queryFileInfo(fileUrl)?.fileName?.let { fileNameWithExtension ->
            val mime = MimeType.fromFileName(fileNameWithExtension)
            FileType.entries.find {
                val p = Checks.mimeTypesOf(it)
                (listOf(p.primary) + p.others).contains(mime)
            }
        } ?: FileType.UNKNOWN
        val currentTimeMillis = System.currentTimeMillis()
        // The draft starts with fileUrl null and keeps the local contentUri. retryMessage later
        // re-uploads from that contentUri.
        val message = FileMessage(
            messageId = draftMessageId,
            draftId = draftMessageId,
            author = SystemAuthor,
            timestampMillis = currentTimeMillis,
            messageStatus = MessageStatus.UPLOADING,
            showDetails = false,
            fileName = fileName,
            fileId = fileId,
            fileUrl = null,
            dimensions = dimensions,
            fileType = typeFile,
            contentUri = fileUrl,
            fileDownloadStatus = DownloadState.NONE
        )
        AddMessageOnStart(chatProcessorMessagesHolder, message)()
        // uploadFileFromUri makes its own temp copy, separate from the one already deleted above.
        uploadFileFromUri(fileUrl, draftMessageId)
    }

    /**
     * Forces internetStatus to true only before initialization and marks isStarted. It then
     * replaces the reconnect watchdog and launches a rescheduling job that is not kept in any
     * field.
     */
    internal fun close() {
        if (!isInitialized) {
            internetStatus.value = true
        }
        isStarted = true
        reconnectJob?.cancel(null)
        reconnectJob = null
        // The watchdog job is stored in reconnectJob, so the next close() can cancel it. Its
        // failures go to ReconnectWatchdogFailureLogger.
        reconnectJob = CoroutineLauncher.launch(
            5,
            null,
            { ReconnectWatchdogFailureLogger().run(it) },
            { ReconnectWatchdog(this).run() },
            messageScope
        )
        CoroutineLauncher.launch(
            5,
            null,
            LogForegroundResumeFailureLambda(),
            RescheduleJobsLambda(this),
            messageScope
        )
    }

    /**
     * The copy and the name lookup run on the caller's thread before anything is launched. The
     * same temp file goes to both FileErrorHandler and FileSendHandler.
     */
    internal fun uploadFileFromUri(fileUrl: ContentUri, draftMessageId: String) {
        val file = createTempFileUseCase.fileHelper.copyToTempFile(fileUrl)
        val info = getFileNameUseCase.fileHelper.queryFileInfo(fileUrl)
        val fileName = info?.fileName ?: ""
        CoroutineLauncher.launch(
            5,
            null,
            FileErrorHandler(this, draftMessageId, file),
            FileSendHandler(this, file, fileName, draftMessageId),
            messageScope
        )
    }

    /**
     * Returns null when the message is missing or its fileUrl is still null. The draft built by
     * sendFileMessage, for example, starts with fileUrl null.
     */
    internal suspend fun getFileDownloadData(id: String): FileDownloadData? {
        val c = FindFileMessageById(chatProcessorMessagesHolder, id)()
        return c?.fileUrl?.let {
            val mime = Checks.mimeTypesOf(c.fileType).primary
            FileDownloadData(c.fileId, it, mime, c.fileName)
        }
    }

    /**
     * An unknown id returns silently. A found message must be authored by SystemAuthor and be in
     * ERROR status; otherwise an IllegalStateException is thrown. Each message type is re-sent
     * under its existing messageId, so no new draft is created.
     */
    internal suspend fun retryMessage(messageId: String) {
        val message = FindMessageById(chatProcessorMessagesHolder, messageId)() ?: return
        if (message.author == SystemAuthor && message.messageStatus == MessageStatus.ERROR) {
            // Runs before the type dispatch, so the entry is already at the newest position and
            // UPLOADING when its send is relaunched.
            MoveToNewestAndSetUploadingStatus(
                    chatProcessorMessagesHolder,
                    message.messageId
                )()
            // The branches read fields from the message found before the move. A FileMessage is
            // re-uploaded only when it has a contentUri, and other message types launch nothing.
            when (message) {
                is TextMessage -> {
                    val text = message.text
                    val messageId = message.messageId
                    CoroutineLauncher.launch(
                        5,
                        null,
                        SendTextErrorLogger(this, messageId),
                        SendTextHandler(this, text, messageId),
                        messageScope
                    )
                }

                is MessageButton -> {
                    val messageId = message.messageId
                    CoroutineLauncher.launch(
                        5,
                        null,
                        SendButtonErrorLogger(this, messageId),
                        SendButtonHandler(this, message.buttonId, messageId),
                        messageScope
                    )
                }

                is FileMessage -> {
                    val d = message.contentUri
                    d?.let {
                        uploadFileFromUri(it, message.messageId)
                    }
                }

                else -> {}
            }
        } else throw IllegalStateException("Retry can be performed only on not sent, user items")
    }

    /**
     * Follows the same pattern as sendButtonMessage: add an UPLOADING draft first, then launch
     * SendTextHandler, with SendTextErrorLogger keyed to the same draft id.
     */
    internal suspend fun sendTextMessage(text: String) {
        val draftMessageId = UUID.randomUUID().toString()
        val currentTimeMillis = System.currentTimeMillis()
        val message = TextMessage(
            messageId = draftMessageId,
            draftId = draftMessageId,
            author = SystemAuthor,
            timestampMillis = currentTimeMillis,
            messageStatus = MessageStatus.UPLOADING,
            showDetails = false,
            text = text
        )
        AddMessageOnStart(chatProcessorMessagesHolder, message)()
        CoroutineLauncher.launch(
            5,
            null,
            SendTextErrorLogger(this, draftMessageId),
            SendTextHandler(this, text, draftMessageId),
            messageScope
        )
    }
}
