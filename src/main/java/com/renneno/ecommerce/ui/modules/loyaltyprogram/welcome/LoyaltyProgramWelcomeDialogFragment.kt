/*
 * Dialog fragment that shows the loyalty welcome Compose content, handing its fragment-scoped
 * LoyaltyProgramWelcomeViewModel to LoyaltyProgramWelcomeDialog. It tells its base class it is not
 * full screen. It also changes the dialog the base class creates before returning it.
 */
package com.renneno.ecommerce.ui.modules.loyaltyprogram.welcome

import loyalty.BaseViewModelDialogFragment
import loyalty.LoyaltyProgramWelcomeViewModel
import android.app.Dialog
import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class LoyaltyProgramWelcomeDialogFragment : BaseViewModelDialogFragment() {

    /**
     * viewModels() creates the view model lazily on first access and scopes it to this fragment.
     */
    override val viewModel: LoyaltyProgramWelcomeViewModel by viewModels()

    override val isFullScreen: Boolean
        get() = false

    @Composable
    override fun FragmentContent() {
        LoyaltyProgramWelcomeDialog(viewModel)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The base class builds the dialog first, and the outside-touch setting is applied to that
        // same instance before it is returned.
        val dialog = super.onCreateDialog(savedInstanceState)
        // Keep the dialog open when the user taps outside it
        dialog.setCanceledOnTouchOutside(false)
        return dialog
    }

}
