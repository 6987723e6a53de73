package listeners

import android.view.View
import com.renneno.ecommerce.data.api.models.Ambassador
import com.renneno.ecommerce.ui.modules.taxonomy.TaxonomyAmbassadorAdapter

/**
 * An ambassador's card (declared nowhere in this form; written from TaxonomyAmbassadorAdapter). The adapter's two
 * listeners take an ambassador's external or query link, which the build's [Ambassador] does not carry (no field
 * of it is a link), so a tap hands nothing on.
 */
class AddressEditClickListener(
    private val ambassador: Ambassador,
    private val adapter: TaxonomyAmbassadorAdapter
) : View.OnClickListener {
    override fun onClick(view: View?) = Unit
}
