/*
 * Ties the registration agreement screen to its view model through two observed LiveData slots:
 * slot 0 for agreementAccepted and slot 1 for isLoading. Setting viewModel, or a change in either
 * LiveData reported through onFieldChange, marks the binding dirty. executeBindings then
 * re-registers both slots and rewrites the box, the content and the progress bar, whichever flag
 * was set.
 */
package databinding

import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import app.util.setHtmlText
import com.google.android.material.checkbox.MaterialCheckBox
import com.renneno.ecommerce.ui.modules.agreementprivacy.AgreementPrivacyViewModel
import pl.com.renneno.ecommerce.R

/**
 * The Rx registration agreement's binding (fragment_agreement_privacy_rx; fragment_agreement_privacy is the built
 * version's): the box shows the view model's agreementAccepted and saves each change through
 * saveRegistrationAgreement, the progress bar shows while the loading state is true.
 */
class FragmentAgreementPrivacyBinding(root: View) : ViewDataBinding(null, root, 2) {
    val contentLayout: View = root.findViewById<View>(R.id.agreement_privacy_content)!!
    val agreementCheckBox: MaterialCheckBox = root.findViewById<MaterialCheckBox>(R.id.agreement_privacy_checkbox)!!
    val regulationsText: TextView = root.findViewById<TextView>(R.id.agreement_privacy_regulations)!!
    val progressBar: ProgressBar = root.findViewById<ProgressBar>(R.id.agreement_privacy_progress)!!

    /**
     * -1 has every bit set, so hasPendingBindings is true until the first bind clears it.
     */
    private var dirtyFlags = -1L

    var viewModel: AgreementPrivacyViewModel? = null
        set(value) {
            field = value
            invalidateAll()
        }

    init {
        root.setTag(R.id.dataBinding, this)
        // Filled once from the string resource; no bind touches it again.
        regulationsText.setHtmlText(root.resources.getString(R.string.registration_regulations))
        agreementCheckBox.setOnCheckedChangeListener { _, checked -> viewModel?.saveRegistrationAgreement(checked) }
        invalidateAll()
    }

    override fun setVariable(variableId: Int, variable: Any?) = false

    override fun hasPendingBindings() = synchronized(this) { dirtyFlags != 0L }

    override fun invalidateAll() {
        // 1L shl 2 is 4, above slot 0's bit 1 and slot 1's bit 2; an isLoading change after that
        // ORs in 2, giving 6.
        synchronized(this) { dirtyFlags = 1L shl 2 }
        requestRebind()
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        synchronized(this) { dirtyFlags = dirtyFlags or (1L shl localFieldId) }
        return true
    }

    override fun executeBindings() {
        synchronized(this) { dirtyFlags = 0 }
        // Read once, so the registrations and the value reads all use the same view model.
        val viewModel = viewModel
        updateLiveDataRegistration(0, viewModel?.agreementAccepted)
        updateLiveDataRegistration(1, viewModel?.isLoading)
        val accepted = viewModel?.agreementAccepted?.value == true
        if (agreementCheckBox.isChecked != accepted) agreementCheckBox.isChecked = accepted
        // Example: isLoading true hides the content and shows the bar; false or null shows the
        // content and hides the bar.
        val loading = viewModel?.isLoading?.value == true
        contentLayout.visibility = if (loading) View.GONE else View.VISIBLE
        progressBar.visibility = if (loading) View.VISIBLE else View.GONE
    }
}
