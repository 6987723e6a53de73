/*
 * Finds the size list by id, gives it a layout manager and tags the root with this binding.
 * viewModel is a plain field, and executeBindings is empty, so invalidateAll's rebind applies
 * nothing.
 */
package databinding

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.BindingBase
import app.binding.BindingComponent
import com.renneno.ecommerce.ui.modules.product.sizechooser.CartSummaryViewModel
import pl.com.renneno.ecommerce.R

/** Binding of fragment_size_chooser (declared nowhere; written from SizeChooserBottomDialog): the list of sizes. */
class FragmentSizeChooserBinding(root: View) : BindingBase(0, root, (null as BindingComponent?)) {

    /**
     * The list gets a LinearLayoutManager, vertical by default, as soon as it is found, so
     * adapters set on it later need no layout manager of their own.
     */
    val sizeList: RecyclerView = root.findViewById<RecyclerView>(R.id.size_list)!!.apply {
        layoutManager = LinearLayoutManager(root.context)
    }

    var viewModel: CartSummaryViewModel? = null

    override fun invalidateAll() = requestRebind()

    override fun hasPendingBindings(): Boolean = false

    override fun onFieldChange(localFieldId: Int, fieldId: Int, variable: Any?): Boolean = false

    override fun executeBindings() = Unit

    init {
        root.setTag(R.id.dataBinding, this)
    }
}
