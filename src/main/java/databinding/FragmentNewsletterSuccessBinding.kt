/*
 * Reads newsletterSubscribed as a plain value, with no observed LiveData (zero local fields). The
 * view is rewritten only when executeBindings runs after the view model is assigned or
 * invalidateAll is called; a later change of the value alone does not update it.
 */
package databinding

import android.view.View
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import com.renneno.ecommerce.ui.modules.newsletter.success.NewsletterSuccessViewModel
import pl.com.renneno.ecommerce.R

/**
 * The newsletter success screen's binding (fragment_newsletter_success; declared nowhere, written from its fragment):
 * the subscribed line shows when the view model's `newsletterSubscribed` is true.
 */
class FragmentNewsletterSuccessBinding(root: View) : ViewDataBinding(null, root, 0) {
    val subscribedText: TextView = root.findViewById<TextView>(R.id.newsletter_success_subscribed)!!

    private var dirtyFlags = -1L

    var viewModel: NewsletterSuccessViewModel? = null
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

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false

    override fun executeBindings() {
        synchronized(this) { dirtyFlags = 0 }
        // A null view model, or a false or null value, hides the line with GONE.
        subscribedText.visibility = if (viewModel?.newsletterSubscribed == true) View.VISIBLE else View.GONE
    }
}
