/*
 * A single text block, identified by an integer id, with a header and content.
 */
package ambassador.details

data class AmbassadorContentBlockUiModel(
    val id: Int,
    val header: String,
    val content: String,
)
