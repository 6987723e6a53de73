/*
 * Bottom sheet with two buttons that returns the chosen country code to the fragment that opened
 * it through the fragment result API, then closes. The first button sends "ua" and the second
 * sends "pl". UA_COUNTRY_CONFIRM_KEY serves as both the result key and the bundle key.
 */
package com.renneno.ecommerce.ui.modules.account.settings.country.ua

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import com.renneno.ecommerce.ui.base.BaseBottomDialogFragment as ViewBindingBottomSheetFragment
import dagger.hilt.android.AndroidEntryPoint
import pl.com.renneno.ecommerce.R
import app.databinding.DualButtonBinding

@AndroidEntryPoint
class UaCountryConfirmDialog : ViewBindingBottomSheetFragment<DualButtonBinding>(
    R.layout.bottom_dialog_ua_country_confirm
) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            secondButton.setOnClickListener { authorize(PL_CODE) }
            firstButton.setOnClickListener { authorize(UA_CODE) }
        }
    }

    private fun authorize(countryCode: String) {
        // A listener registered for this key receives the bundle and reads the code under the same
        // key.
        setFragmentResult(UA_COUNTRY_CONFIRM_KEY, bundleOf(UA_COUNTRY_CONFIRM_KEY to countryCode))
        dismiss()
    }

    private companion object {
        const val UA_CODE = "ua"
        const val PL_CODE = "pl"
    }
}
