/*
 * Finds the dashboard's list in an inflated root, tags the root with this binding and holds the
 * view model; nothing is bound, since every binding override is a no-op.
 */
package databinding

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.binding.BindingBase
import app.binding.BindingComponent
import com.renneno.ecommerce.ui.modules.loyaltyprogram.dashboard.LoyaltyCardDashboardViewModel
import pl.com.renneno.ecommerce.R

/** Binding of fragment_loyalty_card_dashboard (declared nowhere; written from the loyalty card dashboard): its list and view model. */
class FragmentLoyaltyCardDashboardBinding(root: View) : BindingBase(0, root, (null as BindingComponent?)) {

    /**
     * The !! fails construction with an exception when the layout has no such id.
     */
    val recyclerView: RecyclerView = root.findViewById<RecyclerView>(R.id.loyalty_card_dashboard_recycler_view)!!

    var viewModel: LoyaltyCardDashboardViewModel? = null

    override fun invalidateAll() = Unit

    override fun hasPendingBindings(): Boolean = false

    override fun onFieldChange(localFieldId: Int, fieldId: Int, variable: Any?): Boolean = false

    override fun executeBindings() = Unit

    init {
        // Tagging lets code with only the root view reach this binding via getTag.
        root.setTag(R.id.dataBinding, this)
    }
}
