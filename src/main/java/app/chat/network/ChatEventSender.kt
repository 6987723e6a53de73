/*
 * Builds a JSON event record from an EventLog plus app, locale and configuration details, and
 * POSTs it to the chat host's /chat/events endpoint. sendEvent does the work on the calling thread
 * and throws when the configuration lacks a chat host or the server answers with a non-success
 * status. sendEventAsync runs the same call on a coroutine scope owned by this object.
 * Configuration is read twice per event: once for the host and once for the instance id.
 */
package app.chat.network

import ai.priledex.obfs.config.ConfigurationMissingException
import di.ServiceRegistry as AppInfo
import config.ConfigurationLocalDataSource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import language.LanguageProvider
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import socket.NetworkUtils
import widget.EventLog
import java.io.IOException
import java.util.Locale

class ChatEventSender(
    private val okHttpClient: OkHttpClient,
    private val configurationLocalDataSource: ConfigurationLocalDataSource,
    private val networkUtils: NetworkUtils,
    private val languageProvider: LanguageProvider,
    private val appInfo: AppInfo
) {

    /**
     * SupervisorJob keeps one failed launch from cancelling the scope, so later sendEventAsync
     * calls still run; nothing here cancels it, so launched sends live as long as this object.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    fun sendEvent(eventLog: EventLog) {
        // Throws before any network work when the configuration or its chatHost is null;
        // sendEventAsync swallows this along with network errors.
        val host = configurationLocalDataSource.getConfiguration()?.chatHost ?: throw ConfigurationMissingException()
        val baseUrl = networkUtils.buildURL(host)
        val url = baseUrl + "/chat/events"
        // Takes the first locale of the context's configuration and falls back to the JVM default;
        // a device set to Polish in Poland gives "pl-PL".
        val acceptLanguage = (languageProvider.context.resources.configuration
            .locales[0] ?: Locale.getDefault())
            .toLanguageTag()
        // appVersion and instanceId fall back to empty strings, so those keys are present even
        // when the source values are null.
        val json = JSONObject()
            .put("message", eventLog.message)
            .put("timestamp", System.currentTimeMillis())
            .put("appName", appInfo.appLabel.value)
            .put("appVersion", appInfo.versionCode.value?.toString() ?: "")
            .put("instanceId", configurationLocalDataSource.getConfiguration()?.instanceId ?: "")
            .put(
                "additionalData",
                JSONObject.wrap(eventLog.additionalData.toMutableMap().apply {
                    // Added to a copy of additionalData, so the caller's map is left unchanged; it
                    // replaces any caller entry with the same key.
                    put("libVersion", "0.6.5")
                })
            )
            .put("url", "")
            .put(
                "clientInfo",
                JSONObject.wrap(
                    mapOf(
                        "userAgent" to "android",
                        "platform" to "android",
                        "language" to acceptLanguage,
                        "screenWidth" to 0,
                        "screenHeight" to 0,
                        "windowWidth" to 0,
                        "windowHeight" to 0,
                        "devicePixelRatio" to 0,
                        "isMobile" to true
                    )
                )
            )
        val body = json.toString().toRequestBody("application/json; charset=utf-8".toMediaType())
        val request = Request.Builder()
            .url(url)
            .post(body)
            .build()
        // execute blocks until the response arrives, so sendEvent should run off the main thread;
        // sendEventAsync moves it onto Dispatchers.IO.
        val response = okHttpClient
            .newCall(request)
            .execute()
        // use closes the response on every path, including the throw; any 2xx counts as success,
        // so 204 passes while 404 throws an IOException carrying the code and message.
        response.use {
            if (!it.isSuccessful) throw IOException("Non-200 response: ${it.code} ${it.message}")
        }
    }

    fun sendEventAsync(eventLog: EventLog) {
        scope.launch {
            // The Result is discarded, so configuration, I/O and HTTP failures from a background
            // send are dropped without notice.
            runCatching {
                sendEvent(eventLog = eventLog)
            }
        }
    }
}
