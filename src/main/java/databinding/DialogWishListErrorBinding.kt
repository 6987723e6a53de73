/*
 * Finds the wish-list error dialog's close button when built; as a ViewDataBinding with zero
 * observer slots, it binds nothing and reports no pending bindings.
 */
package databinding

import android.view.View
import android.widget.Button
import androidx.databinding.ViewDataBinding

/** dialog_wish_list_error's binding (written from WishListErrorDialog's use): its close button. */
class DialogWishListErrorBinding(root: View) : ViewDataBinding(null, root, 0) {
    /**
     * If the layout lacks this id, construction throws.
     */
    @JvmField val closeButton: Button = root.findViewById<Button>(pl.com.renneno.ecommerce.R.id.close_button)!!

    override fun setVariable(variableId: Int, variable: Any?) = false
    override fun hasPendingBindings() = false
    override fun invalidateAll() = Unit
    override fun executeBindings() = Unit
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int) = false
}
