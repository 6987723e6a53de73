/*
 * Looks up the confirmation dialog's close, continue-shopping, go-to-cart and configurator buttons
 * once, when the binding is built, and tags the root with the binding. No data is bound, so
 * invalidateAll only passes on to requestRebind and the other overrides do nothing.
 */
package databinding

import android.view.View
import android.widget.Button
import android.widget.ImageButton
import app.binding.BindingBase
import app.binding.BindingComponent
import pl.com.renneno.ecommerce.R

/** Binding of dialog_product_add_to_cart_confirm (declared nowhere; written from its dialog's use): its four buttons. */
class DialogProductAddToCartConfirmBinding(root: View) : BindingBase(0, root, (null as BindingComponent?)) {

    /**
     * Each lookup uses !!, so if the layout lacks one of these ids, construction throws.
     */
    val closeButton: ImageButton = root.findViewById(R.id.add_to_cart_confirm_close)!!
    val continueShoppingButton: Button = root.findViewById(R.id.add_to_cart_confirm_continue)!!
    val goToCartButton: Button = root.findViewById(R.id.add_to_cart_confirm_cart)!!
    val configuratorButton: Button = root.findViewById(R.id.add_to_cart_confirm_configurator)!!

    override fun invalidateAll() = requestRebind()

    override fun hasPendingBindings(): Boolean = false

    override fun onFieldChange(localFieldId: Int, fieldId: Int, variable: Any?): Boolean = false

    override fun executeBindings() {}

    init {
        root.setTag(R.id.dataBinding, this)
    }
}
