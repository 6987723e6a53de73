/*
 * Event reporting that a library was clicked, carrying its name and license.
 */
package licenses

data class LibraryClicked(
    val lib: LibUiModel,
) : LibraryEvent
