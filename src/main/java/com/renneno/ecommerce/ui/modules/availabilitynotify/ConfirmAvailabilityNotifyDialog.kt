/*
 * Confirms that the availability notification was registered. The OK and close buttons both leave
 * the dialog the same way, through navigateBack.
 */
package com.renneno.ecommerce.ui.modules.availabilitynotify

import android.os.Bundle
import android.view.View
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.NavHostFragment
import common.DialogConfirmAvailabilityNotifyBinding
import app.navigation.navigateSafe as navigateSafely
import com.renneno.ecommerce.ui.base.BaseDialogFragment
import pl.com.renneno.ecommerce.R

class ConfirmAvailabilityNotifyDialog :
    BaseDialogFragment<DialogConfirmAvailabilityNotifyBinding>(R.layout.dialog_confirm_availability_notify) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.run {
            okButton.setOnClickListener { navigateBack() }
            closeButton.setOnClickListener { navigateBack() }
        }
    }

    fun navigateBack() {
        // Finds the controller through the fragment hierarchy and follows the action_pop action
        // with navigateSafely, rather than calling popBackStack directly.
        val navController = NavHostFragment.findNavController(this)
        navController.navigateSafely(
            ActionOnlyNavDirections(R.id.action_pop)
        )
    }

    companion object {
        const val DEFAULT_INDEX: Int = 0
    }
}
