/*
 * Only exposes the shipping screen's Compose view, whose content the screen supplies; the binding
 * itself binds no data.
 */
package databinding

import android.view.View
import androidx.compose.ui.platform.ComposeView
import app.binding.BindingBase
import app.binding.BindingComponent
import pl.com.renneno.ecommerce.R

/** Binding of fragment_product_shipping (declared nowhere; written from the older shipping screen): its Compose view. */
class ProductShippingBinding(root: View) : BindingBase(0, root, (null as BindingComponent?)) {

    val composeView: ComposeView = root.findViewById<ComposeView>(R.id.product_shipping_compose)!!

    /**
     * Empty, so invalidating never requests a rebind; with executeBindings also empty, there is
     * nothing to schedule.
     */
    override fun invalidateAll() {}

    override fun hasPendingBindings(): Boolean = false

    override fun onFieldChange(localFieldId: Int, fieldId: Int, variable: Any?): Boolean = false

    override fun executeBindings() {}

    init {
        root.setTag(R.id.dataBinding, this)
    }
}
