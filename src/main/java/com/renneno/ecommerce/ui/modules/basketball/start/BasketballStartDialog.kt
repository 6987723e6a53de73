/*
 * Shows the basketball start dialog from an XML layout over a transparent window background. The
 * icon only closes the dialog, while the button first records that the basketball ad was shown and
 * then closes it.
 */
package com.renneno.ecommerce.ui.modules.basketball.start

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.BasketballStartBinding as DialogBasketballStartBinding
import javax.inject.Inject
import app.cart5.AppPreferences
import pl.com.renneno.ecommerce.R

@AndroidEntryPoint
class BasketballStartDialog : Hilt_BasketballStartDialog(R.layout.dialog_basketball_start) {

    @Inject
    lateinit var preferencesRepository: AppPreferences

    override fun onStart() {
        // The dialog window is reached through null-safe calls, so nothing happens if it is
        // absent; otherwise the layout shows without the default dialog background.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        super.onStart()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding as DialogBasketballStartBinding
        // Closing through the icon leaves the ad-shown flag unset.
        binding.iconView.setOnClickListener { dismiss() }
        binding.button.setOnClickListener {
            preferencesRepository.setBasketballAdShown()
            dismiss()
        }
    }
}
