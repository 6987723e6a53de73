package core

import android.content.Context
import android.content.pm.ApplicationInfo
import android.os.Build
import android.provider.Settings
import android.util.DisplayMetrics
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import java.net.URI
import java.util.Locale
import parcel.CountryChangeRequest

/**
 * The app's version and device facts, and the addresses of every server it talks to. All addresses
 * come from one setting, [server], read on each access so a server started later is still found.
 */
class AppInfo(val context: Context) {

    val apiUrl: String get() = "$server/"
    val baseUrl: String get() = "$server/"
    val mainApiUrl: String get() = "$server/"
    val storeApiUrl: String get() = "$server/"
    val customerApiUrl: String get() = "$server/"
    val checkoutApiUrl: String get() = "$server/"
    val eventsApiUrl: String get() = "$server/events/"
    val trackingApiUrl: String get() = "$server/tracking/"
    val webBaseUrl: String get() = "$server/web/"
    /** The shop's size guide page (the old product screen's size instruction). */
    val sizeGuideUrl: String get() = "${webBaseUrl}size-guide"

    /** host:port of the chat server (the same server). */
    val chatHost: String get() = URI(server).let { if (it.port < 0) it.host else "${it.host}:${it.port}" }

    private val packageInfo get() = context.packageManager.getPackageInfo(context.packageName, 0)
    val versionName: String get() = packageInfo.versionName ?: ""
    val versionCode: Long get() = packageInfo.longVersionCode
    val buildNumber: Long get() = versionCode
    val appBuild: String get() = versionCode.toString()
    val androidVersion: String get() = Build.VERSION.RELEASE ?: ""
    val isDebug: Boolean get() = context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0

    /** The characters of which a new password must hold one (the registration's password rule). */
    val specialCharacters: List<Char> get() = "!@#$%^&*()-_=+[]{};:'\",.<>/?\\|`~".toList()

    /** The production switch: off in a debuggable build (test loyalty card, push SDK placeholders, logout shown). */
    val featureEnabled: Boolean get() = !isDebug

    /** Whether the delivery points offer their map (a map SDK; its screen waits in pending/): not here. */
    val isMap: Boolean get() = false

    /**
     * The countries of the app's languages, each with the store code its shop is saved under ("default" the Polish
     * shop's, as the first start falls back to; the others' F-stores, as RegionConfig.isFStoreAllowed names them). A
     * country's push project is named by its language code; the push key is the `push_api_key` setting (blank in this build).
     */
    val countries: List<CountryChangeRequest>
        get() = listOf("pl" to "default", "sk" to "four_fstore_sk", "lt" to "four_fstore_lt", "ro" to "four_fstore_ro",
            "lv" to "four_fstore_lv", "hr" to "four_fstore_hr").map { (code, storeCode) ->
            CountryChangeRequest(
                code,
                Locale("", code.uppercase()).getDisplayCountry(Locale(code)),
                code,
                context.getString(com.renneno.ecommerce.R.string.push_api_key),
                storeCode,
            )
        }

    /** The language of each country's shop, with the country (the contact form's phone prefix follows the app's language). */
    val languagesUsedByStores: List<StoreLanguage> get() = countries.map { StoreLanguage(it.code, it.code) }

    /** The shops, by the code the app's store is saved under (another version's address form). */
    val stores: List<StoreLanguage> get() = languagesUsedByStores

    /** The signs of which a new password needs one (the password change's fourth rule). */
    val specialSigns: List<String> get() = specialCharacters.map { it.toString() }

    /** The AppsFlyer dev key: the `appsflyer_key` setting (blank in this build). */
    val appsFlyerKey: String get() = context.getString(com.renneno.ecommerce.R.string.appsflyer_key)

    fun getAndroidId(): String = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID) ?: ""
    fun deviceId(): String = getAndroidId()
    /** The authority of the app's file provider, through which the camera writes a photo taken for an answer. */
    fun authorityGallery(): String = "${context.packageName}.provider"

    fun displayMetrics(): DisplayMetrics = context.resources.displayMetrics

    /** The app-update message that Remote Config holds (`app_update_message`); null while none is set (OnboardViewModel). */
    /** The help question whose answer links to the contact form (Remote Config; none: 0). */
    val contactLinkId: Int get() = FirebaseRemoteConfig.getInstance().getLong("contact_link_id").toInt()

    /** Documents listed only for orders created after the cut-off date (the older order details'; Remote Config, off by default). */
    val limitDocuments: Boolean get() = FirebaseRemoteConfig.getInstance().getBoolean("limit_documents")

    fun getRemoteAppUpdateMessage(): String? = FirebaseRemoteConfig.getInstance().getString("app_update_message").ifBlank { null }

    companion object {
        /** The one server setting: system property `renneno.server`, the root URL of the backend. */
        const val SERVER_PROPERTY = "renneno.server"
        const val DEFAULT_SERVER = "http://127.0.0.1:8080"

        @JvmStatic
        val server: String get() = (System.getProperty(SERVER_PROPERTY) ?: DEFAULT_SERVER).removeSuffix("/")
    }
}

/** A shop's language and its country (lower-case ISO codes). */
data class StoreLanguage(val languageCode: String, val countryCode: String) {
    val code: String get() = languageCode

    /** Every shop of the app takes returns (the old product screen's returns section). */
    val hasReturnsSection: Boolean get() = true
}
