/*
 * Dialog fragment that shows one notify button and, when it is tapped, navigates to a promotion
 * destination built from the recommended category of the product passed in its navigation
 * arguments.
 */
package com.renneno.ecommerce.ui.modules.availability.notify.confirm

import androidx.compose.runtime.Composable
import androidx.navigation.fragment.navArgs
import components.NotifyButton
import app.availability.hilt.AvailabilityNotifyHiltFragment
import app.availability.hilt.ConfirmAvailabilityNotifyDialogArgs
import dagger.hilt.android.AndroidEntryPoint
import app.navigation.navigateSafe
import androidx.navigation.fragment.findNavController
import navigation.newPromotionModel

@AndroidEntryPoint
class ConfirmAvailabilityNotifyDialog :
    AvailabilityNotifyHiltFragment() {

    /**
     * Navigation arguments, parsed lazily on first access, which happens when the button is
     * clicked.
     */
    private val viewModel by navArgs<ConfirmAvailabilityNotifyDialogArgs>()

    @Composable
    override fun FragmentContent() {
        NotifyButton(::onButtonClick)
    }

    private fun onButtonClick() {
        findNavController().navigateSafe(
            newPromotionModel(
                categoryId = viewModel.product.recommendedCategory?.id ?: 0,
                brandName = viewModel.product.recommendedCategory?.name,
            ),
            null,
        )
    }
}
