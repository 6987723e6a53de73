/*
 * Keeps one TextView in step with the view model's benefitsScreen value. Setting viewModel, or a
 * reported change on field id 0, marks the binding dirty. executeBindings then clears the mark,
 * registers benefitsScreen under id 0 and copies its title into the view. The dirty flag is read
 * and written only under the binding's own lock.
 */
package app.databinding

import android.view.View
import android.widget.TextView
import app.binding.BindingBase
import app.binding.BindingComponent
import com.renneno.ecommerce.ui.modules.cartlogin.CartLoginViewModel
import pl.com.renneno.ecommerce.R

/** Binding of fragment_cart_login: the join-app benefits screen's title (vm.benefitsScreen). */
class FragmentCartLoginBinding(root: View) : BindingBase(1, root, (null as BindingComponent?)) {

    val titleText: TextView = root.findViewById<TextView>(R.id.cart_login_title)!!

    var viewModel: CartLoginViewModel? = null
        set(value) { field = value; invalidateAll() }

    private var dirty = true

    override fun invalidateAll() {
        synchronized(this) { dirty = true }
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean = synchronized(this) { dirty }

    override fun onFieldChange(localFieldId: Int, fieldId: Int, variable: Any?): Boolean {
        if (fieldId != 0) return false
        synchronized(this) { dirty = true }
        return true
    }

    override fun executeBindings() {
        // The flag is cleared before the null check, so a binding with no view model stays clean
        // until the next invalidateAll.
        synchronized(this) { if (!dirty) return; dirty = false }
        val vm = viewModel ?: return
        observeLiveData(0, vm.benefitsScreen)
        titleText.text = vm.benefitsScreen.value?.title
    }

    init {
        root.setTag(R.id.dataBinding, this)
    }
}
