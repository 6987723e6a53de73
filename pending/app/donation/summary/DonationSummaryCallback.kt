package app.donation.summary

import android.os.Bundle
import androidx.core.os.BundleCompat
import com.renneno.ecommerce.data.models.ClothesGivingAwayAddress
import com.renneno.ecommerce.ui.modules.donation.summary.DonationSummaryFragment
import kotlinx.coroutines.flow.update

/**
 * Fragment result listener; the key is ignored, and only the "address" entry of the bundle is
 * read.
 */
class DonationSummaryCallback(
    private val fragment: DonationSummaryFragment
) : (String, Bundle) -> Unit {
    override fun invoke(
        key: String,
        data: Bundle
    ) {
        // The view model is read on every call, not kept, so each result reaches the fragment's
        // current view model.
        val viewModel = fragment.viewModel.value
        // A missing entry or one of another type yields null, and the state is then left
        // unchanged.
        BundleCompat.getParcelable(
            data,
            "address",
            ClothesGivingAwayAddress::class.java
        )?.let { address ->
            viewModel.uiState.update { it.copy(address = address) }
        }
    }
}
