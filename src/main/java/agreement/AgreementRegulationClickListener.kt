package agreement

import android.view.View
import com.renneno.ecommerce.ui.modules.taxonomy.category.TaxonomyCategoryAdapter

/** The bestseller row's "show all" (declared nowhere in this form; written from TaxonomyCategoryAdapter). */
class AgreementRegulationClickListener(private val adapter: TaxonomyCategoryAdapter) : View.OnClickListener {
    override fun onClick(view: View?) = adapter.onBestsellerShowAllClick()
}
