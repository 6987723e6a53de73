/*
 * Keeps the suggest dialog's value text and view model. The value is pushed straight to the
 * TextView from its setter, so this binding never needs a rebind pass.
 */
package databinding

import android.view.View
import android.widget.TextView
import app.binding.BindingBase
import app.binding.BindingComponent
import pl.com.renneno.ecommerce.R
import preferencessuggest.PreferencesSuggestViewModel

/** Binding of preferences_suggest (written from PreferencesSuggestBottomDialog): the suggested value shown in its text, and the view model. */
class PreferencesSuggestBinding(root: View) : BindingBase(0, root, (null as BindingComponent?)) {

    val suggestValueText: TextView = root.findViewById<TextView>(R.id.preferences_suggest_value)!!

    var suggestValue: String? = null
        set(value) {
            field = value
            // Written at assignment time on the calling thread, so it must be set from the main
            // thread. A null value leaves the TextView empty.
            suggestValueText.text = value
        }

    var vm: PreferencesSuggestViewModel? = null

    override fun invalidateAll() = requestRebind()

    override fun hasPendingBindings(): Boolean = false

    override fun onFieldChange(localFieldId: Int, fieldId: Int, variable: Any?): Boolean = false

    override fun executeBindings() {}

    init {
        root.setTag(R.id.dataBinding, this)
    }
}
