/*
 * Wires the birthday step by hand in the viewModel setter, since executeBindings is empty.
 * Assigning a view model sets the next button's enabled state from isBirthdayValid, makes a tap
 * call navigateToEndedPrefPanel, and adds a watcher that sends each edit to onBirthdayChanged and
 * then refreshes the field's error and the button.
 */
package databinding

import android.view.View
import android.widget.Button
import android.widget.EditText
import androidx.core.widget.doAfterTextChanged
import androidx.recyclerview.widget.RecyclerView
import app.binding.BindingBase
import app.binding.BindingComponent
import com.renneno.ecommerce.ui.modules.account.profileandpref.preferencespanel.birthday.PreferencesPanelBirthdayViewModel
import com.renneno.ecommerce.ui.modules.account.profileandpref.preferencespanel.birthday.navigateToEndedPrefPanel
import com.renneno.ecommerce.ui.modules.account.profileandpref.preferencespanel.birthday.onBirthdayChanged
import pl.com.renneno.ecommerce.R

/**
 * Binding of fragment_preferences_panel_birthday: the step's list, the birthday field (each change goes to the view model,
 * which checks it; an error shows on the field) and the next button, enabled for a valid birthday, which saves it.
 */
class FragmentPreferencesPanelBirthdayBinding(root: View) : BindingBase(0, root, (null as BindingComponent?)) {

    val list: RecyclerView = root.findViewById<RecyclerView>(R.id.preferences_panel_birthday_list)!!
    val birthdayInput: EditText = root.findViewById<EditText>(R.id.preferences_panel_birthday_input)!!
    val nextButton: Button = root.findViewById<Button>(R.id.preferences_panel_birthday_next)!!

    var viewModel: PreferencesPanelBirthdayViewModel? = null
        set(value) {
            field = value
            // Only a true isBirthdayValid enables the button; null or false disables it.
            nextButton.isEnabled = value?.isBirthdayValid?.value == true
            // A null view model clears the click listener.
            nextButton.setOnClickListener(value?.let { vm -> View.OnClickListener { vm.navigateToEndedPrefPanel() } })
            // With a null view model no watcher is added.
            value?.let { vm ->
                birthdayInput.doAfterTextChanged { text ->
                    vm.onBirthdayChanged(text.toString())
                    // This is read after onBirthdayChanged so the error reflects that edit: a null
                    // resource clears the error, otherwise its string is shown.
                    birthdayInput.error = vm.birthdayErrorRes?.let(root.context::getString)
                    nextButton.isEnabled = vm.isBirthdayValid.value == true
                }
            }
        }

    override fun invalidateAll() = requestRebind()

    override fun hasPendingBindings(): Boolean = false

    override fun onFieldChange(localFieldId: Int, fieldId: Int, variable: Any?): Boolean = false

    override fun executeBindings() {}

    init {
        root.setTag(R.id.dataBinding, this)
    }
}
