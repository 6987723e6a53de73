/*
 * Holds the page elements for a small graphic tile slider, compared by value as a data class.
 */
package app.ui

import com.renneno.ecommerce.data.api.models.PageElement

public data class GraphicTileSmallSliderUiModel(
    public val elements: List<PageElement>,
)
