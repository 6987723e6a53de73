/*
 * Shows the generic error screen, backed by a fragment-scoped LoyaltyErrorViewModel imported here
 * under the GenericErrorViewModel alias. The dismiss button's visibility follows the cooldown
 * flow, which is collected only while the lifecycle is at least started. The retry and help
 * callbacks are guarded by dropUnlessResumed.
 */
package com.renneno.ecommerce.ui.modules.errors.genericerror

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.error.generic.GenericErrorContent
import app.error.generic.GenericErrorHiltFragment
import app.error.generic.LoyaltyErrorViewModel as GenericErrorViewModel
import androidx.lifecycle.compose.dropUnlessResumed

class GenericErrorFragment : GenericErrorHiltFragment() {

    private val viewModelDelegate: GenericErrorViewModel by viewModels()
    val viewModel: GenericErrorViewModel
        get() = viewModelDelegate

    override fun getBaseViewModel() = viewModel

    @Composable
    override fun renderContent() {
        // Unlike help, dismiss is passed as a bare method reference, so it is not filtered by
        // lifecycle state, even though both call navigateToLoyaltyCardPreview.
        GenericErrorContent.show(
            /* dismissButtonVisible = */ viewModel.cooldown.collectAsStateWithLifecycle().value,
            /* helpVisible = */ viewModel.isRetryButtonShown,
            /* retryCallback = */ dropUnlessResumed { GenericErrorRetryAction(this).invoke() },
            /* helpCallback = */ dropUnlessResumed { viewModel.navigateToLoyaltyCardPreview() },
            /* dismissCallback = */ viewModel::navigateToLoyaltyCardPreview,
            currentComposer, 0
        )
    }
}
