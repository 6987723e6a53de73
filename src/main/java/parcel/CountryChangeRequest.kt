package parcel

import pl.com.renneno.ecommerce.R

/**
 * One of the app's countries (AppInfo.countries): its language [code], the country's [name], the push
 * project (id and key) that devices using that language subscribe to, and the [storeCode] its shop is saved under.
 */
data class CountryChangeRequest(
    val code: String,
    val name: String,
    val pushProjectId: String,
    val pushApiKey: String,
    val storeCode: String,
) {
    /** The string id of the country's shop web host: a link on it is a link in this country's language (MainActivity). */
    val urlId: Int
        get() = when (code) {
            "pl" -> R.string.web_host_pl
            "sk" -> R.string.web_host_sk
            "lt" -> R.string.web_host_lt
            "ro" -> R.string.web_host_ro
            "lv" -> R.string.web_host_lv
            else -> R.string.web_host_hr
        }

    /** Whether the Categories tab's search suggests the search result's phrases rather than its categories (TaxonomyViewModel); the app's settings name no country that does. */
    val isBestsellerEnabled: Boolean get() = false

    /** InPost's lockers serve the Polish shop only (the older summary's check). */
    val inpostAvailable: Boolean get() = code == "pl"

    /** Whether the older summary says prices include VAT: every shop's prices do. */
    val isVatIncluded: Boolean get() = true
}
