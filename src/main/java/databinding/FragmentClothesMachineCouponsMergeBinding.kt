package databinding

import android.view.View
import android.widget.Button
import app.binding.BindingBase
import app.binding.BindingComponent
import pl.com.renneno.ecommerce.R

/**
 * Binding of the account WelbeNix coupons merge dialog's layout (declared nowhere; written from the dialog's calls): its
 * confirm and cancel buttons. The dialog names its layout only by number, which stays undecoded: no layout file or
 * mapper entry makes this binding.
 */
class FragmentClothesMachineCouponsMergeBinding(root: View) : BindingBase(0, root, (null as BindingComponent?)) {

    @JvmField
    val confirmButton: Button = root.findViewById<Button>(R.id.confirm_button)!!

    @JvmField
    val cancelButton: Button = root.findViewById<Button>(R.id.cancel_button)!!

    override fun invalidateAll() = requestRebind()

    override fun hasPendingBindings(): Boolean = false

    override fun onFieldChange(localFieldId: Int, fieldId: Int, variable: Any?): Boolean = false

    override fun executeBindings() {}

    init {
        root.setTag(R.id.dataBinding, this)
    }
}
