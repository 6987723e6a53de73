/*
 * Dialog fragment that renders the notify-again button and, on tap, navigates to a promotion
 * destination built from the recommended category of the product in its navigation arguments. It
 * matches the first confirmation dialog but uses a different base class and argument type.
 */
package com.renneno.ecommerce.ui.modules.availability.notify.confirmagain

import androidx.compose.runtime.Composable
import androidx.navigation.fragment.navArgs
import app.availability2.AvailabilityNotifyHiltFragment as AvailabilityNotifyAgainHiltFragment
import app.availability2.ConfirmAgainAvailabilityNotifyDialogArgs
import dagger.hilt.android.AndroidEntryPoint
import app.navigation.navigateSafe
import shared.NotifyAgainButton
import androidx.navigation.fragment.findNavController
import navigation.newPromotionModel

@AndroidEntryPoint
class ConfirmAgainAvailabilityNotifyDialog :
    AvailabilityNotifyAgainHiltFragment() {

    /**
     * Navigation arguments, parsed lazily on first access during the click handler.
     */
    private val viewModel by navArgs<ConfirmAgainAvailabilityNotifyDialogArgs>()

    @Composable
    override fun FragmentContent() {
        NotifyAgainButton(::onButtonClick)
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
