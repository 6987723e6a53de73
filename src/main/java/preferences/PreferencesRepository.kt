package preferences

import android.content.SharedPreferences

/**
 * The older cart delivery screen's preferences (declared nowhere; written from its caller): the stored password salt
 * and the saved pick-up choices, each a JSON text (the packetery point its branch id) or null when none is saved.
 * Of these, this version saves only the packetery branch (its point saver) and the shipping method (its checkout).
 */
class PreferencesRepository(private val preferences: SharedPreferences) {

    /** The preferences themselves, for the rating dialog's skip date. */
    val sharedPreferences: SharedPreferences get() = preferences

    fun getUserPasswordSalt(): String? = preferences.getString("user_password_salt", null)

    /** The signed-in customer's token (the app's "auth_token"), null or blank for a guest. */
    fun getToken(): String? = preferences.getString("auth_token", null)

    val inpostPoint: String? get() = preferences.getString("saved_inpost_point", null)
    /** Keeps the InPost locker chosen on the newer InPost screen (as JSON), which [inpostPoint] reads. */
    fun saveInpostPoint(json: String) = preferences.edit().putString("saved_inpost_point", json).apply()

    val storeShowroom: String? get() = preferences.getString("saved_store_showroom", null)

    val cafeShowroom: String? get() = preferences.getString("saved_cafe_showroom", null)

    val dhlPoint: String? get() = preferences.getString("saved_dhl_point", null)

    /** Keeps the chosen DHL point (its JSON text), which [dhlPoint] reads. */
    fun saveDhlPoint(json: String) = preferences.edit().putString("saved_dhl_point", json).apply()

    val packeteryPoint: String? get() = preferences.getString("saved_packetery_delivery_point_branch_id", null)

    val savedShippingMethod: String? get() = preferences.getString("saved_shipping_method", null)

    /** The shop's country (its store code, "pl", "cz"...), which the older Packeta points' search keeps to. */
    /** The WelbeNix coupon dialogs' stored library id and coupon code, blank when none is kept (no file keeps one). */
    val libraryId: String get() = preferences.getString("welbenix_library_id", "").orEmpty()
    val couponCode: String get() = preferences.getString("welbenix_coupon_code", "").orEmpty()

    val countryCode: String get() = preferences.getString("app_store_code", "").orEmpty()

    /** The gender chosen on the interview (the discipline pictures shown for it); female until one is chosen. */
    fun getGenderKind(): com.renneno.ecommerce.data.api.enums.GenderKind =
        if (preferences.getString("selected_gender", null) == "male") com.renneno.ecommerce.data.api.enums.GenderKind.MALE
        else com.renneno.ecommerce.data.api.enums.GenderKind.FEMALE

    /** The older consents screen's: the app's language, the newsletter flag and the day the marketing consent is counted from. */
    fun language(): String = preferences.getString("app_language", "").orEmpty()
    fun setNewsletterSubscribed(subscribed: Boolean) = preferences.edit().putBoolean("newsletter_subscribed_flag", subscribed).apply()
    fun marketingDate(): java.time.LocalDate? = preferences.getString("marketing_date", null)?.let(java.time.LocalDate::parse)
    fun setMarketingDate(date: java.time.LocalDate?) = preferences.edit().putString("marketing_date", date?.toString()).apply()
}
