package databinding

import android.view.View
import android.widget.Button
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import app.binding.BindingBase
import app.binding.BindingComponent
import loyaltysubad.LoyaltySubAdViewModel
import pl.com.renneno.ecommerce.R

/**
 * Binding of loyalty_sub_ad (declared nowhere; written from the subscription ad dialog, which sets its view model):
 * the ad's title and its close button, the layout's own control that closes the dialog it shows in.
 */
class LoyaltySubAdBinding(root: View) : BindingBase(0, root, (null as BindingComponent?)) {

    val buttonClose: Button = root.findViewById<Button>(R.id.loyalty_sub_ad_close)!!

    var viewModel: LoyaltySubAdViewModel? = null

    override fun invalidateAll() = Unit

    override fun hasPendingBindings(): Boolean = false

    override fun onFieldChange(localFieldId: Int, fieldId: Int, variable: Any?): Boolean = false

    override fun executeBindings() = Unit

    init {
        root.setTag(R.id.dataBinding, this)
        buttonClose.setOnClickListener { FragmentManager.findFragment<DialogFragment>(root).dismiss() }
    }
}
