/*
 * Connects the push SDK to the app's account and store repositories. It reports or deletes this
 * installation's push token, runs two one-time migrations guarded by preference flags, and
 * switches the SDK to the push project of a language. It also turns notification payloads and
 * clicks into app models and click events. Register and unregister work runs on appScope, and
 * subscriberJob holds the latest such coroutine. initializeJallaVoMigration runs the migration
 * before the Sub API update, and each step sets its flag only on a finishing path, so a step that
 * throws is retried on the next call.
 */
package com.renneno.ecommerce.util

import android.content.Intent
import androidx.core.content.edit
import core.AppInfo as AppConfig
import app.core.RegionConfig as ConfigManager
import kotlinx.coroutines.rx3.await
import kotlinx.coroutines.guava.await as awaitFuture
import app.util.toBundle
import com.renneno.ecommerce.data.api.models.AgreementScope
import com.renneno.ecommerce.data.api.models.Customer
import com.renneno.ecommerce.data.repositories.AccountRepository
import com.renneno.ecommerce.data.repositories.StoreRepository
import com.jallavo.sdk.JallaVo
import com.jallavo.sdk.data.EventType
import com.jallavo.sdk.exception.PushPushException
import extensions.saveBoolean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import timber.log.Timber
import app.cart5.AppPreferences
import app.cart5.ResponseMapper
import androidx.core.app.NotificationManagerCompat
import parcel.CountryChangeRequest
import pushmodels.PushNotification
import pushparsing.parsePushPushNotification
import java.util.concurrent.CancellationException
import kotlin.coroutines.coroutineContext

class JallaVoHelper(
    val jallaVo: JallaVo,
    val preferencesRepository: AppPreferences,
    val accountRepository: AccountRepository,
    val storeRepository: StoreRepository,
    val configManager: ConfigManager,
    val appInfo: AppConfig,
    val appScope: CoroutineScope,
) {

    /**
     * The latest register or unregister coroutine; both paths cancel it before launching a new
     * one, so only the newest call can finish its server request.
     */
    var subscriberJob: Job? = null
    var pendingJob: Job? = null

    init {
        // handleNotificationClick invokes this handler when a clicked notification belongs to a
        // project other than the current one.
        jallaVo.g = ProjectIdInconsistencyHandler(this)
        Timber.d("JallaVoHelper initialized!")
    }

    /**
     * True only with a non-blank auth token and when the config manager's language check passes;
     * it gates every token report and the unregister request.
     */
    val isPushConfigured: Boolean
        get() = preferencesRepository.getAuthToken()
            .isNotBlank() && ConfigManager.isPlOrRoCurrentLanguage(configManager)

    val isSubscribed: Boolean
        get() = jallaVo.d().b().b()

    /** Whether the app may show notifications (the agreement settings' push switch reads it). */
    val notificationManager: NotificationManagerCompat
        get() = NotificationManagerCompat.from(jallaVo.a)

    fun registerSubscriber() {
        Timber.d("Register PPGo subscriber")
        subscriberJob?.cancel()

        subscriberJob = appScope.launch {
            registerSubscriberSync()
        }
    }

    suspend fun registerSubscriberSync() {
        try {
            // The token is awaited before the isPushConfigured check, so the SDK future runs even
            // when nothing is sent.
            val token = jallaVo.b().awaitFuture()

            // Only signed-in users with push configured are reported to Flareon
            if (!isPushConfigured) {
                return
            }
            accountRepository.sendDeviceToken(token)

            Timber.d("Flareon has been notified about PPGo new subscriber")
        } catch (e: Exception) {
            // ensureActive ends the coroutine only if its own job was cancelled; a
            // CancellationException while the job is still active is logged like any other
            // failure.
            if (e is CancellationException) {
                coroutineContext.ensureActive()
            }

            Timber.e(e, "Failed to register PPGo subscriber")
        }
    }

    /** The push subscriber's token of this installation. */
    suspend fun getInstallationId(): String = jallaVo.e().awaitFuture()

    /** Removes the installation's push token from the customer's account. */
    suspend fun removeDeviceToken(token: String) = storeRepository.deleteFcmToken(token)

    fun unregisterSubscriber() {
        Timber.d("Unregister PPGo subscriber")

        // Runs synchronously on every call; the server-side token removal below depends on
        // isSubscribed as read after this call.
        jallaVo.j()

        if (isPushConfigured && isSubscribed) {
            subscriberJob?.cancel()
            // This reuses the job slot from registerSubscriber, so an unregister cancels a pending
            // register and vice versa.
            subscriberJob = appScope.launch {
                try {
                    val token = jallaVo.e().awaitFuture()
                    storeRepository.deleteFcmToken(token)

                    Timber.d("Customer has been notified about PPGo removed subscriber")
                } catch (e: Exception) {
                    if (e is CancellationException) {
                        coroutineContext.ensureActive()
                    }

                    Timber.e(e, "Failed to unregister PPGo subscriber")
                }
            }
        }
    }

    /**
     * Migrates the device from Dragonite to PPGo, then updates the Flareon sub API.
     */
    suspend fun initializeJallaVoMigration() {
        migrateFromDragoniteToPPGo()
        updateFlareonSubAPI()
    }

    suspend fun migrateFromDragoniteToPPGo() {
        val prefs = preferencesRepository.preferences
        // The flag is written only after a finishing path; an exception below leaves it false, so
        // the next launch retries the whole migration.
        if (prefs.getBoolean("ppgo_migrated", false)) {
            Timber.d("PPGo already migrated")
            return
        }

        Timber.d("PPGo migration start...")

        val isUserLoggedIn = preferencesRepository.getAuthToken().isNotBlank()
        val hasNotificationBeenShown = prefs.getBoolean("notification_shown", false)

        // No notification has been shown yet, thus we don't need to handle migration or clean ups just yet
        if (!isUserLoggedIn && !hasNotificationBeenShown) {
            Timber.d("PPGo migration success")
            prefs.saveBoolean("ppgo_migrated", true)
            return
        }
        try {
            // The PPGo token is sent only for logged-in users, since it needs a signed-in account.
            if (isUserLoggedIn) {
                // This is the same SDK future that getInstallationId awaits.
                accountRepository.sendDeviceToken(jallaVo.e().awaitFuture())
            }

            if (!isUserLoggedIn) {
                if (prefs.getBoolean("notification_shown", false)) {
                    jallaVo.h()
                }
                prefs.edit {
                    putBoolean("ppgo_migrated", true)
                }
                Timber.d("PPGo migration success")
                return
            }

            // A mapped value of another type fails this cast; the catch below logs it and leaves
            // the flag unset.
            val customerData = accountRepository.service.getCustomer(false).map(ResponseMapper.customer).await() as Customer
            val agreements = storeRepository.getAgreements()

            preferencesRepository.setUserId(customerData.id)
            preferencesRepository.setUserEmail(customerData.email)
            // If the PUSH_NOTIFICATIONS agreement is present with active true, jallaVo.h() is
            // called. If the agreement is missing or its active is false or null, jallaVo.j() is
            // called.
            val isPushNotificationStatusEnabled =
                agreements.firstOrNull { it.scope == AgreementScope.PUSH_NOTIFICATIONS }?.active == true

            if (isPushNotificationStatusEnabled) {
                jallaVo.h()
            } else {
                jallaVo.j()
            }
            prefs.edit {
                putBoolean("ppgo_migrated", true)
            }
            Timber.d("PPGo migration success")
        } catch (e: Throwable) {
            if (e is CancellationException) {
                coroutineContext.ensureActive()
            }

            Timber.e(e, "PPGo migration failed")
        }
    }

    /*
    Sends the current PPGo subscriber to the Flareon Sub API once
     */
    suspend fun updateFlareonSubAPI() {
        val prefs = preferencesRepository.preferences
        if (prefs.getBoolean("ppgo_flareon_sub_api_updated_2", false)) {
            Timber.d("Flareon sub API already updated")
            return
        }

        Timber.d("Flareon sub API update start...")

        // The flag is set even here, so later calls skip this send, even after the user signs in.
        if (!isPushConfigured) {
            Timber.d("Flareon sub API is disabled")
            prefs.saveBoolean("ppgo_flareon_sub_api_updated_2", true)
            return
        }

        try {
            // Update Flareon Sub API
            val ppgoToken = jallaVo.f()
            accountRepository.sendDeviceToken(ppgoToken)
            prefs.edit {
                putBoolean("ppgo_flareon_sub_api_updated_2", true)
            }
        } catch (e: Throwable) {
            if (e is CancellationException) {
                coroutineContext.ensureActive()
            }

            Timber.e(e, "Failed to update Flareon sub API")
        }
    }

    /**
     * Exceptions from the SDK future are not caught here and reach the caller.
     */
    suspend fun updateLanguageProject(lang: String) {
        if (!appInfo.featureEnabled) {
            Timber.w("There is only one PPGo project on staging")
            return
        }

        // lang must equal a country code exactly. With no match, the SDK keeps its current project
        // and the method returns normally.
        val countryConfig = appInfo.countries.firstOrNull { it.code == lang }
        if (countryConfig == null) {
            Timber.e("No configured PPGo project for lang: $lang")
            return
        }

        jallaVo.g(
            countryConfig.pushProjectId,
            countryConfig.pushApiKey,
        ).awaitFuture()
    }

    /**
     * A push of [project] reached this device while the SDK runs another project: the device goes back to the
     * app language's project and registers there again. [subscriber] is the id in the other project.
     */
    suspend fun fixInvalidProject(project: CountryChangeRequest, subscriber: String) {
        Timber.w("Subscriber $subscriber is in project ${project.pushProjectId}, moving to the app language's project")
        // The project is switched before re-registering. If the switch throws, registration is
        // skipped. If the switch returns early, registration still runs against the current
        // project.
        updateLanguageProject(preferencesRepository.getAppLanguage())
        registerSubscriberSync()
    }

    fun parseNotification(notificationData: Map<String, String>): PushNotification? {
        // Returns null when the payload cannot be parsed. The map is turned into a Bundle before
        // parsing.
        val pushNotification = parsePushPushNotification(notificationData.toBundle()) ?: return null
        val notification = pushNotification.d

        return PushNotification(
            notification.f,
            notification.d,
            notification.e,
            pushNotification.c,
            pushNotification.h,
        )
    }

    /**
     * A null intent, or one without a "project" extra, does nothing. Missing strings default to ""
     * and missing ints to 0.
     */
    fun handleNotificationClick(intent: Intent?) {
        val context = jallaVo.a
        intent?.let {
            if (it.hasExtra("project")) {
                val project =
                    it.getStringExtra("project")
                val subscriber =
                    it.getStringExtra("subscriber") ?: ""
                val buttonId = it.getIntExtra("button", 0)
                var buttonLink =
                    it.getStringExtra("link") ?: ""
                var campaign =
                    it.getStringExtra("campaign") ?: ""
                val id = it.getIntExtra("notification_id", 0)

                val currentProject =
                    (JallaVo.i ?: throw PushPushException("You have to initialize JallaVo with context first!", 0)).c
                // On a project mismatch, the handler receives the project, the subscriber and the
                // current project. The notification stays shown and no click event is sent.
                if (project != currentProject) {
                    jallaVo.g.invoke(
                        project ?: "",
                        subscriber,
                        (JallaVo.i ?: throw PushPushException("You have to initialize JallaVo with context first!", 0)).c,
                    )
                    return
                }

                // This cancels by notification id with a null tag.
                NotificationManagerCompat.from(context).cancel(null, id)

                val pushNotification = parsePushPushNotification(it.extras)
                // A link in the parsed payload overrides the "link" extra.
                pushNotification?.h?.let { link -> buttonLink = link }
                jallaVo.h.e(context, buttonLink, Intent.FLAG_ACTIVITY_NEW_TASK)
                // After this removal, handling the same intent again does nothing.
                it.removeExtra("project")
                val uploadManager = jallaVo.f.value
                pushNotification?.c?.let { value ->
                    campaign = value
                }
                // The campaign, project and subscriber come from the parsed payload when present,
                // otherwise from the intent extras.
                uploadManager.c(
                    EventType.CLICKED,
                    buttonId,
                    campaign,
                    pushNotification?.a ?: project,
                    pushNotification?.b ?: subscriber,
                )
            }
        }
    }
}
