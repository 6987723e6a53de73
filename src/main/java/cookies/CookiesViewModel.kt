package cookies

import app.cart5.AppPreferences
import app.core.EventLiveData
import com.renneno.ecommerce.ui.base.viewmodel.BaseViewModel
import extensions.saveBoolean
import javax.inject.Inject

/**
 * The older consents screen's view model (declared nowhere; written from `ui/modules/cookies/CookiesFragment`): each
 * switch sets its consent, "all" sets every one; [save] keeps them in the preferences (advertising and personalisation
 * under the keys the build's consent screens and analytics read) and sends [event], which closes the screen.
 */
class CookiesViewModel @Inject constructor(private val preferences: AppPreferences) : BaseViewModel() {

    val consents = linkedMapOf(
        KEY_ADVERTISING to preferences.preferences.getBoolean(KEY_ADVERTISING, false),
        KEY_MARKETING to preferences.preferences.getBoolean(KEY_MARKETING, false),
        KEY_PERSONALIZATION to preferences.preferences.getBoolean(KEY_PERSONALIZATION, false),
        KEY_ANALYTICS to preferences.preferences.getBoolean(KEY_ANALYTICS, false),
    )

    val event = EventLiveData<Unit>()

    fun onActivated(isChecked: Boolean) = consents.keys.forEach { consents[it] = isChecked }

    fun onAdvertisementActivated(isChecked: Boolean) { consents[KEY_ADVERTISING] = isChecked }

    fun onMarketingActivated(isChecked: Boolean) { consents[KEY_MARKETING] = isChecked }

    fun onPersonalizationActivated(isChecked: Boolean) { consents[KEY_PERSONALIZATION] = isChecked }

    fun onAnalyticsActivated(isChecked: Boolean) { consents[KEY_ANALYTICS] = isChecked }

    fun save() {
        consents.forEach { (key, value) -> preferences.preferences.saveBoolean(key, value) }
        event.setEvent(Unit)
    }

    private companion object {
        const val KEY_ADVERTISING = "is_cookies_ad_user_data"
        const val KEY_MARKETING = "is_cookies_marketing"
        const val KEY_PERSONALIZATION = "is_cookies_ad_personalization_signals"
        const val KEY_ANALYTICS = "is_cookies_analytics"
    }
}
