package catalog

import android.view.View
import com.renneno.ecommerce.data.api.models.ProductCategory
import com.renneno.ecommerce.ui.modules.taxonomy.category.TaxonomyCategoryAdapter

/**
 * A category row's header (declared nowhere; written from TaxonomyCategoryAdapter): expands the row at [position],
 * or collapses it when it is the one expanded (selectedPosition -1: all collapsed).
 */
class CategoryClickListener(
    private val category: ProductCategory,
    private val adapter: TaxonomyCategoryAdapter,
    private val position: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        adapter.selectedPosition = if (adapter.selectedPosition == position) -1 else position
        adapter.notifyDataSetChanged()
    }
}
