/*
 * Three non-null strings for store, app language and saved cart id.
 */
package navdirections

data class LanguageSettings(
    val store: String,
    val appLanguage: String,
    val savedCartId: String,
)
