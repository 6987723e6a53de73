/*
 * Looks up the dialog's three controls once, the middle one being an ImageView, and exposes them
 * for the dialog to wire. Every binding hook is empty, so no data flows through this class.
 */
package app.databinding

import android.view.View
import android.widget.Button
import android.widget.ImageView
import androidx.databinding.ViewDataBinding

/** dialog_order_details_add_to_cart_confirm's binding (written from OrderDetailsAddToCartConfirmDialog's use): its three buttons. */
class OrderDetailsAddToCartConfirmBinding(root: View) : ViewDataBinding(null, root, 0) {
    @JvmField val firstButton: Button = root.findViewById<Button>(pl.com.renneno.ecommerce.R.id.first_button)!!
    @JvmField val secondButton: ImageView = root.findViewById<ImageView>(pl.com.renneno.ecommerce.R.id.second_button)!!
    @JvmField val thirdButton: Button = root.findViewById<Button>(pl.com.renneno.ecommerce.R.id.third_button)!!

    override fun setVariable(variableId: Int, variable: Any?) = false
    override fun hasPendingBindings() = false
    override fun invalidateAll() = Unit
    override fun executeBindings() = Unit
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int) = false
}
