package databinding

import android.view.View
import android.widget.TextView
import app.binding.BindingBase
import app.binding.BindingComponent
import com.renneno.ecommerce.ui.modules.loyaltyprogram.join.LoyaltyProgramJoinViewModel
import pl.com.renneno.ecommerce.R

/** Binding of fragment_loyalty_program_join (declared nowhere; written from the programme's join of another version): its link text and view model. */
class FragmentLoyaltyProgramJoinBinding(root: View) : BindingBase(0, root, (null as BindingComponent?)) {

    val linkText: TextView = root.findViewById<TextView>(R.id.loyalty_program_join_link_text)!!

    var viewModel: LoyaltyProgramJoinViewModel? = null

    override fun invalidateAll() = Unit

    override fun hasPendingBindings(): Boolean = false

    override fun onFieldChange(localFieldId: Int, fieldId: Int, variable: Any?): Boolean = false

    override fun executeBindings() = Unit

    init {
        root.setTag(R.id.dataBinding, this)
    }
}
