package address

import android.view.View
import listitems.ProductListItem
import productholders.ProductAvailabilityViewHolder
import productholders.ProductConfiguratorViewHolder
import productholders.ProductVideoViewHolder

/**
 * The product page's row clicks (declared nowhere; written from ProductAdapter, which makes it for three rows): the
 * video row opens the gallery at its video (its last page), the availability row the stores, the configurator row
 * the product's configurator.
 */
class AddressEditClickListener private constructor(private val onClick: () -> Unit) : View.OnClickListener {

    constructor(holder: ProductVideoViewHolder, item: ProductListItem.ProductVideoItem) : this({
        holder.productAdapter.scrollToGalleryItem((holder.productAdapter.galleryAdapter?.itemCount ?: 1) - 1)
    })

    constructor(item: ProductListItem.ProductAvailabilityItem, holder: ProductAvailabilityViewHolder) : this({
        holder.productAdapter.onAvailabilityClickListener()
    })

    constructor(holder: ProductConfiguratorViewHolder, item: ProductListItem.ProductConfiguratorItem) : this({
        holder.productAdapter.onConfiguratorClickListener(item.product)
    })

    override fun onClick(view: View?) = onClick()
}
