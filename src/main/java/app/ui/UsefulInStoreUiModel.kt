/*
 * Pairs a non-null title with the page elements it heads.
 */
package app.ui

import com.renneno.ecommerce.data.api.models.PageElement

data class UsefulInStoreUiModel(
    val title: String,
    val elements: List<PageElement>
)
