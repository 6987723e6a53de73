/*
 * Finds the colours list and the next button in an inflated root and tags the root with this
 * binding. The only wiring is the next button's tap, set when vm is assigned; no data is bound,
 * since executeBindings is empty.
 */
package databinding

import android.view.View
import android.widget.Button
import androidx.recyclerview.widget.RecyclerView
import app.binding.BindingBase
import app.binding.BindingComponent
import com.renneno.ecommerce.ui.modules.account.profileandpref.preferencespanel.colors.PreferencesPanelColorsViewModel
import pl.com.renneno.ecommerce.R

/** Binding of fragment_preferences_panel_colors: the panel's colours and its next button, which ends the panel through the view model. */
class FragmentPreferencesPanelColorsBinding(root: View) : BindingBase(0, root, (null as BindingComponent?)) {

    /**
     * Both lookups throw during construction when the layout lacks the id.
     */
    val recyclerView: RecyclerView = root.findViewById<RecyclerView>(R.id.preferences_panel_colors_list)!!
    val nextButton: Button = root.findViewById<Button>(R.id.preferences_panel_colors_next)!!

    var vm: PreferencesPanelColorsViewModel? = null
        set(value) {
            field = value
            // A null vm clears the listener; otherwise a tap calls the view model's
            // navigateToEndedPrefPanel.
            nextButton.setOnClickListener(value?.let { viewModel -> View.OnClickListener { viewModel.navigateToEndedPrefPanel() } })
        }

    override fun invalidateAll() = requestRebind()

    override fun hasPendingBindings(): Boolean = false

    override fun onFieldChange(localFieldId: Int, fieldId: Int, variable: Any?): Boolean = false

    override fun executeBindings() {}

    init {
        root.setTag(R.id.dataBinding, this)
    }
}
