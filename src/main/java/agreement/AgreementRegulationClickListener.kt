package agreement

import android.view.View
import com.renneno.ecommerce.ui.modules.product.viewholders.ProductCarouselViewHolder
import com.renneno.ecommerce.ui.modules.product.viewholders.ProductDetailedInfoViewHolder
import com.renneno.ecommerce.ui.modules.taxonomy.category.TaxonomyCategoryAdapter
import productholders.ProductReviewViewHolder

/**
 * The bestseller row's "show all" (declared nowhere in this form; written from TaxonomyCategoryAdapter); the product
 * page's (ProductAdapter's) reviews row opens the reviews, its information's "see more" expands it, and its
 * carousel's "show all" shows all bestsellers.
 */
class AgreementRegulationClickListener private constructor(private val action: () -> Unit) : View.OnClickListener {
    constructor(adapter: TaxonomyCategoryAdapter) : this({ adapter.onBestsellerShowAllClick() })
    constructor(holder: ProductReviewViewHolder) : this({ holder.productAdapter.onReviewsClickListener() })
    constructor(holder: ProductDetailedInfoViewHolder) : this({ holder.productAdapter.onDetailedInfoExpandListener() })
    constructor(holder: ProductCarouselViewHolder) : this({ holder.productAdapter.onBestsellerShowAllClickListener() })

    override fun onClick(view: View?) = action()
}
