/*
 * Binds the preferences panel's closing sheet. The button's behaviour comes only from the view
 * model's setter, and no executeBindings pass is involved. Until a view model is assigned, the
 * button has no click listener.
 */
package databinding

import android.view.View
import android.widget.Button
import app.binding.BindingBase
import app.binding.BindingComponent
import com.renneno.ecommerce.ui.modules.account.profileandpref.preferencespanel.PreferencesPanelEndedBottomSheetDialogViewModel
import pl.com.renneno.ecommerce.R

/** Binding of bottomsheet_dialog_fragment_preferences_panel: the panel's end, whose button closes it through the view model. */
class BottomsheetDialogFragmentPreferencesPanelBinding(root: View) : BindingBase(0, root, (null as BindingComponent?)) {

    val finishButton: Button = root.findViewById<Button>(R.id.preferences_panel_ended_finish)!!

    var viewModel: PreferencesPanelEndedBottomSheetDialogViewModel? = null
        set(value) {
            field = value
            // Each assignment replaces the previous listener, so the button calls only the latest
            // model's onFinishClicked. Assigning null clears the listener.
            finishButton.setOnClickListener(value?.let { vm -> View.OnClickListener { vm.onFinishClicked() } })
        }

    override fun invalidateAll() = requestRebind()

    override fun hasPendingBindings(): Boolean = false

    override fun onFieldChange(localFieldId: Int, fieldId: Int, variable: Any?): Boolean = false

    override fun executeBindings() {}

    init {
        root.setTag(R.id.dataBinding, this)
    }
}
