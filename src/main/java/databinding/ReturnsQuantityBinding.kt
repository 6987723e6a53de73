/*
 * Exposes the quantity dialog's item list, found once by R.id.itemsList. The binding never
 * rebinds, so the dialog fills the list itself.
 */
package databinding

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.binding.BindingBase
import app.binding.BindingComponent
import pl.com.renneno.ecommerce.R

/** Binding of returns_quantity (the return quantity dialog): its list. */
class ReturnsQuantityBinding(root: View) : BindingBase(0, root, (null as BindingComponent?)) {

    val itemsList: RecyclerView = root.findViewById<RecyclerView>(R.id.itemsList)!!

    override fun invalidateAll() = Unit

    override fun hasPendingBindings(): Boolean = false

    override fun onFieldChange(localFieldId: Int, fieldId: Int, variable: Any?): Boolean = false

    override fun executeBindings() = Unit

    init {
        // Stores this binding on its root under R.id.dataBinding for later lookup from the view.
        root.setTag(R.id.dataBinding, this)
    }
}
