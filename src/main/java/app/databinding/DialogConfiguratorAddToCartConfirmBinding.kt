/*
 * Finds the confirm dialog's four buttons once and tags the root with this binding; it binds no
 * variables and sets no listeners.
 */
package app.databinding

import android.view.View
import android.widget.Button
import app.binding.BindingBase
import app.binding.BindingComponent
import pl.com.renneno.ecommerce.R

/** Binding of dialog_configurator_add_to_cart_confirm (declared nowhere; written from the configurator's success dialog): its four buttons. */
class DialogConfiguratorAddToCartConfirmBinding(root: View) : BindingBase(0, root, (null as BindingComponent?)) {

    /**
     * Each lookup uses !!, so a layout missing any of the four ids fails when the binding is
     * built.
     */
    val buttonContinueClose: Button = root.findViewById(R.id.configurator_confirm_continue)!!
    val buttonGoToCart: Button = root.findViewById(R.id.configurator_confirm_cart)!!
    val tryAnotherButton: Button = root.findViewById(R.id.configurator_confirm_try_another)!!
    val orderNowButton: Button = root.findViewById(R.id.configurator_confirm_order_now)!!

    /**
     * Requests a rebind, but executeBindings is empty, so nothing changes.
     */
    override fun invalidateAll() = requestRebind()

    override fun hasPendingBindings(): Boolean = false

    override fun onFieldChange(localFieldId: Int, fieldId: Int, variable: Any?): Boolean = false

    override fun executeBindings() {}

    init {
        root.setTag(R.id.dataBinding, this)
    }
}
