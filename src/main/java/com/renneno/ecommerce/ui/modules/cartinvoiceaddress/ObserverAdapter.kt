package com.renneno.ecommerce.ui.modules.cartinvoiceaddress

import android.view.View
import android.widget.ArrayAdapter
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import app.databinding.FragmentCartInvoiceAddressBinding

/**
 * The older invoice address form's observers (R8's one class; declared nowhere, written from its calls by kind):
 * 0 the loading state shows the progress, 1 the countries fill the country field's choices, 2 back leaves the form.
 */
class ObserverAdapter(private val fragment: CartInvoiceAddressFragment, private val kind: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        val binding = fragment.binding as FragmentCartInvoiceAddressBinding
        when (kind) {
            0 -> binding.progress.visibility = if (value == true) View.VISIBLE else View.GONE
            1 -> binding.country.setAdapter(
                ArrayAdapter(fragment.requireContext(), android.R.layout.simple_dropdown_item_1line, (value as List<*>).map { it.toString() })
            )
            2 -> fragment.findNavController().popBackStack()
        }
    }
}
