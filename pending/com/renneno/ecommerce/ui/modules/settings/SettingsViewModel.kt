/*
 * Holds the settings screen's state and assembles its menu. updateItems builds an ordered list of
 * SettingItem entries and dividers, then hands it to settingItems.j. Each entry carries an action
 * lambda that either passes a directions object to navigationEvent.j or fires the email or call
 * event. Which entries appear depends on the stored user token, the language, the email suffix,
 * the selected delivery country and the hasWelbeNix flag from the load callbacks. Conditions are
 * checked when the list is built, but the permissions action reads the token again when it runs.
 */
package com.renneno.ecommerce.ui.modules.settings

import ac.AppInfo
import ac.SchedulerProvider
import ac.SingleLiveEvent
import androidx.lifecycle.MutableLiveData
import com.renneno.ecommerce.data.repositories.WelbeNixRepository
import com.renneno.ecommerce.ui.base.BaseViewModel2
import i2.ActionDirections
import io.TextBlankKt
import pl.com.renneno.ecommerce.R
import rb.AboutDirections
import rb.ChatDirections
import rb.DividerItem
import rb.HelpDirections
import rb.PermissionsDirections
import rb.PermissionsSettingsDirections
import rb.RegulationsDirections
import v6.DeliveryCountry
import x6.PreferencesRepository

class SettingsViewModel(
    val preferencesRepository: PreferencesRepository,
    val welbeNixRepository: WelbeNixRepository,
    val schedulers: SchedulerProvider,
    val appInfo: AppInfo,
) : BaseViewModel2() {

    val loadingState = MutableLiveData<Any>()
    val errorState = MutableLiveData<Any>()
    val settingItems = MutableLiveData<List<Any>>()
    val callEvent = SingleLiveEvent<Unit>()
    /**
     * Both names point to the same object, so observers of either see the same events.
     */
    val callEventLiveData: SingleLiveEvent<Unit> = callEvent
    val emailEvent = SingleLiveEvent<Unit>()
    val emailEventLiveData: SingleLiveEvent<Unit> = emailEvent

    /**
     * This is computed again on every read and is null when no entry in appInfo.countries matches
     * the stored country code.
     */
    val selectedCountry: DeliveryCountry?
        get() = appInfo.countries.firstOrNull { it.code == preferencesRepository.getCountryCode() }

    /**
     * The list is rebuilt from scratch on each call, so each entry's presence reflects the
     * preferences at the moment of that call.
     */
    fun updateItems(hasWelbeNix: Boolean) {
        // This local shadows the property, which is why the result is published through
        // this.settingItems.
        val settingItems = buildList<Any> {
            add(SettingItem(R.string.settings_country, "\uf3c5").apply {
                action = { navigationEvent.j(ActionDirections(R.id.action_to_country)) }
            })
            add(SettingItem(R.string.settings_regulations, "\uf46c").apply {
                action = { navigationEvent.j(RegulationsDirections(true, true)) }
            })
            add(SettingItem(R.string.settings_permissions, "\uf205").apply {
                // The token is checked at tap time, so the target can differ from what the token
                // was when the list was built.
                action = {
                    navigationEvent.j(
                        if (TextBlankKt.isNotBlank(preferencesRepository.getUserToken())) {
                            PermissionsSettingsDirections(false, false)
                        } else {
                            PermissionsDirections(true, true)
                        }
                    )
                }
            })
            if (TextBlankKt.isNotBlank(preferencesRepository.getUserToken())) {
                add(SettingItem(R.string.help_title, "\uf2fd").apply {
                    action = { navigationEvent.j(HelpDirections(true, true)) }
                })
            }
            if (hasWelbeNix) {
                add(SettingItem(R.string.account_clothes_machine, "\uf553").apply {
                    action = { navigationEvent.j(ActionDirections(R.id.action_global_clothes_machine)) }
                })
            }
            // This entry needs both a token for which isNotBlank holds and the language "pl".
            if (TextBlankKt.isNotBlank(preferencesRepository.getUserToken()) && preferencesRepository.getLanguage() == "pl") {
                add(SettingItem(R.string.fav_showroom_menu_title, "\uf54e").apply {
                    action = { navigationEvent.j(ActionDirections(R.id.action_to_fav_showroom)) }
                })
            }
            add(SettingItem(R.string.settings_about, iconRes = R.drawable.ic_settings_about).apply {
                action = { navigationEvent.j(AboutDirections(true, true)) }
            })
            // debug entry only for accounts of the developer domain
            if (TextBlankKt.endsWith(preferencesRepository.getUserEmail(), "@devteam.example", false)) {
                add(SettingItem(R.string.settings_debug, "\uf188").apply {
                    action = { navigationEvent.j(ActionDirections(R.id.action_to_debug)) }
                })
            }
            // The country is read once, so both flags come from the same lookup. A null country
            // turns off both call and chat.
            val country = selectedCountry
            val isCallAvailable = country != null && country.callAvailable
            val isChatAvailable = country != null && country.chatAvailable
            // contact section
            if (TextBlankKt.isNotBlank(preferencesRepository.getUserToken())) {
                add(DividerItem())
                if (isChatAvailable) {
                    add(SettingItem(R.string.help_contact_chat, "\uf4ad").apply {
                        action = { navigationEvent.j(ChatDirections(true, true)) }
                    })
                }
                add(SettingItem(R.string.help_contact_email, "\uf0e0").apply {
                    action = { emailEvent.j(Unit) }
                })
                if (isCallAvailable) {
                    add(SettingItem(R.string.help_contact_call, "\uf095").apply {
                        action = { callEvent.j(Unit) }
                    })
                }
            }
        }
        this.settingItems.j(settingItems)
    }
}
