/*
 * Binds the registration screen to its view model by hand. Setting vm, or a change in any watched
 * LiveData, marks the binding dirty; executeBindings then re-registers the four LiveData and
 * rewrites the consent box, terms error, server error and progress bar from their current values.
 * The consent box also writes back to termsAccepted, so the two stay in step.
 */
package databinding

import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.compose.ui.platform.ComposeView
import androidx.databinding.ViewDataBinding
import app.util.setHtmlText
import com.google.android.material.button.MaterialButton
import com.google.android.material.checkbox.MaterialCheckBox
import com.renneno.ecommerce.ui.modules.registration.RegistrationViewModel
import pl.com.renneno.ecommerce.R

/**
 * The registration screen's binding (fragment_registration): the regulations consent box two-way with the view
 * model's terms state and its error, the server's error, and the progress bar while the loading state is true.
 */
class RegistrationBinding(root: View) : ViewDataBinding(null, root, 4) {
    val headerCompose: ComposeView = root.findViewById<ComposeView>(R.id.registration_header)!!
    val formCompose: ComposeView = root.findViewById<ComposeView>(R.id.registration_form)!!
    val termsCheckBox: MaterialCheckBox = root.findViewById<MaterialCheckBox>(R.id.registration_terms)!!
    val regulationsText: TextView = root.findViewById<TextView>(R.id.registration_regulations)!!
    val termsErrorText: TextView = root.findViewById<TextView>(R.id.registration_terms_error)!!
    val errorText: TextView = root.findViewById<TextView>(R.id.registration_error)!!
    val registerButton: MaterialButton = root.findViewById<MaterialButton>(R.id.registration_submit)!!
    val loginButton: TextView = root.findViewById<TextView>(R.id.registration_login)!!
    val googleButton: View = root.findViewById<View>(R.id.registration_google)!!
    val facebookButton: View = root.findViewById<View>(R.id.registration_facebook)!!
    val progressBar: ProgressBar = root.findViewById<ProgressBar>(R.id.registration_progress)!!

    /**
     * Starts with every bit set, so the first check reports pending work. Bits 0 to 3 mark a
     * changed LiveData and bit 4 a full invalidate; any non-zero value means a bind is due.
     */
    private var dirtyFlags = -1L

    var vm: RegistrationViewModel? = null
        set(value) {
            field = value
            // A new view model takes effect only through the scheduled rebind, which also moves
            // the LiveData registrations over to it.
            invalidateAll()
        }

    init {
        root.setTag(R.id.dataBinding, this)
        regulationsText.setHtmlText(root.resources.getString(R.string.registration_regulations))
        // Writes only when the value differs, so the programmatic isChecked change made in
        // executeBindings does not echo back. With no vm, the tick is not recorded.
        termsCheckBox.setOnCheckedChangeListener { _, checked ->
            vm?.termsAccepted?.let { if (it.value != checked) it.value = checked }
        }
        invalidateAll()
    }

    override fun setVariable(variableId: Int, variable: Any?) = false

    override fun hasPendingBindings() = synchronized(this) { dirtyFlags != 0L }

    override fun invalidateAll() {
        synchronized(this) { dirtyFlags = 1L shl 4 }
        requestRebind()
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        // localFieldId is the registration slot: a change of error (slot 2) ORs in 1 shl 2 = 4.
        // Returning true makes ViewDataBinding request a rebind.
        synchronized(this) { dirtyFlags = dirtyFlags or (1L shl localFieldId) }
        return true
    }

    override fun executeBindings() {
        synchronized(this) { dirtyFlags = 0 }
        val vm = vm
        // These LiveData are observed only once a lifecycle owner has been set on the binding.
        // Passing null for a missing vm drops the old registration.
        updateLiveDataRegistration(0, vm?.termsAccepted)
        updateLiveDataRegistration(1, vm?.termsError)
        updateLiveDataRegistration(2, vm?.error)
        updateLiveDataRegistration(3, vm?.isLoading)
        val accepted = vm?.termsAccepted?.value == true
        if (termsCheckBox.isChecked != accepted) termsCheckBox.isChecked = accepted
        val termsError = vm?.termsError?.value
        termsErrorText.text = termsError?.let { root.resources.getString(it) }
        termsErrorText.visibility = if (termsError != null) View.VISIBLE else View.GONE
        val error = vm?.error?.value
        errorText.text = error
        errorText.visibility = if (error != null) View.VISIBLE else View.GONE
        progressBar.visibility = if (vm?.isLoading?.value == true) View.VISIBLE else View.GONE
    }
}
