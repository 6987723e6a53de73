/*
 * A data class wrapping a mutable list of page elements.
 */
package app.ui

import com.renneno.ecommerce.data.api.models.PageElement

data class TextBannerSlimUiModel(
    val elements: ArrayList<PageElement>
)
