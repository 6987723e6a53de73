/*
 * Describes a stylization section with an id, an optional title, an Int background colour, a title
 * font size, an image and a list of untyped elements.
 */
package app.ui

import com.renneno.ecommerce.data.api.models.MultiResImage

data class StylizationUiModel(
    val id: Int,
    val title: String?,
    val backgroundColor: Int?,
    val titleFontSize: Int?,
    val image: MultiResImage?,
    val elements: List<Any>,
)
