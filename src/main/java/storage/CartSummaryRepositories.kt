package storage

import android.content.SharedPreferences
import app.cart5.AppPreferences
import com.renneno.ecommerce.data.api.models.PacketeryPoint
import com.renneno.ecommerce.data.api.models.PacketeryPointJsonAdapter
import com.squareup.moshi.Moshi

/*
 * The older checkout summary's repositories (declared nowhere; written from its view model's calls) over the build's.
 */

/** The shop's store and language, and the pick-up choices saved as JSON (null when none is saved). */
class PreferencesRepository(private val appPreferences: AppPreferences, private val moshi: Moshi) {
    val preferences: SharedPreferences get() = appPreferences.preferences

    /** The shop's store code: blank for the Polish shop. */
    fun getStoreCode(): String = appPreferences.getAppStoreCode()

    /** The customer's token (the other delivery screen's), blank for a guest. */
    fun getCustomerToken(): String = appPreferences.getAuthToken()

    fun getCountryCode(): String = appPreferences.getAppLanguage()

    fun language(): String = appPreferences.getAppLanguage()

    fun getInpostPoint(): String? = preferences.getString("saved_inpost_point", null)

    fun getCartShowroom(): String? = preferences.getString("saved_store_showroom", null)

    fun getDhlPoint(): String? = preferences.getString("saved_dhl_point", null)

    fun getPacketeryPoint(): PacketeryPoint? =
        preferences.getString("saved_packetery_point", null)?.let { PacketeryPointJsonAdapter(moshi).fromJson(it) }
}

/** The shop's store data (the summary names it, calls none of it). */
class StoreRepository(val repository: com.renneno.ecommerce.data.repositories.StoreRepository)
