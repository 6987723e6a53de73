package com.renneno.ecommerce.ui.modules.availability.notify.confirm

import androidx.compose.runtime.Composable
import androidx.navigation.fragment.navArgs
import components.NotifyButton
import confirmnotify.AvailabilityNotifyHiltFragment
import app.availability.hilt.ConfirmAvailabilityNotifyDialogArgs
import dagger.hilt.android.AndroidEntryPoint
import navigation.navigateSafe
import shared.findNavController
import shared.newPromotionModel

@AndroidEntryPoint
class ConfirmAvailabilityNotifyDialog :
    AvailabilityNotifyHiltFragment() {

    /**
     * Holds the navigation arguments, not a view model; the product comes from the arguments this
     * dialog was opened with.
     */
    private val viewModel by navArgs<ConfirmAvailabilityNotifyDialogArgs>()

    @Composable
    override fun FragmentContent() {
        NotifyButton(::onButtonClick)
    }

    /**
     * Category id falls back to 0 when the product has no category, while the brand name is passed
     * as null in that case.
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
