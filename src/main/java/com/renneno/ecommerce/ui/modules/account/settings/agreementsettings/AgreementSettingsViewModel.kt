/*
 * Drives the account's agreement settings screen. It loads the signed-in user's agreements, turns
 * each supported scope into a row with a title, a description and a checked state, and publishes
 * them through a state flow. A switch change either saves the changed agreements to the store and
 * reloads them, or, for push, registers or unregisters the device with the push helper, or emits
 * an event asking for consent or system settings. A blank auth token marks a guest: nothing is
 * loaded or saved, and only push scopes are kept.
 */
package com.renneno.ecommerce.ui.modules.account.settings.agreementsettings

import app.agreement.ActionToBlogPushSettings
import app.agreement.AgreementScopes
import app.agreement.AgreementSettingsUiState
import app.agreement.AgreementUiModel
import app.core.EventLiveData
import app.core.MessageDialogState
import app.navigation7.ActionGlobalToWebview
import com.renneno.ecommerce.analytics.Analytics
import com.renneno.ecommerce.data.api.models.Agreement
import com.renneno.ecommerce.data.api.models.AgreementScope
import com.renneno.ecommerce.data.repositories.ScreenRepository
import com.renneno.ecommerce.data.repositories.StoreRepository
import com.renneno.ecommerce.ui.base.viewmodel.BaseViewModel
import com.renneno.ecommerce.ui.common.utils.stringResource
import com.renneno.ecommerce.ui.common.utils.stringValue
import com.renneno.ecommerce.util.JallaVoHelper
import app.cart5.AppPreferences
import java.time.LocalDate
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import org.jsoup.Jsoup
import org.jsoup.safety.Safelist
import pl.com.renneno.ecommerce.R

class AgreementSettingsViewModel(
    private val preferencesRepository: AppPreferences,
    private val storeRepository: StoreRepository,
    private val screenRepository: ScreenRepository,
    private val jallaVo: JallaVoHelper,
    private val analytics: Analytics,
) : BaseViewModel() {

    /**
     * isGuest is read once at construction, and updateUiState never changes it, so a later sign-in
     * doesn't show up in this flag.
     */
    val uiState =
        MutableStateFlow(
            AgreementSettingsUiState(
                items = emptyList(),
                isAllSelected = false,
                isLoading = false,
                isGuest = preferencesRepository.getAuthToken().isBlank(),
                blogNotificationsCategories = emptyList(),
            )
        )
    val uiStateLive: StateFlow<AgreementSettingsUiState> = uiState.asStateFlow()

    val errorEvent = EventLiveData<Unit>()
    val consentEvent = EventLiveData<Unit>()
    val pushSettingsEvent = EventLiveData<Unit>()
    val dialogEvent = EventLiveData<MessageDialogState>()

    /**
     * Holds the last list taken from the store. Events edit copies of it, and push changes
     * re-render from it unchanged, so a row shows the device's real state rather than the tapped
     * value.
     */
    private var agreements: List<Agreement> = emptyList()
    /**
     * Neither flag is assigned in this class. Their values decide whether updatePushAgreement asks
     * for consent, sends the user to settings or registers the device.
     */
    var pushAllowed: Boolean = false
    var pushEnabledInSettings = false

    init {
        onInit()
    }

    override fun onInit() {
        launchInViewModelScope(
            LOAD_AGREEMENT_SETTINGS_TAG,
            allowInterrupt = false,
            block = loadData(),
        )
    }

    /**
     * Returns the work as a lambda so onInit can hand it to launchInViewModelScope. Guests get no
     * request, so their list stays empty.
     */
    private fun loadData(): suspend () -> Unit = {
        if (preferencesRepository.getAuthToken().isNotBlank()) {
            storeRepository.getAgreements()
                .run {
                    agreements = this
                    updateUiState(this)
                }
        }
    }

    private fun updateUiState(serverAgreements: List<Agreement>) {
        agreements = serverAgreements
        uiState.update { state ->
            state.copy(
                items = filterAgreements(serverAgreements).mapNotNull { agreement ->
                    val scope = agreement.scope ?: return@mapNotNull null

                    AgreementUiModel(
                        scope = scope,
                        isChecked = when (scope) {
                            // Push is shown as active only when the device is subscribed and notifications are enabled
                            AgreementScope.PUSH_NOTIFICATIONS ->
                                (agreement.active == true || preferencesRepository.getAuthToken().isBlank()) &&
                                    jallaVo.isSubscribed &&
                                    jallaVo.notificationManager.areNotificationsEnabled()

                            else -> agreement.active == true
                        },
                        title = when (scope) {
                            // Any kept scope other than these four makes error() throw
                            // IllegalStateException. The scopes that filterAgreements keeps
                            // therefore have to be among them.
                            AgreementScope.PUSH_NOTIFICATIONS -> R.string.agreement_settings_push_title
                            AgreementScope.NEWSLETTER -> R.string.agreement_settings_newsletter_title
                            AgreementScope.PARTNERS -> R.string.agreement_settings_partners_title
                            AgreementScope.BLOG_NOTIFICATIONS -> R.string.agreement_settings_blog_notifications_title
                            else -> error("Scope not supported")
                        },
                        content = when (scope) {
                            AgreementScope.PUSH_NOTIFICATIONS -> stringResource(R.string.agreement_settings_push_description)
                            AgreementScope.NEWSLETTER -> stringResource(R.string.agreement_marketing)
                            AgreementScope.PARTNERS -> stringResource(R.string.agreement_personal)
                            // Only the blog row shows server text. It is sanitized first and then
                            // converted with stringValue; the other rows use fixed string
                            // resources.
                            AgreementScope.BLOG_NOTIFICATIONS -> agreement.content
                                .cleanupUnsupportedTags()
                                .stringValue()

                            else -> error("Scope not supported")
                        },
                    )
                },
                isAllSelected = serverAgreements.isNotEmpty() && serverAgreements.all {
                    it.active == true
                },
            )
        }
    }

    // Sanitizes the HTML down to basic formatting tags; links get rel="nofollow"
    private fun String?.cleanupUnsupportedTags(): String =
        if (this == null) {
            ""
        } else {
            // Starting from an empty Safelist, only the listed tags and attributes survive. For
            // example, an anchor with a javascript href and an onclick handler comes out as a
            // plain anchor with rel="nofollow" and its text.
            Jsoup.clean(
                this,
                Safelist()
                    .addTags("a", "b", "blockquote", "br", "cite", "code", "dd", "dl", "dt", "em", "i", "li", "ol", "p", "pre", "q", "small", "span", "strike", "strong", "sub", "sup", "u", "ul")
                    .addAttributes("a", "href")
                    .addAttributes("blockquote", "cite")
                    .addAttributes("q", "cite")
                    .addProtocols("a", "href", "ftp", "http", "https", "mailto")
                    .addProtocols("blockquote", "cite", "http", "https")
                    .addProtocols("cite", "cite", "http", "https")
                    .apply {
                        this.addEnforcedAttribute("a", "rel", "nofollow")
                    },
            ) ?: ""
        }

    /**
     * Guests return at once, without saving or redrawing.
     */
    suspend fun saveUserAgreements(serverAgreements: List<Agreement>) {
        if (preferencesRepository.getAuthToken().isBlank()) {
            return
        }
        // The save and the reload share one runCatching, so a failure in either goes to
        // handleCoroutineException and leaves the shown state untouched.
        runCatching {
            storeRepository.saveAgreements(serverAgreements)
            storeRepository.getAgreements()
        }
            .onSuccess { updateUiState(filterAgreements(it)) }
            .onFailure { handleCoroutineException(it) }
    }

    suspend fun updatePushAgreement(serverAgreements: List<Agreement>) {
        if (serverAgreements.isEmpty()) {
            return
        }
        serverAgreements.find { it.scope == AgreementScope.PUSH_NOTIFICATIONS } ?: return

        // The enable branch runs when push is requested on, or when the device isn't both
        // subscribed and allowed to notify. Only turning push off while both hold takes the else
        // branch.
        if (serverAgreements.find { it.scope == AgreementScope.PUSH_NOTIFICATIONS }
                ?.active == true ||
            !(jallaVo.isSubscribed && jallaVo.notificationManager.areNotificationsEnabled())
        ) {
            // Missing consent is asked for first, then missing system permission; the device is
            // registered only when both are present.
            if (!pushAllowed) {
                consentEvent.setEvent(Unit)
                updateUiState(agreements)
            } else {
                if (!pushEnabledInSettings){
                    pushSettingsEvent.setEvent(Unit)
                    updateUiState(agreements)
                }else{
                    // A null date clears the stored time of disabling before registering again.
                    preferencesRepository.setDateOfDisablePushNotifications(null)
                    jallaVo.registerSubscriberSync()
                    updateUiState(agreements)
                }
            }
        } else {
            // Records today as the date push was disabled, then unregisters the device.
            preferencesRepository.setDateOfDisablePushNotifications(LocalDate.now())
            jallaVo.unregisterSubscriber()
            updateUiState(agreements)
        }
    }

    /**
     * The screen's events (the view model had no handler; written from the screen's calls): a row's switch saves its
     * agreement, the select-all switch every agreement shown, the push one going through updatePushAgreement; a link
     * in a row opens in the app's web view, the blog categories' button opens the blog push settings.
     */
    fun onEvent(event: AgreementSettingsEvent) {
        when (event) {
            is AgreementSettingsEvent.SelectAll -> launchInViewModelScope(SAVE_AGREEMENTS_TAG) {
                // Select-all edits every kept agreement, saves them, which does nothing for
                // guests, and then applies the push part of the same list.
                val changed = filterAgreements(agreements).map { it.copy(active = event.isChecked) }
                saveUserAgreements(changed)
                updatePushAgreement(changed)
            }
            is AgreementSettingsEvent.ItemChecked -> launchInViewModelScope(SAVE_AGREEMENTS_TAG) {
                // A single row changes only the agreements of its scope. Push goes only through
                // updatePushAgreement, and every other scope goes only through saveUserAgreements.
                val changed = agreements.filter { it.scope == event.item.scope }.map { it.copy(active = event.isChecked) }
                if (event.item.scope == AgreementScope.PUSH_NOTIFICATIONS) updatePushAgreement(changed) else saveUserAgreements(changed)
            }
            is AgreementSettingsEvent.LinkClicked -> postCommand(ActionGlobalToWebview("", event.url, true, false))
            AgreementSettingsEvent.BlogCategoriesClicked -> postCommand(ActionToBlogPushSettings())
        }
    }

    /**
     * Signed-in users keep the scopes in AgreementScopes.allScopes, and guests keep only
     * AgreementScopes.pushScopes. Agreements with a null scope pass only if that set contains
     * null.
     */
    private fun filterAgreements(agreements: List<Agreement>) = if (preferencesRepository.getAuthToken().isNotBlank()) {
        agreements.filter { it.scope in AgreementScopes.allScopes }
    } else {
        agreements.filter {
            it.scope in AgreementScopes.pushScopes
        }
    }

    companion object {
        private const val LOAD_AGREEMENT_SETTINGS_TAG = "load_agreement_settings"
        private const val SAVE_AGREEMENTS_TAG = "save_agreement_settings"
    }
}
