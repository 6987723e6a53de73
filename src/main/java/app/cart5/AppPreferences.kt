/*
 * Keeps app-wide session data in one SharedPreferences, each value under a fixed key declared at
 * the bottom of the file. Simple values are read with defaults that stand for missing (empty
 * string, user id 0, false), while structured values are stored as JSON strings through Moshi
 * adapters or org.json and decoded on read. Some values depend on others: the cart id key follows
 * whether an auth token is stored, and the preferences-suggestion skip date is keyed with the
 * stored user id, so the token and user id should be written first. Every setter writes through
 * apply except the auth token, which commits.
 */
package app.cart5

import android.content.SharedPreferences
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.distinctUntilChanged

import androidx.core.content.edit

import com.renneno.ecommerce.data.api.enums.BenefitsKind
import com.renneno.ecommerce.data.api.models.BenefitsScreen
import com.renneno.ecommerce.data.api.models.RenneNoStore
import com.renneno.ecommerce.data.api.models.RenneNoStoreJsonAdapter
import com.renneno.ecommerce.data.models.SavedLoyaltyData
import com.renneno.ecommerce.data.models.SavedLoyaltyDataJsonAdapter
import com.renneno.ecommerce.data.models.UserSurveys

import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

import timber.log.Timber

import java.time.LocalDate

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * Wrapper for [SharedPreferences] object.
 * Stores data that is valid throughout the whole app session, like authorization token,
 * current store, etc.
 */
class AppPreferences(
    private val moshi: Moshi,
    val preferences: SharedPreferences,
) {

    /**
     * Boxed Integer types are passed because Moshi needs object types as type arguments; map keys
     * are written as JSON strings and parsed back to Int, e.g. {1: [4, 7]} is stored as
     * {"1":[4,7]}.
     */
    private val listsByIdAdapter = moshi.adapter<Map<Int, List<Int>>>(
        Types.newParameterizedType(
            Map::class.java,
            Int::class.javaObjectType,
            Types.newParameterizedType(List::class.java, Int::class.javaObjectType),
        ),
    )

    /**
     * Survey answers keyed by user id, read by getUsersSurveyAnswers and written by
     * setUsersSurveyAnswers under the same key.
     */
    private val userSurveysAdapter = moshi.adapter<Map<Int, UserSurveys>>(
        Types.newParameterizedType(
            Map::class.java,
            Int::class.javaObjectType,
            UserSurveys::class.java,
        ),
    )

    /**
     * Screens keyed by BenefitsKind; Moshi writes the enum keys by their JSON names.
     */
    val benefitsScreensAdapter = moshi.adapter<Map<BenefitsKind, BenefitsScreen>>(
        Types.newParameterizedType(
            Map::class.java,
            BenefitsKind::class.java,
            BenefitsScreen::class.java,
        ),
    )

    /**
     * These string getters return an empty string, never null, when the key is missing, so callers
     * test isBlank rather than null.
     */
    fun getAppLanguage() =
        preferences.getString(PREFERENCE_APP_LANGUAGE, "") ?: ""
    fun getAppStoreCode() =
        preferences.getString(PREFERENCE_APP_STORE_CODE, "") ?: ""
    fun getAuthToken() =
        preferences.getString(PREFERENCE_AUTH_TOKEN, "") ?: ""
    /**
     * Reads the user cart id when an auth token is stored and the guest cart id otherwise, so both
     * ids stay kept side by side and storing or clearing the token switches which one is returned.
     */
    fun getCartId() =
        if (getAuthToken().isBlank()) {
            preferences.getString(PREFERENCE_GUEST_CART_ID, "") ?: ""
        } else {
            preferences.getString(PREFERENCE_USER_CART_ID, "") ?: ""
        }

    /**
     * A missing key returns null without parsing; a stored value that fails to parse is logged and
     * removed, so the next call returns null directly instead of failing again.
     */
    fun getSavedLoyaltyData(): SavedLoyaltyData? {
        val savedDataString = preferences.getString(PREFERENCE_SAVED_LOYALTY_DATA, null)
            ?: return null
        return runCatching {
            SavedLoyaltyDataJsonAdapter(moshi).fromJson(savedDataString)
        }.onFailure { e ->
            Timber.e(e, "SavedLoyaltyData parsing failed")
            preferences.edit {
                remove(PREFERENCE_SAVED_LOYALTY_DATA)
            }
        }.getOrNull()
    }

    /**
     * Category tree search history
     */
    fun getCategorySearchHistory(): List<String> {
        // Stored as a JSON array of strings by setCategorySearchHistory, e.g. ["shoes","bags"]
        // reads back as a two-element list in the same order; a missing key or malformed JSON
        // gives an empty list.
        val jsonString = preferences.getString(PREFERENCE_CATEGORY_SEARCH_HISTORY, null)
            ?: return emptyList()
        try {
            val jsonArray = JSONArray(jsonString)
            return List(jsonArray.length()) { i ->
                jsonArray.getString(i)
            }
        } catch (e: JSONException) {
            Timber.d(e)
            return emptyList()
        }
    }

    fun getUserEmail() =
        preferences.getString(PREFERENCE_USER_EMAIL, null) ?: ""

    fun getUserId(): Int? {
        // 0 is the stored marker for no user (setUserId writes 0 for null), so an id of 0 also
        // reads back as null.
        val userId = preferences.getInt(PREFERENCE_USER_ID, 0)
        return if (userId != 0) userId else null
    }

    /** The customer's fitting profile (their id, null for a guest): now and at each change of the stored id (the size chooser's wardrobe suggestion). */
    val fittingFlow: kotlinx.coroutines.flow.Flow<Int?>
        get() = kotlinx.coroutines.flow.callbackFlow {
            // Only changes to the user id key push a value; changes to any other preference are
            // ignored.
            val listener = SharedPreferences.OnSharedPreferenceChangeListener { _, key -> if (key == PREFERENCE_USER_ID) trySend(getUserId()) }
            // The current id is sent first, so every collector starts with a value even if the id
            // never changes.
            send(getUserId())
            preferences.registerOnSharedPreferenceChangeListener(listener)
            // The listener is unregistered when collection ends, so each collector holds its
            // registration only while active; distinctUntilChanged then drops repeats, e.g.
            // rewriting 42 over 42 emits nothing.
            awaitClose { preferences.unregisterOnSharedPreferenceChangeListener(listener) }
        }.distinctUntilChanged()

    /** The signed-in customer's id, closing the keys kept per customer (empty for a guest). */
    fun userKeySuffix() = getUserId()?.toString() ?: ""

    fun getUserName() =
        preferences.getString(PREFERENCE_USER_NAME, null) ?: ""

    /** The customer's live chat data kept as a JSON object, as the chat's custom variables; none kept: empty. */
    fun getLiveChatProperties(): HashMap<String, String> =
        JSONObject(preferences.getString(PREFERENCE_LIVE_CHAT_DATA, null) ?: "{}").let { json ->
            json.keys().asSequence().associateWithTo(HashMap()) { json.getString(it) }
        }

    /**
     * A missing key or a stored JSON null gives an empty map through orEmpty, while malformed JSON
     * throws from the adapter.
     */
    fun getUsersSurveyAnswers(): Map<Int, UserSurveys> =
        preferences.getString(PREFERENCE_USERS_WITH_SURVEYS, null)
            ?.let { userSurveysAdapter.fromJson(it) }
            .orEmpty()

    /**
     * Returns a mutable LinkedHashMap copy, so callers can add or change entries and pass it back
     * to setUsersWithDisplayedSurveys.
     */
    fun getUsersWithDisplayedSurveys(): LinkedHashMap<Int, List<Int>> {
        val usersWithDisplayedSurveys =
            preferences.getString(PREFERENCE_USERS_WITH_DISPLAYED_SURVEYS, null)
                ?.let { listsByIdAdapter.fromJson(it) }
                .orEmpty()
        return usersWithDisplayedSurveys.mapValuesTo(linkedMapOf()) { (_, surveyIds) ->
            surveyIds
        }
    }

    /**
     * Value of if user have agreed to facebook CAPI tracking - true for consent given,
     * false for no consent or null if never set
     */
    fun getFacebookCapiAccepted(): Boolean? {
        // getBoolean cannot tell an absent key from a stored false, so contains decides: absent
        // gives null, otherwise the stored value.
        val accepted = preferences.getBoolean(PREFERENCE_FACEBOOK_CAPI_ACCEPTED, false)
        return accepted.takeIf { preferences.contains(PREFERENCE_FACEBOOK_CAPI_ACCEPTED) }
    }

    fun setAppLanguage(value: String) =
        preferences.edit { putString(PREFERENCE_APP_LANGUAGE, value) }

    fun setAppStoreCode(value: String) =
        preferences.edit { putString(PREFERENCE_APP_STORE_CODE, value) }

    /**
     * commit = true writes synchronously and returns only once the value is on disk, unlike every
     * other setter here, which uses apply.
     */
    fun setAuthToken(value: String) =
        preferences.edit(commit = true) { putString(PREFERENCE_AUTH_TOKEN, value) }

    fun setBasketballAdShown() =
        preferences.edit { putBoolean(PREFERENCE_BASKETBALL_AD_SHOWN, true) }

    /**
     * Picks the target key by the same auth-token test as getCartId, so the id should be set after
     * the token it belongs to.
     */
    fun setCartId(value: String) {
        preferences.edit {
            if (getAuthToken().isBlank()) {
                setGuestCartId(value)
            } else {
                setUserCartId(value)
            }
        }
    }

    /**
     * Serialized with org.json as a JSON array, the format getCategorySearchHistory reads back.
     */
    fun setCategorySearchHistory(value: List<String>) {
        preferences.edit {
            putString(PREFERENCE_CATEGORY_SEARCH_HISTORY, JSONArray(value).toString())
        }
    }

    /**
     * Stored as LocalDate text; a null date puts null, which SharedPreferences treats as removing
     * the key.
     */
    fun setDateOfDisablePushNotifications(date: LocalDate?) {
        preferences.edit { putString(PREFERENCE_DATE_OF_DISABLE_PUSH_NOTIFICATIONS, date?.toString()) }
    }

    /** When the preferences suggestion was last closed, under the signed-in user's key (the filters ad's key). */
    fun setSkipUserAddPrefsDialogDate(date: java.time.LocalDateTime?) =
        preferences.edit { putString("skip_user_preferences_suggest_dialog_date_" + userKeySuffix(), date?.toString()) }

    /** The day the push reminder was last shown (its view model saves it when made). */
    fun setLastPushReminderDate(date: LocalDate) =
        preferences.edit { putString(PREFERENCE_LAST_PUSH_REMINDER_DATE, date.toString()) }

    /** Whether the newsletter is subscribed, as kept ("true"/"false"; null when never kept): the newsletter success screen reads it. */
    fun getNewsletterSubscribed(): String? = preferences.getString(PREFERENCE_NEWSLETTER_SUBSCRIBED, null)

    /** The last e-mail the newsletter sheet subscribed, which it shows again (written from its view model). */
    fun getSavedNewsletterEmail(): String? = preferences.getString("newsletter_email", null)

    /**
     * A null e-mail removes the saved one, since putString with null removes the key.
     */
    fun saveNewsletterEmail(email: String?) = preferences.edit { putString("newsletter_email", email) }

    /** When the newsletter sheet was last closed without a subscription. */
    var newsletterSkipDate: java.time.LocalDateTime?
        get() = preferences.getString("newsletter_skip_date", null)?.let(java.time.LocalDateTime::parse)
        set(value) = preferences.edit { putString("newsletter_skip_date", value?.toString()) }

    /**
     * Delivery-point setters take nullable values; null clears the stored choice.
     */
    fun setPaxyDeliveryPointSap(value: String?) =
        preferences.edit { putString(PREFERENCE_PAXY_DELIVERY_POINT_SAP, value) }

    fun setPacketeryDeliveryPointBranchId(value: String?) =
        preferences.edit { putString(PREFERENCE_PACKETERY_DELIVERY_POINT_BRANCH_ID, value) }

    /** The users (ids) who have seen the consents screen. */
    fun setAgreementShownForUsers(ids: List<Int>) =
        preferences.edit { putStringSet(PREFERENCE_AGREEMENT_SHOW_FOR_USERS, ids.map { it.toString() }.toSet()) }

    /**
     * Ids are kept as a string set, so duplicates collapse (e.g. [3, 3, 5] is stored as {"3","5"})
     * and the returned list's order is not guaranteed; each entry is converted back with toInt.
     */
    fun getAgreementShownForUsers() =
        preferences.getStringSet(
            PREFERENCE_AGREEMENT_SHOW_FOR_USERS,
            emptySet()
        )
            ?.map { it.toInt() }
            ?: emptyList()

    fun setFavouriteStorePopupShowed(shown: Boolean) =
        preferences.edit { putBoolean(PREFERENCE_IS_FAVOURITE_STORE_POPUP_SHOWED, shown) }

    /**
     * Writes the guest cart key directly, whatever the auth token, unlike setCartId.
     */
    fun setGuestCartId(value: String) =
        preferences.edit { putString(PREFERENCE_GUEST_CART_ID, value) }

    /**
     * The showroom is serialized through its generated adapter; null removes the key, and
     * lastVisitedShowroom parses it back, letting adapter exceptions on malformed data propagate.
     */
    fun setLastVisitedShowroom(value: RenneNoStore?) =
        preferences.edit {
            putString(
                PREFERENCE_LAST_VISITED_SHOWROOM,
                value?.let { RenneNoStoreJsonAdapter(moshi).toJson(it) },
            )
        }

    /** The showroom last visited, as setLastVisitedShowroom keeps it (the dashboard's visited-store dialog reads it). */
    val lastVisitedShowroom: RenneNoStore?
        get() = preferences.getString(PREFERENCE_LAST_VISITED_SHOWROOM, null)?.let { RenneNoStoreJsonAdapter(moshi).fromJson(it) }

    /**
     * null is stored as 0, the value getUserId reads as no user; a changed value also reaches
     * fittingFlow collectors through their change listener.
     */
    fun setUserId(value: Int?) =
        preferences.edit { putInt(PREFERENCE_USER_ID, value ?: 0) }

    /**
     * Overwrites the whole map, so callers read, modify and write back every user's entry.
     */
    fun setUsersSurveyAnswers(value: Map<Int, UserSurveys>) =
        preferences.edit { putString(PREFERENCE_USERS_WITH_SURVEYS, userSurveysAdapter.toJson(value)) }

    fun setUsersWithDisplayedSurveys(value: Map<Int, List<Int>>) =
        preferences.edit { putString(PREFERENCE_USERS_WITH_DISPLAYED_SURVEYS, listsByIdAdapter.toJson(value)) }

    fun setRennenoStoreDeliveryPointWmsId(value: String?) =
        preferences.edit { putString(PREFERENCE_RENNENO_STORE_DELIVERY_POINT_WMS_ID, value) }

    fun setInpostDeliveryPointName(value: String?) =
        preferences.edit { putString(PREFERENCE_INPOST_DELIVERY_POINT_NAME, value) }

    /**
     * A null value removes the key, so getSavedLoyaltyData then returns null without parsing.
     */
    fun setSavedLoyaltyData(value: SavedLoyaltyData?) =
        preferences.edit {
            putString(
                PREFERENCE_SAVED_LOYALTY_DATA,
                if (value != null) {
                    SavedLoyaltyDataJsonAdapter(moshi).toJson(value)
                } else {
                    null
                },
            )
        }

    fun setUserCartId(value: String) =
        preferences.edit { putString(PREFERENCE_USER_CART_ID, value) }

    fun setUserEmail(value: String?) =
        preferences.edit { putString(PREFERENCE_USER_EMAIL, value) }

    fun setUserName(value: String?) =
        preferences.edit { putString(PREFERENCE_USER_NAME, value) }

    /** The customer's live chat data, kept as a JSON object for [getLiveChatProperties]; null removes it. */
    fun setLiveChatData(value: Map<String, String>?) =
        preferences.edit { putString(PREFERENCE_LIVE_CHAT_DATA, value?.let { JSONObject(it).toString() }) }

    /** Sign-up credentials kept until the account is confirmed; signing in clears them. */
    var savedRegisterEmail: String
        get() = preferences.getString(PREFERENCE_SAVED_REGISTER_EMAIL, null) ?: ""
        set(value) = preferences.edit { putString(PREFERENCE_SAVED_REGISTER_EMAIL, value) }

    var savedRegisterPassword: String
        get() = preferences.getString(PREFERENCE_SAVED_REGISTER_PASSWORD, null) ?: ""
        set(value) = preferences.edit { putString(PREFERENCE_SAVED_REGISTER_PASSWORD, value) }

    fun setMeestDeliveryPointSap(value: String?) =
        preferences.edit { putString(PREFERENCE_MEEST_DELIVERY_POINT_SAP, value) }

    fun setMeestNovaDeliveryPointSap(value: String?) =
        preferences.edit { putString(PREFERENCE_MEEST_NOVA_DELIVERY_POINT_SAP, value) }

    /** Whether the user has been through the cookie consents; the two ad consents are what they chose there. */
    var isCookieConsent: Boolean
        get() = preferences.getBoolean("is_user_already_seen_cookies_consents", false)
        set(value) = preferences.edit { putBoolean("is_user_already_seen_cookies_consents", value) }
    /** Whether the Ukrainian store's confirmation was shown (the country screen shows it once). */
    var isUserAlreadySeenUaCountryConfirm: Boolean
        get() = preferences.getBoolean("is_user_already_seen_ua_country_confirm", false)
        set(value) = preferences.edit { putBoolean("is_user_already_seen_ua_country_confirm", value) }
    /**
     * Consent flags default to false when never written, so an unset consent reads the same as a
     * refused one.
     */
    var isCookieAdUserData: Boolean
        get() = preferences.getBoolean("is_cookies_ad_user_data", false)
        set(value) = preferences.edit { putBoolean("is_cookies_ad_user_data", value) }
    var isCookieAdPersonalizationSignals: Boolean
        get() = preferences.getBoolean("is_cookies_ad_personalization_signals", false)
        set(value) = preferences.edit { putBoolean("is_cookies_ad_personalization_signals", value) }
    /**
     * Reads through getFacebookCapiAccepted, turning the unset case into false; any write makes
     * the key present, so the nullable getter returns a value from then on.
     */
    var isFacebookCapiAccepted: Boolean
        get() = getFacebookCapiAccepted() == true
        set(value) = preferences.edit { putBoolean(PREFERENCE_FACEBOOK_CAPI_ACCEPTED, value) }

    /** True until the first-start analytics event has been logged. */
    fun isFirstLaunch() =
        preferences.getBoolean(PREFERENCE_IS_FIRST_LAUNCH, true)

    /**
     * Once written, isFirstLaunch returns false for as long as the preferences are kept.
     */
    fun saveFirstLaunchFalse() =
        preferences.edit { putBoolean(PREFERENCE_IS_FIRST_LAUNCH, false) }

    /** Epoch millis of the previous app open, or null if the app was never opened before. */
    val lastOpenAppTime: Long?
        get() = preferences.getLong(PREFERENCE_LAST_OPEN_APP_TIME, 0L)
            .takeIf { preferences.contains(PREFERENCE_LAST_OPEN_APP_TIME) }

    /**
     * Stores the current time in epoch millis; lastOpenAppTime has to be read before this call to
     * get the previous open rather than the time just saved.
     */
    fun saveLastOpenAppTime() =
        preferences.edit { putLong(PREFERENCE_LAST_OPEN_APP_TIME, System.currentTimeMillis()) }

}

// keys
const val PREFERENCE_APP_LANGUAGE = "app_language"
/**
 * These key names are the stored format itself; renaming one leaves the old value unread and its
 * getter falls back to its default.
 */
const val PREFERENCE_APP_STORE_CODE = "app_store_code"
const val PREFERENCE_AUTH_TOKEN = "auth_token"
const val PREFERENCE_BASKETBALL_AD_SHOWN = "is_basketball_ad_shown"
const val PREFERENCE_CATEGORY_SEARCH_HISTORY = "category_search_history"
const val PREFERENCE_DATE_OF_DISABLE_PUSH_NOTIFICATIONS = "date_of_disable_push_notifications"
const val PREFERENCE_PACKETERY_DELIVERY_POINT_BRANCH_ID = "saved_packetery_delivery_point_branch_id"
const val PREFERENCE_PAXY_DELIVERY_POINT_SAP = "saved_paxy_delivery_point_sap"
const val PREFERENCE_NEWSLETTER_SUBSCRIBED = "newsletter_subscribed"
const val PREFERENCE_RENNENO_STORE_DELIVERY_POINT_WMS_ID = "saved_renneno_store_delivery_point_wms_id"
const val PREFERENCE_INPOST_DELIVERY_POINT_NAME = "saved_inpost_delivery_point_name"
const val PREFERENCE_SAVED_LOYALTY_DATA = "saved_loyalty_data"
const val PREFERENCE_USERS_WITH_SURVEYS = "users_survey_answers_3"
const val PREFERENCE_USERS_WITH_DISPLAYED_SURVEYS = "users_with_displayed_surveys"
const val PREFERENCE_AGREEMENT_SHOW_FOR_USERS = "agreement_shown_for_users"
const val PREFERENCE_FACEBOOK_CAPI_ACCEPTED = "is_facebook_capi_accepted"

const val PREFERENCE_GUEST_CART_ID = "guest_cart_id"
const val PREFERENCE_USER_ID = "user_id"
const val PREFERENCE_USER_CART_ID = "user_cart_id"
const val PREFERENCE_USER_EMAIL = "user_email"
const val PREFERENCE_USER_NAME = "user_name"
const val PREFERENCE_LIVE_CHAT_DATA = "live_chat_data"
const val PREFERENCE_SAVED_REGISTER_EMAIL = "saved_register_email"
const val PREFERENCE_SAVED_REGISTER_PASSWORD = "saved_register_password"
const val PREFERENCE_IS_FAVOURITE_STORE_POPUP_SHOWED = "is_favourite_store_popup_showed"
const val PREFERENCE_LAST_VISITED_SHOWROOM = "last_visited_showroom"

const val PREFERENCE_MEEST_DELIVERY_POINT_SAP = "saved_meest_delivery_point_sap"
const val PREFERENCE_MEEST_NOVA_DELIVERY_POINT_SAP = "saved_meest_nova_delivery_point_sap"

const val PREFERENCE_IS_FIRST_LAUNCH = "is_first_launch_4f_analytics"
const val PREFERENCE_LAST_OPEN_APP_TIME = "last_open_app_time"
const val PREFERENCE_LAST_PUSH_REMINDER_DATE = "last_push_reminder_date"
