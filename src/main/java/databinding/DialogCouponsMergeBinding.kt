package databinding

import android.view.View
import androidx.compose.ui.platform.ComposeView
import app.binding.BindingBase
import app.binding.BindingComponent
import pl.com.renneno.ecommerce.R

/** Binding of dialog_coupons_merge (declared nowhere; written from the coupons merge dialog's calls): the message and its two buttons. */
class DialogCouponsMergeBinding(root: View) : BindingBase(0, root, (null as BindingComponent?)) {

    val message: ComposeView = root.findViewById<ComposeView>(R.id.message)!!
    val discard: View = root.findViewById<View>(R.id.discard)!!
    val merge: View = root.findViewById<View>(R.id.merge)!!

    override fun invalidateAll() = requestRebind()

    override fun hasPendingBindings(): Boolean = false

    override fun onFieldChange(localFieldId: Int, fieldId: Int, variable: Any?): Boolean = false

    override fun executeBindings() {}

    init {
        root.setTag(R.id.dataBinding, this)
    }
}
