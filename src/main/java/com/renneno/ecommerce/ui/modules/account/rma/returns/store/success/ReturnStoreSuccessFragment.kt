/*
 * Shows the store-return success screen and wires its clicks. View setup starts a coroutine that
 * fetches the current feedback form into a field, and the composed screen's feedback click reads
 * that field to navigate to the feedback form. If the fetch has not finished, the click shows an
 * error message instead of navigating. The back click runs the activity's exit routine.
 */
package com.renneno.ecommerce.ui.modules.account.rma.returns.store.success

import ui.returnstore.success.ReturnStoreSuccessClickListener
import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import com.renneno.ecommerce.data.api.models.FeedbackForm
import com.renneno.ecommerce.data.repositories.FeedbackFormRepository
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch
import pl.com.renneno.ecommerce.R
import ui.returnstore.success.ReturnStoreSuccessFragmentArgs
import ui.returnstore.success.ReturnStoreSuccessHiltBase
import returnstore.ReturnStoreSuccessScreen

@AndroidEntryPoint
class ReturnStoreSuccessFragment : ReturnStoreSuccessHiltBase() {

    internal val args: ReturnStoreSuccessFragmentArgs by navArgs()

    @Inject
    lateinit var feedbackFormRepository: FeedbackFormRepository

    /**
     * Stays null until the fetch in onViewCreated completes; only the feedback click reads it.
     */
    var feedbackForm: FeedbackForm? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Preload the NPS survey so it is ready when the user opens the feedback form.
        lifecycleScope.launch {
            // Runs in lifecycleScope, so the fetch is cancelled when the fragment's lifecycle is
            // destroyed.
            feedbackForm = feedbackFormRepository.getCurrentFeedbackForm()
        }
    }

    @Composable
    override fun handleNavigation() {
        ReturnStoreSuccessScreen(
            shippingInfoClickListener = ReturnStoreSuccessClickListener(this, 1),
            feedbackClickListener = onFeedbackClick@{
                navigate(
                    ReturnStoreSuccessFragmentDirections.actionReturnStoreSuccessFragmentToFeedbackFormFragment(
                        feedbackForm = feedbackForm ?: run {
                            showMessage(getString(R.string.unknown_error))
                            return@onFeedbackClick
                        }
                    )
                )
            },
            backClickListener = {
                requireActivity().triggerExitRoutine()
            }
        )
    }
}
