/*
 * Observable record wrapping one Product; its constructor and copy are internal.
 */
package app.wrappers

import com.renneno.ecommerce.data.api.models.Product

@ConsistentCopyVisibility
data class ProductClicked internal constructor(val product: Product) : ObservableRecord
