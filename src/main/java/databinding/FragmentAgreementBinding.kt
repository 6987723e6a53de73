/*
 * Keeps the newsletter box and the view model's newsletterState in step. executeBindings registers
 * that LiveData in observer slot 0 and copies its value to the box, while the listener set in init
 * sends each tap to marketingCheckedChange. Setting viewModel calls invalidateAll, and a LiveData
 * change comes back through onFieldChange; either one leads to a rebind.
 */
package databinding

import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import com.renneno.ecommerce.ui.modules.agreement.AgreementViewModel
import pl.com.renneno.ecommerce.R

/** The older consents screen's binding (fragment_agreement): the three texts, and the newsletter box on the view model's newsletterState, each change to marketingCheckedChange. */
class FragmentAgreementBinding(root: View) : ViewDataBinding(null, root, 1) {
    val fragmentAgreementPrivacyPolicy: TextView = root.findViewById(R.id.fragment_agreement_privacy_policy)!!
    val fragmentAgreementPromotionalEmailsAgreement: TextView = root.findViewById(R.id.fragment_agreement_promotional_emails_agreement)!!
    val fragmentAgreementPromotionalPushAgreement: TextView = root.findViewById(R.id.fragment_agreement_promotional_push_agreement)!!
    private val newsletter: CheckBox = root.findViewById(R.id.fragment_agreement_newsletter)!!

    /**
     * -1 sets every bit, so the binding reports pending work before its first bind.
     */
    private var dirtyFlags = -1L

    var viewModel: AgreementViewModel? = null
        set(value) { field = value; invalidateAll() }

    init {
        root.setTag(R.id.dataBinding, this)
        newsletter.setOnCheckedChangeListener { _, checked -> viewModel?.marketingCheckedChange(checked) }
    }

    override fun setVariable(variableId: Int, variable: Any?) = false
    override fun hasPendingBindings() = synchronized(this) { dirtyFlags != 0L }
    /**
     * 1L shl 1 is 2, which is nonzero, so hasPendingBindings stays true until executeBindings
     * clears it.
     */
    override fun invalidateAll() { synchronized(this) { dirtyFlags = 1L shl 1 }; requestRebind() }
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean { synchronized(this) { dirtyFlags = dirtyFlags or (1L shl localFieldId) }; return true }

    override fun executeBindings() {
        synchronized(this) { dirtyFlags = 0 }
        updateLiveDataRegistration(0, viewModel?.newsletterState)
        val checked = viewModel?.newsletterState?.value == true
        // A null view model, LiveData or value leaves the box unchecked; the comparison skips
        // writing a state the box already shows.
        if (newsletter.isChecked != checked) newsletter.isChecked = checked
    }
}
