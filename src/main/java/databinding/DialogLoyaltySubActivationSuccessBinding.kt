package databinding

import android.view.View
import android.widget.Button
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import app.binding.BindingBase
import app.binding.BindingComponent
import loyaltysubscription.LoyaltySubActivationViewModel
import pl.com.renneno.ecommerce.R

/**
 * Binding of dialog_loyalty_sub_activation_success (declared nowhere; written from the subscription activation success
 * dialog, which sets its view model as `vm`): the success title and its button, the layout's own control that closes
 * the dialog it shows in (the dialog can't be cancelled).
 */
class DialogLoyaltySubActivationSuccessBinding(root: View) : BindingBase(0, root, (null as BindingComponent?)) {

    val buttonClose: Button = root.findViewById<Button>(R.id.loyalty_sub_activation_success_close)!!

    var vm: LoyaltySubActivationViewModel? = null

    override fun invalidateAll() = Unit

    override fun hasPendingBindings(): Boolean = false

    override fun onFieldChange(localFieldId: Int, fieldId: Int, variable: Any?): Boolean = false

    override fun executeBindings() = Unit

    init {
        root.setTag(R.id.dataBinding, this)
        buttonClose.setOnClickListener { FragmentManager.findFragment<DialogFragment>(root).dismiss() }
    }
}
