/*
 * Holds the regulation element screen's loading flag, title, and optional PDF link or HTML
 * content.
 */
package app.nav.regulation

data class RegulationElementUiState(
    val isLoading: Boolean,
    val title: String,
    val pdfUrl: String?,
    val htmlContent: String?
)
