/*
 * Exposes the agreement checkbox and holds a view model reference, while every binding override is
 * a no-op: nothing is pending, nothing is observed and nothing is written. The init tag lets code
 * that has only root reach this binding through getTag(R.id.dataBinding).
 */
package databinding

import android.view.View
import android.widget.CheckBox
import app.binding.BindingBase
import app.binding.BindingComponent
import com.renneno.ecommerce.ui.modules.loyaltyprogram.join.LoyaltyCardJoinViewModel
import pl.com.renneno.ecommerce.R

/** Binding of loyalty_card_join_form (declared nowhere; written from the third version's join): its agreement box and view model. */
class LoyaltyCardJoinFormBinding(root: View) : BindingBase(0, root, (null as BindingComponent?)) {

    val agreementCheckbox: CheckBox = root.findViewById<CheckBox>(R.id.agreement_checkbox)!!

    var viewModel: LoyaltyCardJoinViewModel? = null

    override fun invalidateAll() = Unit

    override fun hasPendingBindings(): Boolean = false

    override fun onFieldChange(localFieldId: Int, fieldId: Int, variable: Any?): Boolean = false

    override fun executeBindings() = Unit

    init {
        root.setTag(R.id.dataBinding, this)
    }
}
