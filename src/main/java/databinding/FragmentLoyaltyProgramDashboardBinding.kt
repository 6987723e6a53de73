/*
 * Finds the programme dashboard's list in an inflated root, tags the root with this binding and
 * keeps the view model for the fragment; every binding override is a no-op, so nothing is bound.
 */
package databinding

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.binding.BindingBase
import app.binding.BindingComponent
import com.renneno.ecommerce.ui.modules.loyaltyprogram.dashboard.LoyaltyProgramDashboardViewModel
import pl.com.renneno.ecommerce.R

/** Binding of fragment_loyalty_program_dashboard (declared nowhere; written from the programme dashboard of another version): its list and view model. */
class FragmentLoyaltyProgramDashboardBinding(root: View) : BindingBase(0, root, (null as BindingComponent?)) {

    /**
     * A layout without this id makes construction throw at the !!.
     */
    val recyclerView: RecyclerView = root.findViewById<RecyclerView>(R.id.loyalty_program_dashboard_recycler_view)!!

    var viewModel: LoyaltyProgramDashboardViewModel? = null

    override fun invalidateAll() = Unit

    override fun hasPendingBindings(): Boolean = false

    override fun onFieldChange(localFieldId: Int, fieldId: Int, variable: Any?): Boolean = false

    override fun executeBindings() = Unit

    init {
        // Code holding only the root recovers this binding through getTag(R.id.dataBinding).
        root.setTag(R.id.dataBinding, this)
    }
}
