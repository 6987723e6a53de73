/*
 * Binds the confirm screen's title and e-mail through androidx data binding's dirty-flag cycle.
 * Construction and every viewModel assignment call invalidateAll, which marks the binding dirty
 * and requests a rebind. executeBindings later clears the flag and copies both values into the
 * text views.
 */
package databinding

import android.view.View
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import com.renneno.ecommerce.ui.modules.confirm.ConfirmViewModel
import pl.com.renneno.ecommerce.R

/**
 * The other version's confirm screen's binding (fragment_confirm; declared nowhere, written from its fragment): the
 * screen content's title and the e-mail the view model was given.
 */
class ConfirmFragmentBinding(root: View) : ViewDataBinding(null, root, 0) {
    val titleText: TextView = root.findViewById(R.id.confirm_screen_title)!!
    val emailText: TextView = root.findViewById(R.id.confirm_screen_email)!!

    /**
     * Starts at -1, so a bind is reported pending before the first executeBindings. Any non-zero
     * value means pending.
     */
    private var dirtyFlags = -1L

    var viewModel: ConfirmViewModel? = null
        set(value) {
            field = value
            invalidateAll()
        }

    init {
        root.setTag(R.id.dataBinding, this)
        invalidateAll()
    }

    override fun setVariable(variableId: Int, variable: Any?) = false

    override fun hasPendingBindings() = synchronized(this) { dirtyFlags != 0L }

    override fun invalidateAll() {
        synchronized(this) { dirtyFlags = 1L }
        requestRebind()
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int) = false

    override fun executeBindings() {
        synchronized(this) { dirtyFlags = 0 }
        // Read once into a local so both texts come from the same view model. A null model or null
        // screenContent empties the texts.
        val viewModel = viewModel
        titleText.text = viewModel?.screenContent?.title
        emailText.text = viewModel?.email
    }
}
