/*
 * Describes one about entry: a title plus an optional query link and external URL.
 */
package app.about

data class AboutUiModel(
    val title: String,
    val queryLink: String?,
    val externalUrl: String?,
)
