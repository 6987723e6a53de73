package pl.com.renneno.ecommerce.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.text.HtmlCompat
import app.binding.BindingBase
import app.binding.BindingComponent
import pl.com.renneno.ecommerce.R

/**
 * Binding of item_agreement (written from the older payment step's agreement adapter): an agreement's row, its tick
 * ([checked]) and its [termsText], an HTML text whose links are spans; [required] marks an agreement that must be given.
 */
class ItemAgreementBinding(root: View) : BindingBase(0, root, (null as BindingComponent?)) {

    val agreementRow: LinearLayout = root as LinearLayout

    val agreementCheckbox: CheckBox = root.findViewById<CheckBox>(R.id.agreement_checkbox)!!

    val cartPaymentTermsCheckText: TextView = root.findViewById<TextView>(R.id.cart_payment_terms_check_text)!!

    var required: Boolean = false
    var termsText: String? = null
    var checked: Boolean = false

    init {
        root.setTag(R.id.dataBinding, this)
    }

    override fun invalidateAll() = requestRebind()

    override fun hasPendingBindings(): Boolean = true

    override fun onFieldChange(localFieldId: Int, fieldId: Int, variable: Any?): Boolean = false

    override fun executeBindings() {
        agreementCheckbox.isChecked = checked
        cartPaymentTermsCheckText.text = HtmlCompat.fromHtml(termsText.orEmpty(), HtmlCompat.FROM_HTML_MODE_COMPACT)
        root.findViewById<View>(R.id.agreement_required)!!.visibility = if (required) View.VISIBLE else View.GONE
    }

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
            ItemAgreementBinding(inflater.inflate(R.layout.item_agreement, parent, attachToParent))
    }
}
