/*
 * Serves as a plain function from Bundle to Unit, so it can be passed on as a callback. Each call
 * reads a parcelable ClothesGivingAwayAddress and, when one comes back, copies it into the
 * fragment's view model state. A null result leaves that state unchanged.
 */
package app.donation.summary

import android.os.Bundle
import androidx.core.os.BundleCompat
import com.renneno.ecommerce.data.models.ClothesGivingAwayAddress
import com.renneno.ecommerce.ui.modules.donation.summary.DonationSummaryFragment
import kotlinx.coroutines.flow.update

/**
 * Fragment result listener; only the "address" entry of the bundle is
 * read.
 */
class DonationSummaryCallback(
    private val fragment: DonationSummaryFragment
) : (Bundle) -> Unit {
    override fun invoke(
        data: Bundle
    ) {
        val viewModel = fragment.viewModel
        BundleCompat.getParcelable(
            data,
            "address",
            ClothesGivingAwayAddress::class.java
        )?.let { address ->
            viewModel.mutableState.update { it.copy(address = address) }
        }
    }
}
