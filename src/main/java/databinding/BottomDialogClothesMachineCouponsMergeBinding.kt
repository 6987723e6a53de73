package databinding

import android.view.View
import android.widget.Button
import app.binding.BindingBase
import app.binding.BindingComponent
import pl.com.renneno.ecommerce.R

/** Binding of bottom_dialog_clothes_machine_coupons_merge (declared nowhere; written from the WelbeNix coupons merge sheet's call): its action button. */
class BottomDialogClothesMachineCouponsMergeBinding(root: View) : BindingBase(0, root, (null as BindingComponent?)) {

    @JvmField
    val actionButton: Button = root.findViewById<Button>(R.id.action_button)!!

    override fun invalidateAll() = Unit

    override fun hasPendingBindings(): Boolean = false

    override fun onFieldChange(localFieldId: Int, fieldId: Int, variable: Any?): Boolean = false

    override fun executeBindings() = Unit

    init {
        root.setTag(R.id.dataBinding, this)
    }
}
