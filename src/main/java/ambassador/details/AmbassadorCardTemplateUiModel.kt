/*
 * Holds an optional image URL and background colors stored as Long values.
 */
package ambassador.details

data class AmbassadorCardTemplateUiModel(
    val imageUrl: String?,
    val backgroundColors: ArrayList<Long>,
)
