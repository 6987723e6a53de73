/*
 * Finds the rows' list by id and tags the root with this binding. viewModel is a plain field, and
 * each binding hook returns at once, so assigning it schedules and draws nothing.
 */
package databinding

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.binding.BindingBase
import app.binding.BindingComponent
import com.renneno.ecommerce.ui.modules.account.rma.shippingdetails.RmaShippingDetailsViewModel
import pl.com.renneno.ecommerce.R

/** Binding of fragment_rma_shipment_details: the rows; the view model is set, nothing on the screen reads it. */
class FragmentRmaShipmentDetailsBinding(root: View) : BindingBase(0, root, (null as BindingComponent?)) {

    val recyclerView: RecyclerView = root.findViewById<RecyclerView>(R.id.recyclerView)!!

    var viewModel: RmaShippingDetailsViewModel? = null

    /**
     * Asks for no rebind, since executeBindings has nothing to apply.
     */
    override fun invalidateAll() = Unit

    override fun hasPendingBindings(): Boolean = false

    override fun onFieldChange(localFieldId: Int, fieldId: Int, variable: Any?): Boolean = false

    override fun executeBindings() = Unit

    init {
        root.setTag(R.id.dataBinding, this)
    }
}
