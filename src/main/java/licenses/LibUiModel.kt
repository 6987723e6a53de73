/*
 * A library's name with its license text, carried by LibraryClicked events.
 */
package licenses

data class LibUiModel(
    val name: String,
    val licenseContent: String,
)
