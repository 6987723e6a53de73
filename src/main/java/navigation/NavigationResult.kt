package navigation

import androidx.fragment.app.Fragment

/**
 * Runs [onResult] each time a result comes under [requestKey] (declared nowhere; written from the subscription
 * onboarding's call). Results travel through the fragment result API, so the destination id of the sender's graph
 * ([destinationId]) is not needed to find them.
 */
@Suppress("UNUSED_PARAMETER")
fun Fragment.setNavigationResultListener(requestKey: String, destinationId: Int, onResult: () -> Unit) {
    parentFragmentManager.setFragmentResultListener(requestKey, viewLifecycleOwner) { _, _ -> onResult() }
}
