package com.renneno.ecommerce.ui.modules.availability.notify.confirmagain

import androidx.compose.runtime.Composable
import androidx.navigation.fragment.navArgs
import confirmagainnotify.AvailabilityNotifyAgainHiltFragment
import app.availability2.ConfirmAgainAvailabilityNotifyDialogArgs
import dagger.hilt.android.AndroidEntryPoint
import navigation.navigateSafe
import shared.NotifyAgainButton
import shared.findNavController
import shared.newPromotionModel

@AndroidEntryPoint
class ConfirmAgainAvailabilityNotifyDialog :
    AvailabilityNotifyAgainHiltFragment() {

    /**
     * Despite the name, this reads navigation arguments; the product is taken from the arguments
     * passed to this dialog.
     */
    private val viewModel by navArgs<ConfirmAgainAvailabilityNotifyDialogArgs>()

    @Composable
    override fun FragmentContent() {
        NotifyAgainButton(::onButtonClick)
    }

    /**
     * Category id falls back to 0 when the product has no category, while the brand name stays
     * null.
     */
    private fun onButtonClick() {
        findNavController().navigateSafe(
            newPromotionModel(
                categoryId = viewModel.product.category?.id ?: 0,
                brandName = viewModel.product.category?.name,
            ),
            null,
        )
    }
}
