package agreements

import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import pl.com.renneno.ecommerce.databinding.ItemAgreementBinding

/**
 * Runs once before an agreement's terms text is first drawn (R8's pre-draw action of the older payment step's
 * agreement adapter; declared nowhere, written from its call): with the text laid out, the row's tick stands beside
 * its middle when the text is one line, beside its first line when it is longer.
 */
class TermsTextListener(
    private val textView: TextView,
    private val binding: ItemAgreementBinding,
) : Runnable {
    override fun run() {
        val params = binding.agreementCheckbox.layoutParams as? LinearLayout.LayoutParams ?: return
        params.gravity = if (textView.lineCount > 1) Gravity.TOP else Gravity.CENTER_VERTICAL
        binding.agreementCheckbox.layoutParams = params
    }
}
