package ai.priledex

import download.DownloadFileUseCase
import android.app.Application
import android.util.Log
import chat.config.SdkConfiguration
import chat.config.UserMetadata
import coroutines.launchSafely
import app.di.DependencyContainer
import app.core.CallbackHolder
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import model.SessionDataClearMode

/**
 * Entry point for the SDK; initialize must run before any other member, or checkInitialized
 * throws.
 */
object PriledexSdk {
    private val initialized = AtomicBoolean(false)
    internal lateinit var dependencies: DependencyContainer
    internal var sdkListener: CallbackHolder? = null
    /** Downloads a file of the chat: the app's download path (PriledexHelper.setup hands it in). */
    internal lateinit var downloadFileUseCase: DownloadFileUseCase
    /**
     * Created lazily on first use; SupervisorJob keeps one failed launch from cancelling the
     * others.
     */
    private val sdkScope = lazy { CoroutineScope(SupervisorJob() + Dispatchers.IO) }
    private val notificationsEnabled = AtomicBoolean(false)

    fun initialize(application: Application) {
        // getAndSet makes initialization happen once even if called from several threads; later
        // calls only log a warning.
        if (initialized.getAndSet(true).not()) {
            dependencies = DependencyContainer(application)
            Log.i("PriledexSdk", "initialize() success")
        } else {
            Log.w("PriledexSdk", "sdk already initialized")
        }
    }

    /**
     * Sets the configuration as the current one and clears the stored session data.
     *
     * @param configuration configuration containing instance id and chat host
     */
    fun setConfiguration(configuration: SdkConfiguration) {
        checkInitialized()
        // Mapping happens before storing, so a mapper failure leaves the previous configuration in
        // place.
        val config = dependencies.configurationMapper.map(configuration)

        dependencies.configurationHolder.setConfigurationData(config)
        // Switching configuration clears all stored session data so nothing from the previous
        // instance is reused.
        dependencies.referralSubscriptionHolder.setSession(SessionDataClearMode.ALL)
        Log.i("PriledexSdk", "setConfiguration() success")
    }

    /**
     * @param metadata [UserMetadata] that is set for the current chat user
     */
    fun setMetadata(metadata: UserMetadata) {
        checkInitialized()
        // Runs on the IO scope and returns immediately; errors are swallowed by the empty onError.
        sdkScope.value.launchSafely(
            onError = { },
            block = { dependencies.notificationsStateService.setMetadata(metadata) },
        )
    }

    fun enableNotifications(fcmToken: String) {
        checkInitialized()
        sdkScope.value.launchSafely(
            onError = { },
            block = { dependencies.notificationsStateService.enableNotifications(fcmToken) },
        )
    }

    fun disableNotifications() {
        checkInitialized()
        sdkScope.value.launchSafely(
            onError = { },
            block = { dependencies.notificationsStateService.disableNotifications() },
        )
    }

    /**
     * Throws when initialize has not yet run.
     */
    fun checkInitialized() {
        if (!initialized.get()) {
            throw Exception("Priledex sdk not initialized! Add Priledex.initialize() method to Application's onCreate() method.")
        }
    }
}
