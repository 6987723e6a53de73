/*
 * Finds the list view once and tags the root with itself. viewModel has no setter logic, and the
 * rebind hooks report nothing pending and bind nothing. Changes to the view model therefore never
 * reach the views through this class.
 */
package app.databinding

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.binding.BindingBase
import app.binding.BindingComponent
import com.renneno.ecommerce.ui.modules.helpcategory.HelpCategoryViewModel
import pl.com.renneno.ecommerce.R

/** Binding of fragment_help_category: the list; the view model is set, nothing on the screen reads it. */
class FragmentHelpCategoryBinding(root: View) : BindingBase(0, root, (null as BindingComponent?)) {

    val recycler: RecyclerView = root.findViewById<RecyclerView>(R.id.recycler)!!

    var viewModel: HelpCategoryViewModel? = null

    override fun invalidateAll() = Unit

    override fun hasPendingBindings(): Boolean = false

    override fun onFieldChange(localFieldId: Int, fieldId: Int, variable: Any?): Boolean = false

    override fun executeBindings() = Unit

    init {
        root.setTag(R.id.dataBinding, this)
    }
}
