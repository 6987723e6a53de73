package com.renneno.ecommerce.ui.modules.account.rma.returns.store.success

import android.app.Activity
import androidx.fragment.app.Fragment
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import app.navigation.navigateSafe
import app.navigation7.ActionGlobalToDashboard
import app.navigation7.ActionGlobalToDorneVoFragment
import com.renneno.ecommerce.data.api.models.FeedbackForm
import com.renneno.ecommerce.domain.dornevo.DorneVoSource
import com.renneno.ecommerce.ui.modules.main.MainActivity

// The store return's success screen's ways on (declared nowhere; written from ReturnStoreSuccessFragment's calls and
// the compiled click listener of its other version: the close goes to the dashboard, the survey is the NPS dialog).

/** The survey asked after a store return: the global NPS dialog with the success screen as its source. */
object ReturnStoreSuccessFragmentDirections {
    fun actionReturnStoreSuccessFragmentToFeedbackFormFragment(feedbackForm: FeedbackForm): NavDirections =
        ActionGlobalToDorneVoFragment(feedbackForm, DorneVoSource.RETURN_STORE_SUCCESS)
}

fun Fragment.navigate(directions: NavDirections) = findNavController().navigateSafe(directions, null)

/** Leaves the return for the dashboard. */
fun Activity.triggerExitRoutine() = (this as MainActivity).navController.navigateSafe(ActionGlobalToDashboard(), null)
