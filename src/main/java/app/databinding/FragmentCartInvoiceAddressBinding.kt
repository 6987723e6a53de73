/*
 * Holds the invoice form's nine inputs and a progress bar. bindLifecycleOwner must run before
 * bindViewModel, which otherwise returns without binding anything. bindViewModel pairs each input
 * with its text and error LiveData and hands each triple to bind. bind observes both values under
 * the stored owner and adds a watcher that writes edits back.
 */
package app.databinding

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.AutoCompleteTextView
import android.widget.EditText
import android.widget.ProgressBar
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import app.binding.BindingBase
import app.binding.BindingComponent
import com.renneno.ecommerce.ui.modules.cartinvoiceaddress.CartInvoiceAddressViewModel
import pl.com.renneno.ecommerce.R

/**
 * The older invoice address form's binding of fragment_cart_invoice_address (declared nowhere; written from
 * its fragment): each field two-way with its view model value, its error (a string resource) shown on it.
 */
class FragmentCartInvoiceAddressBinding(root: View) : BindingBase(0, root, (null as BindingComponent?)) {

    val firstName: EditText = root.findViewById<EditText>(R.id.cart_invoice_first_name)!!
    val lastName: EditText = root.findViewById<EditText>(R.id.cart_invoice_last_name)!!
    val companyName: EditText = root.findViewById<EditText>(R.id.cart_invoice_company_name)!!
    val street: EditText = root.findViewById<EditText>(R.id.cart_invoice_street)!!
    val postcode: EditText = root.findViewById<EditText>(R.id.cart_invoice_postcode)!!
    val city: EditText = root.findViewById<EditText>(R.id.cart_invoice_city)!!
    val region: EditText = root.findViewById<EditText>(R.id.cart_invoice_region)!!
    val phone: EditText = root.findViewById<EditText>(R.id.cart_invoice_phone)!!
    val country: AutoCompleteTextView = root.findViewById<AutoCompleteTextView>(R.id.cart_invoice_country)!!
    val progress: ProgressBar = root.findViewById<ProgressBar>(R.id.cart_invoice_progress)!!

    private var owner: LifecycleOwner? = null

    init {
        root.setTag(R.id.dataBinding, this)
    }

    fun bindLifecycleOwner(owner: LifecycleOwner) {
        this.owner = owner
        // Sets the base binding's owner as well as the private copy that bindViewModel reads.
        lifecycleOwner = owner
    }

    /**
     * Each call adds another set of observers and watchers; earlier ones stay in place.
     */
    fun bindViewModel(vm: CartInvoiceAddressViewModel) {
        val owner = owner ?: return
        listOf(
            Triple(firstName, vm.firstName, vm.firstNameError), Triple(lastName, vm.lastName, vm.lastNameError),
            Triple(companyName, vm.companyName, vm.companyNameError), Triple(street, vm.street, vm.streetError),
            Triple(postcode, vm.postcode, vm.postcodeError), Triple(city, vm.city, vm.cityError),
            Triple(region, vm.region, vm.regionError), Triple(phone, vm.phone, vm.phoneError),
            Triple(country, vm.country, vm.countryError),
        ).forEach { (field, value, error) -> bind(owner, field, value, error) }
    }

    /**
     * country fits the EditText parameter because AutoCompleteTextView extends EditText.
     */
    private fun bind(owner: LifecycleOwner, field: EditText, value: MutableLiveData<String?>, error: MutableLiveData<Int>) {
        // The comparison breaks the echo loop, since setText fires the watcher, which writes back.
        // E.g. typing "Ab" stores "Ab"; the observer then sees equal text and skips setText, so
        // the cursor stays put. A null value shows as an empty field.
        value.observe(owner) { if (field.text.toString() != it.orEmpty()) field.setText(it.orEmpty()) }
        // A resource id becomes the field's error text; a null value clears the error.
        error.observe(owner) { field.error = it?.let(field.context::getString) }
        field.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
            // An emptied field stores an empty string, not null. Skipping a value that already
            // matches keeps a setText from the observer from being posted back.
            override fun afterTextChanged(s: Editable?) { if (value.value != s.toString()) value.value = s.toString() }
        })
    }

    override fun invalidateAll() = Unit

    override fun hasPendingBindings(): Boolean = false

    override fun onFieldChange(localFieldId: Int, fieldId: Int, variable: Any?): Boolean = false

    override fun executeBindings() = Unit
}
