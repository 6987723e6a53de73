package com.renneno.ecommerce.util

import ai.priledex.PriledexSdk
import android.app.Application
import android.content.Context
import app.core.CallbackHolder
import app.util2.DownloadNotificationHelper
import com.renneno.ecommerce.data.repositories.FileRepository
import download.DownloadFileUseCase
import app.cart5.AppPreferences
import chat.config.UserMetadata
import config.ConfigFactory
import core.AppInfo
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch

/**
 * The app's side of the chat SDK: starts it, keeps its user's metadata current and asks the chat screen to open. Its
 * work runs in the application's scope on [dispatcher]; [sessionHelper] is the push helper the graph hands in.
 */
class PriledexHelper(
    val application: Application,
    val sessionHelper: JallaVoHelper,
    val appInfo: AppInfo,
    val preferences: AppPreferences,
    private val scope: CoroutineScope,
    private val dispatcher: CoroutineDispatcher,
) {
    /** The app's download path, which [setup] hands to the chat (injected by the graph). */
    lateinit var fileRepository: FileRepository
    lateinit var downloadNotificationHelper: DownloadNotificationHelper

    val context: Context get() = application

    /** Set once the SDK is initialized and configured. */
    @Volatile
    var initialized = false

    private val _navigationEvents = MutableSharedFlow<Unit>(extraBufferCapacity = 1)

    /** Requests to show the chat, collected by the chat screen. */
    val navigationEvents: SharedFlow<Unit> = _navigationEvents

    /** Handles a link the user clicks in the chat. */
    @Volatile
    var onLinkClick: (String) -> Unit = {}

    /** Starts the SDK (the application's start); the user's metadata follows once it is configured. */
    fun initialize() {
        scope.launch(dispatcher) {
            initializePriledex()
            sendMetadata()
        }
    }

    fun setup(onLinkClick: (String) -> Unit) {
        this.onLinkClick = onLinkClick
        // The SDK hands the links tapped in the chat to this listener instead of opening them itself.
        PriledexSdk.sdkListener = CallbackHolder().also { it.callback = { url: String -> this.onLinkClick(url) } }
        // The chat's files download through the app's own download path, with its notification.
        PriledexSdk.downloadFileUseCase = DownloadFileUseCase(fileRepository, downloadNotificationHelper)
    }

    /** After a login: the chat gets the user's metadata and is asked to show. */
    fun redirectToChat() {
        sendMetadata()
        _navigationEvents.tryEmit(Unit)
    }

    /** After a country change: the configuration is set again (dropping the session) and the metadata follows. */
    fun refresh() {
        scope.launch(dispatcher) {
            configureAgain()
            sendMetadata()
        }
    }

    /** After a logout: the configuration is set again, which drops the chat's session, subscriptions and clients. */
    fun reset() {
        scope.launch(dispatcher) { configureAgain() }
    }

    // Off the caller's thread: dropping the session waits for a sign-in in progress.
    private fun configureAgain() {
        if (initialized) PriledexSdk.setConfiguration(ConfigFactory.create(appInfo))
    }

    private fun sendMetadata() {
        if (initialized) {
            PriledexSdk.setMetadata(UserMetadata(preferences.getUserName(), preferences.getAppLanguage(), preferences.getUserEmail()))
        }
    }
}
