/*
 * Ties an inflated dashboard panel to its view model with listeners, not bound expressions. The
 * constructor finds three views by id and tags the root with this binding. Assigning viewModel
 * then wires the next button and the name field to that model. Every binding hook is empty, so all
 * behaviour comes from the listeners set in the setter.
 */
package databinding

import android.view.View
import android.widget.Button
import android.widget.EditText
import androidx.core.widget.doAfterTextChanged
import androidx.recyclerview.widget.RecyclerView
import app.binding.BindingBase
import app.binding.BindingComponent
import com.renneno.ecommerce.ui.modules.account.profileandpref.preferencespanel.dashboard.PreferencesPanelDashboardViewModel
import com.renneno.ecommerce.ui.modules.account.profileandpref.preferencespanel.dashboard.navigateToNextPrefPanel
import pl.com.renneno.ecommerce.R

/**
 * Binding of fragment_preferences_panel_dashboard: the name field (each change goes to the view model), the dashboard
 * kinds' list and the next button, which saves the choices through the view model.
 */
class FragmentPreferencesPanelDashboardBinding(root: View) : BindingBase(0, root, (null as BindingComponent?)) {

    /**
     * Each lookup ends in !!, so building this binding on a root that lacks any of these ids
     * throws a NullPointerException at once.
     */
    val nameInput: EditText = root.findViewById<EditText>(R.id.preferences_panel_dashboard_name)!!
    val recyclerView: RecyclerView = root.findViewById<RecyclerView>(R.id.preferences_panel_dashboard_list)!!
    val nextButton: Button = root.findViewById<Button>(R.id.preferences_panel_dashboard_next)!!

    var viewModel: PreferencesPanelDashboardViewModel? = null
        set(value) {
            field = value
            // A non-null model gets a listener that runs navigateToNextPrefPanel inside vm.launch
            // on each tap; null passes null, which clears the button's listener.
            nextButton.setOnClickListener(value?.let { vm -> View.OnClickListener { vm.launch { vm.navigateToNextPrefPanel() } } })
            // Only a non-null model gets a watcher; it sends the field's full text after every
            // edit.
            value?.let { vm -> nameInput.doAfterTextChanged { vm.onUserNameChanged(it.toString()) } }
        }

    override fun invalidateAll() = requestRebind()

    override fun hasPendingBindings(): Boolean = false

    override fun onFieldChange(localFieldId: Int, fieldId: Int, variable: Any?): Boolean = false

    override fun executeBindings() {}

    init {
        root.setTag(R.id.dataBinding, this)
    }
}
