/*
 * Shows the form for a new cart address and binds its layout to a CartNewAddressViewModel seeded
 * with the address from the navigation arguments. After the view is created, it fills the state
 * dropdown from countryNames and leaves the screen when hasCartItems emits false. When the stored
 * country is "default", it also attaches a postcode input mask. preferencesRepository is lateinit
 * and must be assigned before onViewCreated reads it.
 */
package com.renneno.ecommerce.ui.modules.cartnewaddress

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.google.android.material.textfield.MaterialAutoCompleteTextView
import com.redmadrobot.inputmask.MaskedTextChangedListener
import com.redmadrobot.inputmask.helper.AffinityCalculationStrategy
import pl.com.renneno.ecommerce.R
import com.renneno.ecommerce.ui.modules.cartinvoiceaddress.PreferencesRepository
import base.BaseFragment
import app.databinding.FragmentCartNewAddressBinding

class CartNewAddressFragment :
    BaseFragment<FragmentCartNewAddressBinding, CartNewAddressViewModel>(R.layout.fragment_cart_new_address) {

    lateinit var preferencesRepository: PreferencesRepository
    override val viewModel: CartNewAddressViewModel by viewModels()
    private val navArgs: CartNewAddressFragmentArgs by navArgs()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set in onCreate, before onViewCreated binds the view model to the layout.
        viewModel.originalAddress = navArgs.address
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.apply {
            lifecycleOwner = viewLifecycleOwner
            viewModel = this@CartNewAddressFragment.viewModel
        }
        // Replaces the dropdown items on every emission. Because of the as? cast, nothing happens
        // if editText is not a MaterialAutoCompleteTextView.
        viewModel.countryNames.observe(viewLifecycleOwner) {
            binding.apply {
                (cartNewAddressStateDropdown.editText as? MaterialAutoCompleteTextView)?.setSimpleItems(
                    it.toTypedArray()
                )
            }
        }
        // An empty cart pops this fragment off the back stack.
        viewModel.hasCartItems.observe(viewLifecycleOwner) { hasItems ->
            if (!hasItems) {
                findNavController().popBackStack()
            }
        }
        if (preferencesRepository.getCountry() == "default") {
            binding.cartNewAddressPostcodeEdittext.apply {
                // The mask takes two digits, then a dash, then three digits; typing 12345 shows
                // 12-345.
                val listener =
                    MaskedTextChangedListener(
                        "[00]-[000]", emptyList(), emptyList(),
                        AffinityCalculationStrategy.WHOLE_STRING, true, false,
                        this, null, null
                    )
                // The same listener is also the focus listener, so it can react when focus
                // changes.
                addTextChangedListener(listener)
                onFocusChangeListener = listener
            }
        }
    }

    companion object {
        const val INITIAL_VALUE = 0
    }
}
