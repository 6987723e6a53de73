package app.databinding

import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.ScrollView
import android.widget.TextView
import androidx.compose.ui.platform.ComposeView
import com.google.android.material.button.MaterialButton
import com.google.android.material.checkbox.MaterialCheckBox
import app.util.setHtmlText
import pl.com.renneno.ecommerce.R

/**
 * The auth/registration version's binding of its layout (`fragment_registration_auth`; `fragment_registration` is the
 * built version's), on the first commit's [RegistrationFormBinding]: the views by their ids, the loading view the
 * fragment shows while a request runs, the regulations' text with its links under the e-mail label (the fragment
 * opens them), and the submit button, which registers the typed e-mail and password through the view model.
 */
class FragmentRegistrationBinding(root: View) : RegistrationFormBinding(
    null, root, root.findViewById<ComposeView>(R.id.registration_auth_form)!!, root.findViewById<ScrollView>(R.id.registration_auth_scroll)!!,
    root.findViewById<TextView>(R.id.registration_auth_title)!!, root.findViewById<ImageButton>(R.id.registration_auth_close)!!,
    root.findViewById<ComposeView>(R.id.registration_auth_header)!!, root.findViewById<ImageView>(R.id.registration_auth_logo)!!,
    root.findViewById<TextView>(R.id.registration_auth_subtitle)!!, root.findViewById<ImageView>(R.id.registration_auth_banner)!!,
    root.findViewById<ImageButton>(R.id.registration_auth_help)!!, root.findViewById<ImageView>(R.id.registration_auth_icon)!!,
    root.findViewById<TextView>(R.id.registration_auth_email_label)!!, root.findViewById<MaterialCheckBox>(R.id.registration_auth_terms)!!,
    root.findViewById<TextView>(R.id.registration_auth_terms_text)!!, root.findViewById<ImageView>(R.id.registration_auth_footer_icon)!!,
    root.findViewById<TextView>(R.id.registration_auth_error)!!, root.findViewById<MaterialButton>(R.id.registration_auth_submit)!!,
    root.findViewById<ImageView>(R.id.registration_auth_banner_header)!!,
) {
    val loadingView: View = root.findViewById<View>(R.id.registration_auth_loading)!!

    init {
        root.setTag(R.id.dataBinding, this)
        emailLabel.setHtmlText(root.resources.getString(R.string.registration_regulations))
        submitButton.setOnClickListener { viewModel?.registerViaEmail() }
    }

    override fun onFieldChange(localFieldId: Int, fieldId: Int, variable: Any?): Boolean = false

    override fun hasPendingBindings(): Boolean = false

    override fun invalidateAll() = Unit

    override fun executeBindings() = Unit
}
