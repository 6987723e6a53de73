package app.ui

import android.view.View
import app.ui.pagecontainer.ProductCarouselItem

/**
 * A tap on a products carousel's header (an R8 merge that no file declared; written from TaxonomyProductViewHolder's
 * calls): its label button (kind 0) and its arrow (kind 1), whichever the container's button kind shows, each open the
 * container's products ("show all").
 */
class ItemClickListener(private val item: ProductCarouselItem, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        item.onShowAllProductsClick(item.container)
    }
}
