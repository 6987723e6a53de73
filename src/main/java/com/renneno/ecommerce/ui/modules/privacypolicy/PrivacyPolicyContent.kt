package com.renneno.ecommerce.ui.modules.privacypolicy

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import com.renneno.ecommerce.data.api.enums.RegulationKind
import com.renneno.ecommerce.data.repositories.ScreenRepository
import kotlinx.coroutines.rx3.await
import pl.com.renneno.ecommerce.R

/** The privacy policy as the screen shows it: its title and its HTML content. */
class Screen(val title: String, val content: String)

/** The privacy policy's load: the screen, or the server's error message. */
class PrivacyPolicyResult(val screen: Screen?, val errorMessage: String?) {
    val hasError get() = screen == null
}

/**
 * The privacy policy: the first active element of the privacy-policy regulations; a failed request
 * or no active element gives the error's message.
 */
suspend fun ScreenRepository.getPrivacyPolicy(): PrivacyPolicyResult =
    runCatching { apiService.getRegulations(RegulationKind.PRIVACY_POLICY).await() }.fold(
        onSuccess = { regulations ->
            regulations.values.flatten().firstNotNullOfOrNull { it.activeElements.firstOrNull() }
                ?.let { PrivacyPolicyResult(Screen(it.title, it.content), null) }
                ?: PrivacyPolicyResult(null, "No privacy policy")
        },
        onFailure = { PrivacyPolicyResult(null, it.message ?: "Unexpected error") },
    )

/** A shown error of the screen. */
sealed class AlertType {
    class Error(val message: String) : AlertType()
}

/** Whether the device's active network reaches the internet. */
fun PrivacyPolicyViewModel.hasInternetConnection(context: Context): Boolean {
    val connectivity = context.getSystemService(ConnectivityManager::class.java) ?: return false
    return connectivity.getNetworkCapabilities(connectivity.activeNetwork)
        ?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) == true
}

/** Without a connection the screen says so. */
fun PrivacyPolicyViewModel.onNoInternetError() = showMessage(R.string.error_no_internet)
