/*
 * Keeps a delivery method row's state in plain fields and writes it to the views only in
 * executeBindings. Callers set the fields and then start a binding pass. hasPendingBindings always
 * returns true, so the row always reports work to do.
 */
package databinding

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.binding.BindingBase
import app.binding.BindingComponent
import com.renneno.ecommerce.data.api.models.ShippingMethod
import pl.com.renneno.ecommerce.R

/**
 * Binding of item_cart_delivery_method: a delivery method's row, its icon, [title], the point's [description] (shown
 * when there is one), marked when [selected]; [error] shows that no method is chosen yet.
 */
class CartDeliveryMethodItemBinding(root: View) : BindingBase(0, root, (null as BindingComponent?)) {

    val container: View = root.findViewById<View>(R.id.cart_delivery_method_container)!!

    val icon: ImageView = root.findViewById<ImageView>(R.id.cart_delivery_method_icon)!!

    var method: ShippingMethod? = null
    var selected: Boolean = false
    var title: String? = null
    var description: CharSequence? = null
    var error: Boolean = false

    init {
        root.setTag(R.id.dataBinding, this)
    }

    override fun invalidateAll() = requestRebind()

    override fun hasPendingBindings(): Boolean = true

    override fun onFieldChange(localFieldId: Int, fieldId: Int, variable: Any?): Boolean = false

    override fun executeBindings() {
        // The selected state goes on the container, so the container's state-dependent drawables
        // react, not the root's.
        container.isSelected = selected
        // The title and description views are looked up again on every pass rather than kept in
        // fields.
        root.findViewById<TextView>(R.id.cart_delivery_method_title)!!.text = title
        root.findViewById<TextView>(R.id.cart_delivery_method_description)!!.apply {
            text = description
            // Only null is tested. A null description hides the line with GONE, so it takes no
            // space, while an empty string still leaves the line VISIBLE.
            visibility = if (description == null) View.GONE else View.VISIBLE
        }
        // error true shows the marker, and false removes it from the layout.
        root.findViewById<View>(R.id.cart_delivery_method_error)!!.visibility = if (error) View.VISIBLE else View.GONE
    }
}
