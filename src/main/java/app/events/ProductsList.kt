/*
 * Pairs a products list model with an id for the container list.
 */
package app.events

import app.ui.ProductsListUiModel

data class ProductsList(override val id: Int, val model: ProductsListUiModel) : Identifiable
