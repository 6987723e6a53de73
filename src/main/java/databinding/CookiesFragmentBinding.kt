/*
 * Sets the consent switches from the view model's consents map. Construction and each viewModel
 * assignment call invalidateAll, which sets the dirty flag and requests a rebind. executeBindings
 * then clears the flag and sets every switch from the map. The save listener is attached once in
 * init but reads viewModel only when clicked, so it always calls save on the current model.
 */
package databinding

import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import com.google.android.material.switchmaterial.SwitchMaterial
import cookies.CookiesViewModel
import pl.com.renneno.ecommerce.R

/**
 * The older consents screen's binding (cookies_fragment; declared nowhere, written from its fragment): the description,
 * a row a consent with its switch (set from the view model's consents; "all" on when every one is) and the save button.
 */
class CookiesFragmentBinding(root: View) : ViewDataBinding(null, root, 0) {
    /** A consent's row: its switch. */
    class Row(val cookieAgreementSwitch: SwitchMaterial)

    val cookiesDescription: TextView = root.findViewById(R.id.cookies_description)!!
    val allCookies = Row(root.findViewById(R.id.all_cookies)!!)
    val advertisingCookies = Row(root.findViewById(R.id.advertising_cookies)!!)
    val marketingCookies = Row(root.findViewById(R.id.marketing_cookies)!!)
    val personalizationCookies = Row(root.findViewById(R.id.personalization_cookies)!!)
    val analyticsCookies = Row(root.findViewById(R.id.analytics_cookies)!!)
    private val saveButton: Button = root.findViewById(R.id.cookies_save)!!

    private var dirtyFlags = -1L

    var viewModel: CookiesViewModel? = null
        set(value) {
            field = value
            invalidateAll()
        }

    init {
        root.setTag(R.id.dataBinding, this)
        saveButton.setOnClickListener { viewModel?.save() }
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
        // With no view model, or a null consents map, the switches keep whatever state they had.
        val consents = viewModel?.consents ?: return
        // On only when every value is true; for example, one false consent turns it off. An empty
        // map also gives true, since all holds on no elements.
        allCookies.cookieAgreementSwitch.isChecked = consents.values.all { it }
        // getValue throws NoSuchElementException for a missing key, so the map must contain all
        // four of these keys whenever it is non-null.
        advertisingCookies.cookieAgreementSwitch.isChecked = consents.getValue("is_cookies_ad_user_data")
        marketingCookies.cookieAgreementSwitch.isChecked = consents.getValue("is_cookies_marketing")
        personalizationCookies.cookieAgreementSwitch.isChecked = consents.getValue("is_cookies_ad_personalization_signals")
        analyticsCookies.cookieAgreementSwitch.isChecked = consents.getValue("is_cookies_analytics")
    }
}
