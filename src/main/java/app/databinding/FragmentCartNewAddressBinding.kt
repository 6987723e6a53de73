/*
 * Wires the form's edit texts to the view model when viewModel is assigned, not in
 * executeBindings. For each of the ten listed ids it adds an observer that copies the value into
 * the text and an observer that shows the error resource. It also adds a text watcher that writes
 * typed text back. The rebind hooks do nothing, so the whole link lives in these observers and
 * watchers.
 */
package app.databinding

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import androidx.lifecycle.MutableLiveData
import app.binding.BindingBase
import app.binding.BindingComponent
import com.google.android.material.textfield.TextInputLayout
import com.renneno.ecommerce.ui.modules.cartnewaddress.CartNewAddressViewModel
import pl.com.renneno.ecommerce.R

/**
 * The older checkout address form's binding of fragment_cart_new_address (declared nowhere; written from its fragment):
 * each field two-way with its view model value, its error (a string resource) shown on it.
 */
class FragmentCartNewAddressBinding(root: View) : BindingBase(0, root, (null as BindingComponent?)) {

    val cartNewAddressStateDropdown: TextInputLayout = root.findViewById<TextInputLayout>(R.id.cart_new_address_state_dropdown)!!
    val cartNewAddressPostcodeEdittext: EditText = root.findViewById<EditText>(R.id.cart_new_address_postcode_edittext)!!

    var viewModel: CartNewAddressViewModel? = null
        set(vm) {
            field = vm
            // Nothing is wired unless lifecycleOwner is already set, so the owner has to be
            // assigned before viewModel. A null view model only clears the stored field. Each call
            // that gets through adds new observers and a new watcher per field.
            val owner = lifecycleOwner ?: return
            vm ?: return
            listOf(
                Triple(R.id.cart_new_address_email_edittext, vm.email, vm.emailError),
                Triple(R.id.cart_new_address_first_name_edittext, vm.firstName, vm.firstNameError),
                Triple(R.id.cart_new_address_last_name_edittext, vm.lastName, vm.lastNameError),
                Triple(R.id.cart_new_address_company_edittext, vm.companyName, vm.companyError),
                Triple(R.id.cart_new_address_line2_edittext, vm.addressLine2, vm.addressLineError),
                Triple(R.id.cart_new_address_street_edittext, vm.street, vm.streetError),
                Triple(R.id.cart_new_address_postcode_edittext, vm.postalCode, vm.postalCodeError),
                Triple(R.id.cart_new_address_city_edittext, vm.city, vm.cityError),
                Triple(R.id.cart_new_address_country, vm.selectedCountry, vm.countryError),
                Triple(R.id.cart_new_address_phone_edittext, vm.phoneNumber, vm.phoneError),
            ).forEach { (id, value, error) ->
                val edit = root.findViewById<EditText>(id)!!
                // Comparing first stops a loop. Typing "ab" stores "ab" through the watcher, and
                // this observer then finds the text already "ab" and skips setText. A null value
                // shows as empty text.
                value.observe(owner) { if (edit.text.toString() != it.orEmpty()) edit.setText(it.orEmpty()) }
                // A null error clears the field's error message; any other value is read as a
                // string resource id through the view's context.
                error.observe(owner) { edit.error = it?.let(edit.context::getString) }
                edit.addTextChangedListener(TextListener(value))
            }
        }

    private class TextListener(private val value: MutableLiveData<String>) : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
        override fun afterTextChanged(s: Editable?) {
            // Writes only when the text differs, so the setText done by the value observer does
            // not post the same string back to the live data.
            if (value.value != s?.toString()) value.value = s?.toString().orEmpty()
        }
    }

    override fun invalidateAll() = Unit

    override fun hasPendingBindings(): Boolean = false

    override fun onFieldChange(localFieldId: Int, fieldId: Int, variable: Any?): Boolean = false

    override fun executeBindings() = Unit

    init {
        root.setTag(R.id.dataBinding, this)
    }
}
