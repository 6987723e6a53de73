/*
 * Drives a consent settings screen. loadData builds a fixed list of agreement rows, fills each
 * row's value from the stored agreements by key, and then replaces the push value with the SDK's
 * subscription state and the AppsFlyer value with a preference. The result is published through
 * the agreements LiveData. saveAgreementList first applies push and AppsFlyer consent on the
 * device. Inside execute it then sends the newsletter flag, saves the list, fetches it again and
 * republishes it. loadingState is set to true while each chain is subscribed and back to false
 * when it ends.
 */
package com.renneno.ecommerce.ui.modules.agreementsettings

import agreements.AgreementItem
import androidx.lifecycle.MutableLiveData
import com.renneno.ecommerce.analytics.AnalyticsProvider
import com.renneno.ecommerce.data.api.models.Agreement
import com.renneno.ecommerce.ui.base.BaseViewModel
import com.renneno.ecommerce.util.JallaVo
import common.AppsFlyerHelper
import common.SchedulerProvider
import common.SingleLiveEvent
import io.orFalse
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.subscribeBy
import java.time.LocalDate
import kotlinx.coroutines.rx3.await
import pl.com.renneno.ecommerce.R
import repositories.AccountRepository
import repositories.PreferencesRepository
import repositories.StoreRepository

class AgreementSettingsViewModel(
    val preferencesRepository: PreferencesRepository,
    val storeRepository: StoreRepository,
    val schedulers: SchedulerProvider,
    val jallaVo: JallaVo,
    val appsFlyerHelper: AppsFlyerHelper,
    val accountRepository: AccountRepository,
    val analyticsProvider: AnalyticsProvider,
) : BaseViewModel() {

    /**
     * Read only by saveAgreementList, so it must be set before a save. While it is false, agreeing
     * to push stops the save and emits pushPermissionEvent.
     */
    var hasNotificationPermission = false
    /**
     * Computed once, when the instance is constructed. A later change to the preference has no
     * effect on this instance.
     */
    val isAppsFlyerEnabled = preferencesRepository.isAppsFlyerAvailable().orFalse()

    val loadingState = MutableLiveData<Boolean>()
    val agreements = MutableLiveData<List<Agreement>>()
    val pushPermissionEvent = SingleLiveEvent<Unit?>()

    /**
     * Returns six rows, or five when AppsFlyer is disabled, because the filter drops only the
     * AppsFlyer row. The first and last rows both have a null key. A merge by key therefore
     * matches both to the same stored entry, if a stored entry with a null key exists. Each
     * isAgreed here is only the fallback used when no stored entry matches.
     */
    fun getSettingsItems() = listOf(
        AgreementItem(
            key = null,
            title = R.string.agreement_settings_all_check,
            description = null,
            isAgreed = false,
        ),
        AgreementItem(
            key = NEWSLETTER_KEY,
            title = R.string.agreement_settings_first_title,
            description = R.string.agreement_marketing,
            isAgreed = true,
        ),
        AgreementItem(
            key = PARTNERS_KEY,
            title = R.string.agreement_settings_second_title,
            description = R.string.agreement_personal,
            isAgreed = true,
        ),
        AgreementItem(
            key = PUSH_NOTIFICATIONS_KEY,
            title = R.string.agreement_settings_third_title,
            description = R.string.agreement_settings_third_description,
            isAgreed = false,
        ),
        AgreementItem(
            key = APPS_FLYER_KEY,
            title = R.string.agreement_settings_fourth_title,
            description = R.string.agreement_settings_fourth_description,
            isAgreed = true,
        ),
        AgreementItem(
            key = null,
            title = null,
            description = R.string.agreement_settings_user_rights,
            isAgreed = false,
        )
    ).filter { item ->
        item.key != APPS_FLYER_KEY || isAppsFlyerEnabled
    }

    /**
     * Runs after the property initializers above. isAppsFlyerEnabled is therefore already set when
     * getSettingsItems filters the list.
     */
    init {
        loadData()
    }

    fun loadData() {
        // The fetched agreements override the local defaults; an item missing from the response
        // keeps its default.
        storeRepository.getAgreements().map { stored ->
            getSettingsItems().map { agreementItem ->
                Agreement(
                    key = agreementItem.key,
                    titleRes = agreementItem.title,
                    descriptionRes = agreementItem.description,
                    isAgreed = stored.find { it.key == agreementItem.key }?.isAgreed ?: agreementItem.isAgreed
                )
            }
        }.subscribeOn(schedulers.IO)
            .observeOn(schedulers.Main)
            .doOnSubscribe { loadingState.setValue(true) }
            .doFinally { loadingState.setValue(false) }
            .subscribeBy(onError = {
                processError(it)
            }, onSuccess = { agreementsList ->
                val availableAgreements = agreementsList.map { agreement: Agreement ->
                    when (agreement.key) {
                        // Push shows the SDK's current subscription state, whatever value was
                        // stored.
                        PUSH_NOTIFICATIONS_KEY -> Agreement.withValue(
                            agreement,
                            jallaVo.sdk.isSubscribe
                        )

                        // AppsFlyer shows the locally saved consent rather than the stored value.
                        APPS_FLYER_KEY -> Agreement.withValue(
                            agreement,
                            preferencesRepository.isApsFlyerPurposesAgree
                        )

                        else -> agreement
                    }
                }

                agreements.value = availableAgreements
                appsFlyerHelper.startSdk(agreements.value?.find { it.key == APPS_FLYER_KEY }?.isAgreed == true)
            }).addTo(disposables)
    }

    /**
     * Works in three steps, in order: push consent, then AppsFlyer consent, then the remote save.
     * An early return in the push step skips the other two.
     */
    fun saveAgreementList(agreementList: List<Agreement>) {
        if (agreementList.find { it.key == PUSH_NOTIFICATIONS_KEY } != null) {
            // single throws if the list holds more than one push item.
            val pushAgreed = agreementList.single { it.key == PUSH_NOTIFICATIONS_KEY }.isAgreed
            if (pushAgreed) {
                if (hasNotificationPermission.not()) {
                    // The AppsFlyer consent and the remote save below are both skipped.
                    return pushPermissionEvent.setValue(Unit)
                } else {
                    // Clears the declined date, because the user has now agreed.
                    preferencesRepository.setPushDeclinedDate(null)
                    jallaVo.sdk.subscribe()
                }
            } else {
                // Records today as the date push was declined.
                preferencesRepository.setPushDeclinedDate(LocalDate.now())
                jallaVo.sdk.unsubscribe()
            }
        }

        // When an AppsFlyer item is present and AppsFlyer is enabled, its consent is applied.
        if (agreementList.find { it.key == APPS_FLYER_KEY } != null && isAppsFlyerEnabled) {
            // Applied at once, before the remote save. It is applied again with the re-fetched
            // value once the save succeeds.
            agreementList.single { it.key == APPS_FLYER_KEY }.isAgreed.let {
                appsFlyerHelper.actionButtonCheck(it)
            }
        }

        // The block calls await, so it runs as a suspending block.
        execute(ACTION_SAVE, true) {
            // The newsletter flag goes to the account API only when a newsletter item is in the
            // list.
            if (agreementList.find { it.key == NEWSLETTER_KEY } != null) {
                val foundValue = agreementList.find { it.key == NEWSLETTER_KEY }
                val isAgreed = foundValue?.isAgreed ?: false
                loadingState.setValue(true)
                runCatching {
                    accountRepository.api.updateNewsletter(mapOf(IS_SUBSCRIBED to isAgreed)).await()
                }.onFailure {
                    loadingState.setValue(false)
                    processError(it)
                    // A failed newsletter update leaves the block, so the agreement list is not
                    // saved.
                    return@execute
                }.onSuccess {
                    // A success is tracked as subscribed or unsubscribed, matching the value that
                    // was sent.
                    if (isAgreed) analyticsProvider.trackNewsletterSubscribed(preferencesRepository.getUserId())
                    else analyticsProvider.trackNewsletterUnsubscribed()
                }
            }

            // The saved list is sent first and then re-fetched. As in loadData, the fetched values
            // override the local defaults.
            storeRepository.saveAgreements(
                agreementList
            ).andThen(storeRepository.getAgreements()).map { stored ->
                getSettingsItems().map { item ->
                    Agreement(
                        key = item.key,
                        titleRes = item.title,
                        descriptionRes = item.description,
                        isAgreed = stored.find { it.key == item.key }?.isAgreed ?: item.isAgreed,
                    )
                }
            }.subscribeOn(schedulers.IO)
                .observeOn(schedulers.Main)
                .doOnSubscribe { loadingState.setValue(true) }
                .doFinally { loadingState.setValue(false) }.subscribeBy(onError = {
                    processError(it)
                }, onSuccess = { agreements ->
                    this@AgreementSettingsViewModel.agreements.value = agreements.map { it ->
                        when (it.key) {
                            // Only push is re-read here. AppsFlyer keeps the fetched value,
                            // which actionButtonCheck receives.
                            PUSH_NOTIFICATIONS_KEY -> Agreement.withValue(
                                it,
                                jallaVo.sdk.isSubscribe
                            )

                            else -> it
                        }
                    }

                    appsFlyerHelper.actionButtonCheck(agreements.find { it.key == APPS_FLYER_KEY }?.isAgreed == true)
                }).addTo(disposables)
        }
    }

    /**
     * Reloading repeats the whole merge and sets the AppsFlyer SDK state again through startSdk.
     */
    override fun refresh() {
        loadData()
    }

    companion object {
        /**
         * Passed to execute as the action name for this save.
         */
        private const val ACTION_SAVE = "save_settings_agreements"
        /**
         * These keys are matched against Agreement.key in both the local rows and the stored list.
         * Renaming one breaks the merge for that row.
         */
        const val NEWSLETTER_KEY = "newsletter"
        const val PARTNERS_KEY = "partners"
        const val PUSH_NOTIFICATIONS_KEY = "push_notifications"
        const val APPS_FLYER_KEY = "appsflyer"
        /**
         * Used as the single entry in the newsletter request body map.
         */
        const val IS_SUBSCRIBED = "is_subscribed"
    }
}
