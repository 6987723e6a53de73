/*
 * Shows a review-success dialog from the dialog_review_success layout, with its binding tied to a
 * Hilt-provided ReviewSuccessViewModel that is scoped to this fragment.
 */
package com.renneno.ecommerce.ui.modules.product.reviews.success

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import com.renneno.ecommerce.R
import com.renneno.ecommerce.ui.base.BaseDialogFragment
import dagger.hilt.android.AndroidEntryPoint
import databinding.ReviewSuccessBinding

@AndroidEntryPoint
internal class ReviewSuccessDialog : BaseDialogFragment<ReviewSuccessBinding>(
    R.layout.dialog_review_success,
) {

    override val viewModel by viewModels<ReviewSuccessViewModel>()

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Back presses and taps outside do not dismiss the dialog, so only code can close it.
        isCancelable = false
        // Lets LiveData used in the layout update the views while the view lifecycle is active.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel
    }
}
