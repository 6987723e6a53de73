/*
 * A hand-written binding for the unavailable-product layout that only looks up its confirm and
 * cancel buttons. It has no variables, so its binding callbacks do nothing.
 */
package bindings

import android.view.View
import android.widget.Button
import app.binding.BindingBase
import app.binding.BindingComponent
import pl.com.renneno.ecommerce.R

/** Binding of product_unavailable: its confirm and cancel buttons (declared nowhere; written from its caller). */
class ProductUnavailableBinding(root: View) : BindingBase(0, root, (null as BindingComponent?)) {

    /**
     * Each cast throws while the binding is built if its id is missing or the view is not a
     * Button.
     */
    @JvmField val confirmButton: Button = root.findViewById<View>(R.id.product_unavailable_confirm) as Button
    @JvmField val cancelButton: Button = root.findViewById<View>(R.id.product_unavailable_cancel) as Button

    override fun invalidateAll() = Unit

    override fun hasPendingBindings(): Boolean = false

    override fun onFieldChange(localFieldId: Int, fieldId: Int, variable: Any?): Boolean = false

    override fun executeBindings() = Unit

    init {
        // The tag lets a binding lookup on the root return this instance.
        root.setTag(R.id.dataBinding, this)
    }
}
