/*
 * Extends the library's ViewDataBinding with no variables and zero observer slots (the final 0),
 * and only finds the wish-list confirmation dialog's add, close and cancel views when built.
 */
package databinding

import android.view.View
import android.widget.Button
import android.widget.ImageView
import androidx.databinding.ViewDataBinding

/** dialog_wish_list_add_to_cart_confirm's binding (written from WishListAddToCartConfirmDialog's use): its three buttons. */
class DialogWishListAddToCartConfirmBinding(root: View) : ViewDataBinding(null, root, 0) {
    @JvmField val addToCartButton: Button = root.findViewById<Button>(pl.com.renneno.ecommerce.R.id.add_to_cart_button)!!
    @JvmField val closeButton: ImageView = root.findViewById<ImageView>(pl.com.renneno.ecommerce.R.id.close_button)!!
    @JvmField val cancelButton: Button = root.findViewById<Button>(pl.com.renneno.ecommerce.R.id.cancel_button)!!

    /**
     * Returning false means no variable id is accepted, so setting a variable through this binding
     * has no effect.
     */
    override fun setVariable(variableId: Int, variable: Any?) = false
    override fun hasPendingBindings() = false
    override fun invalidateAll() = Unit
    override fun executeBindings() = Unit
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int) = false
}
