package parcel

/**
 * One of the app's countries (AppInfo.countries): its language [code], the country's [name], and the push
 * project (id and key) that devices using that language subscribe to.
 */
data class CountryChangeRequest(
    val code: String,
    val name: String,
    val pushProjectId: String,
    val pushApiKey: String,
)
