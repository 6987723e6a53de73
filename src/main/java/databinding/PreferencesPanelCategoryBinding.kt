/*
 * Exposes the preferences panel's category list and next button, and wires the button to the view
 * model as soon as one is assigned. All wiring happens in the viewModel setter, so rebinding does
 * nothing, and the button stays inert until viewModel is set.
 */
package databinding

import android.view.View
import android.widget.Button
import androidx.recyclerview.widget.RecyclerView
import app.binding.BindingBase
import app.binding.BindingComponent
import com.renneno.ecommerce.ui.modules.account.profileandpref.preferencespanel.category.PreferencesPanelCategoryViewModel
import com.renneno.ecommerce.ui.modules.account.profileandpref.preferencespanel.category.navigateToNextPrefPanel
import pl.com.renneno.ecommerce.R

/** Binding of fragment_preferences_panel_category: the panel's categories and its next button, which moves on through the view model. */
class PreferencesPanelCategoryBinding(root: View) : BindingBase(0, root, (null as BindingComponent?)) {

    val recyclerView: RecyclerView = root.findViewById<RecyclerView>(R.id.preferences_panel_category_list)!!
    val nextButton: Button = root.findViewById<Button>(R.id.preferences_panel_category_next)!!

    var viewModel: PreferencesPanelCategoryViewModel? = null
        set(value) {
            field = value
            // The listener captures the view model passed in, not the field, so a later assignment
            // replaces it. Assigning null removes the listener, and clicks then do nothing.
            nextButton.setOnClickListener(value?.let { viewModel -> View.OnClickListener { viewModel.navigateToNextPrefPanel() } })
        }

    override fun invalidateAll() = requestRebind()

    override fun hasPendingBindings(): Boolean = false

    override fun onFieldChange(localFieldId: Int, fieldId: Int, variable: Any?): Boolean = false

    override fun executeBindings() {}

    init {
        root.setTag(R.id.dataBinding, this)
    }
}
