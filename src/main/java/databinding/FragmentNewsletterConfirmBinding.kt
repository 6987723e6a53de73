/*
 * Drives two visibilities from two LiveData of the view model through androidx ViewDataBinding
 * with two local field slots. Assigning the view model or any LiveData change sets a dirty bit and
 * requests a rebind; executeBindings re-registers both LiveData and rewrites both views, whatever
 * bits were set.
 */
package databinding

import android.view.View
import android.widget.ProgressBar
import androidx.databinding.ViewDataBinding
import com.renneno.ecommerce.ui.modules.newsletter.confirmed.NewsletterConfirmViewModel
import pl.com.renneno.ecommerce.R

/**
 * The Rx newsletter confirmation's binding (fragment_newsletter_confirm; declared nowhere, written from its fragment):
 * the confirmation shows once the view model's `confirmed` is true, the progress bar while `loading` is true.
 */
class FragmentNewsletterConfirmBinding(root: View) : ViewDataBinding(null, root, 2) {
    val contentLayout: View = root.findViewById<View>(R.id.newsletter_confirm_content)!!
    val progressBar: ProgressBar = root.findViewById<ProgressBar>(R.id.newsletter_confirm_progress)!!

    /**
     * Starts at -1, all bits set, so the binding counts as pending before the first bind.
     */
    private var dirtyFlags = -1L

    var viewModel: NewsletterConfirmViewModel? = null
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
        // Bit 2 lies past the field bits 0 and 1 and marks a full rebind.
        synchronized(this) { dirtyFlags = 1L shl 2 }
        requestRebind()
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        // A change of confirmed sets 1, a change of loading sets 2; the bits only signal pending
        // work.
        synchronized(this) { dirtyFlags = dirtyFlags or (1L shl localFieldId) }
        return true
    }

    override fun executeBindings() {
        synchronized(this) { dirtyFlags = 0 }
        val viewModel = viewModel
        updateLiveDataRegistration(0, viewModel?.confirmed)
        updateLiveDataRegistration(1, viewModel?.loading)
        // With no view model both registrations get null and both views are GONE.
        contentLayout.visibility = if (viewModel?.confirmed?.value == true) View.VISIBLE else View.GONE
        progressBar.visibility = if (viewModel?.loading?.value == true) View.VISIBLE else View.GONE
    }
}
