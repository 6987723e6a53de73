/*
 * Finds the unavailable-size dialog's two buttons when built and tags the root with the binding;
 * invalidateAll and executeBindings are no-ops, so nothing is ever rebound.
 */
package databinding

import android.view.View
import android.widget.Button
import app.binding.BindingBase
import app.binding.BindingComponent
import pl.com.renneno.ecommerce.R

/** Binding of dialog_product_unavailable_size: its positive and close buttons (declared nowhere; written from its caller). */
class DialogProductUnavailableSizeBinding(root: View) : BindingBase(0, root, (null as BindingComponent?)) {

    /**
     * The cast throws at construction if the id is missing or the view is not a Button.
     */
    @JvmField val positiveButton: Button = root.findViewById<View>(R.id.product_unavailable_size_positive) as Button
    @JvmField val closeButton: Button = root.findViewById<View>(R.id.product_unavailable_size_close) as Button

    override fun invalidateAll() = Unit

    override fun hasPendingBindings(): Boolean = false

    override fun onFieldChange(localFieldId: Int, fieldId: Int, variable: Any?): Boolean = false

    override fun executeBindings() = Unit

    init {
        root.setTag(R.id.dataBinding, this)
    }
}
