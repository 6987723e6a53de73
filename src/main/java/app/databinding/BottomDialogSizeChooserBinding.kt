/*
 * Looks up the size list once at construction and tags the root so data binding can find this
 * binding from the view; no view is bound from the view model.
 */
package app.databinding

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.binding.BindingBase
import app.binding.BindingComponent
import com.renneno.ecommerce.ui.modules.sizechooser.SizeChooserViewModel
import pl.com.renneno.ecommerce.R

/** Binding of bottom_dialog_size_chooser (declared nowhere; written from the older size chooser): the sizes' list. */
class BottomDialogSizeChooserBinding(root: View) : BindingBase(0, root, (null as BindingComponent?)) {

    /**
     * The !! throws at construction if the inflated layout lacks this id.
     */
    val recyclerView: RecyclerView = root.findViewById(R.id.size_chooser_list)!!

    var viewModel: SizeChooserViewModel? = null

    override fun invalidateAll() = requestRebind()

    override fun hasPendingBindings(): Boolean = false

    override fun onFieldChange(localFieldId: Int, fieldId: Int, variable: Any?): Boolean = false

    override fun executeBindings() {}

    init {
        root.setTag(R.id.dataBinding, this)
    }
}
