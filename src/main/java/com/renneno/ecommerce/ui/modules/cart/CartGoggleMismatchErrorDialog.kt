/*
 * Shows a cart mismatch dialog whose title and message depend on the type in its navigation
 * arguments. Each of its three buttons reports the user's choice to the caller as a fragment
 * result and then closes the dialog. Each result carries an empty bundle, so the key alone tells
 * the listener which button was pressed.
 */
package com.renneno.ecommerce.ui.modules.cart

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import cart.CartGoggleMismatchErrorDialogArgs
import com.renneno.ecommerce.R
import ui.base.BindingDialogFragment as BaseDialogFragment
import dagger.hilt.android.AndroidEntryPoint
import databinding.DialogCartGoggleMismatchErrorBinding
import javax.inject.Inject
import app.cart5.AppPreferences as PreferencesRepository

@AndroidEntryPoint
class CartGoggleMismatchErrorDialog : BaseDialogFragment(R.layout.dialog_cart_goggle_mismatch_error) {
    @Inject
    lateinit var preferencesRepository: PreferencesRepository

    /**
     * Read lazily from the fragment's arguments, so it is first resolved here in onViewCreated.
     */
    private val navArgs: CartGoggleMismatchErrorDialogArgs by navArgs()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding as DialogCartGoggleMismatchErrorBinding
        // String resource ids chosen by the position of the mismatch type
        binding.title = when (navArgs.type.ordinal) {
            0 -> 2132017456
            1 -> 2132017457
            2 -> 2132017455
            else -> null
        }
        // An ordinal above 2 leaves both the title and the message null.
        binding.message = when (navArgs.type.ordinal) {
            0 -> 2132017453
            1 -> 2132017454
            2 -> 2132017452
            else -> null
        }
        binding.close.setOnClickListener {
            // The result is set before popping so the caller receives it when it returns to the
            // screen. The other two buttons follow the same order.
            setFragmentResult(CartGoggleMismatchError.CLOSE_MODAL_KEY, bundleOf())
            findNavController().popBackStack()
        }
        binding.prescription.setOnClickListener {
            setFragmentResult(CartGoggleMismatchError.CREATE_PRESCRIPTION_KEY, bundleOf())
            findNavController().popBackStack()
        }
        binding.nonPrescription.setOnClickListener {
            setFragmentResult(CartGoggleMismatchError.CHANGE_TO_NON_PRESCRIPTION_KEY, bundleOf())
            findNavController().popBackStack()
        }
    }
}
