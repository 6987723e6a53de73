/*
 * Holds only the view model reference and tags the root so the binding can be recovered from its
 * view. It looks up no views, and every data-binding hook is a no-op.
 */
package app.databinding

import android.view.View
import app.binding.BindingBase
import app.binding.BindingComponent
import com.renneno.ecommerce.ui.modules.cartfinal.CartFinalViewModel
import pl.com.renneno.ecommerce.R

/** The older order success screen's binding of fragment_cart_final (declared nowhere; written from its fragment). */
class FragmentCartFinalBinding(root: View) : BindingBase(0, root, (null as BindingComponent?)) {

    var viewModel: CartFinalViewModel? = null

    init {
        root.setTag(R.id.dataBinding, this)
    }

    override fun invalidateAll() = Unit

    override fun hasPendingBindings(): Boolean = false

    override fun onFieldChange(localFieldId: Int, fieldId: Int, variable: Any?): Boolean = false

    override fun executeBindings() = Unit
}
