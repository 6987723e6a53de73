/*
 * Finds the size list and next button by id, failing at construction if either is missing, and
 * tags the root with this binding. Assigning vm is the only wiring step, because executeBindings
 * does nothing.
 */
package databinding

import android.view.View
import android.widget.Button
import androidx.recyclerview.widget.RecyclerView
import app.binding.BindingBase
import app.binding.BindingComponent
import com.renneno.ecommerce.ui.modules.account.profileandpref.preferencespanel.size.PreferencesPanelSizeViewModel
import pl.com.renneno.ecommerce.R

/** Binding of fragment_preferences_panel_size: the panel's sizes and its next button, which moves on through the view model. */
class FragmentPreferencesPanelSizeBinding(root: View) : BindingBase(0, root, (null as BindingComponent?)) {

    val recycler: RecyclerView = root.findViewById<RecyclerView>(R.id.preferences_panel_size_list)!!
    val nextButton: Button = root.findViewById<Button>(R.id.preferences_panel_size_next)!!

    var vm: PreferencesPanelSizeViewModel? = null
        set(value) {
            field = value
            // With a non-null vm, each tap runs navigateToNextPrefPanel inside its launch;
            // assigning null clears the button's click listener.
            nextButton.setOnClickListener(value?.let { viewModel -> View.OnClickListener { viewModel.launch { viewModel.navigateToNextPrefPanel() } } })
        }

    override fun invalidateAll() = requestRebind()

    override fun hasPendingBindings(): Boolean = false

    override fun onFieldChange(localFieldId: Int, fieldId: Int, variable: Any?): Boolean = false

    override fun executeBindings() {}

    init {
        root.setTag(R.id.dataBinding, this)
    }
}
