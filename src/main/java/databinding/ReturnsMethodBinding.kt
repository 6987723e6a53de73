/*
 * Exposes the method step's list and keeps a view model handed in through setVm. The binding has
 * no rebind work, so all of its hooks do nothing.
 */
package databinding

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.binding.BindingBase
import app.binding.BindingComponent
import com.renneno.ecommerce.ui.modules.returns.common.method.ReturnsMethodViewModel
import pl.com.renneno.ecommerce.R

/** Binding of returns_method (the other version's method step): its list; the view model is set, nothing reads it. */
class ReturnsMethodBinding(root: View) : BindingBase(0, root, (null as BindingComponent?)) {

    /**
     * Private with no getter, so setVm is write-only: the stored view model cannot be read back
     * through this binding.
     */
    private var boundVm: ReturnsMethodViewModel? = null

    fun setVm(viewModel: ReturnsMethodViewModel?) {
        boundVm = viewModel
    }

    val recyclerView: RecyclerView = root.findViewById<RecyclerView>(R.id.recyclerView)!!

    override fun invalidateAll() = Unit

    override fun hasPendingBindings(): Boolean = false

    override fun onFieldChange(localFieldId: Int, fieldId: Int, variable: Any?): Boolean = false

    override fun executeBindings() = Unit

    init {
        root.setTag(R.id.dataBinding, this)
    }
}
