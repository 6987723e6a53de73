/*
 * A two-argument callback whose behaviour is fixed by the constructor used: mode 0 treats the
 * second argument as a size-chooser result Bundle and stores the chosen variant in the fragment's
 * view model state, while mode 1 treats the first argument as a Composer and renders the
 * fragment's content.
 */
package availability

import android.os.Bundle
import androidx.compose.runtime.Composer
import app.compose.ComposeCompiled
import androidx.core.os.BundleCompat
import com.renneno.ecommerce.data.api.models.ProductVariant
import com.renneno.ecommerce.ui.modules.availability.notify.AvailabilityNotifyFragment
import kotlinx.coroutines.flow.update
import kotlin.Unit

public class AvailabilityNotifyResultHandler private constructor(
    private val mode: Int,
    private val fragment: AvailabilityNotifyFragment,
) : Function2<Any?, Any?, Unit> {
    // Handles the size chooser fragment result
    public constructor(fragment: AvailabilityNotifyFragment) : this(0, fragment)

    // Recomposes the fragment content
    public constructor(fragment: AvailabilityNotifyFragment, i: Int) : this(1, fragment)

    public override fun invoke(p1: Any?, p2: Any?) {
        when (mode) {
            0 -> {
                val bundle = p2 as Bundle
                val viewModel = fragment.viewModel
                // The variant is read type-safely through BundleCompat and is null when the key is
                // missing, which then clears any earlier choice once the request code matches.
                val variant = BundleCompat.getParcelable(bundle, "size_chooser_variant", ProductVariant::class.java)
                // 456 is the request code used when opening the size chooser
                if (bundle.getInt("size_chooser_request_code") == 456) {
                    viewModel.uiState.update { it.copy(productVariant = variant) }
                }
            }
            else -> {
                val composer = p1 as Composer
                ComposeCompiled.Content(fragment, composer, ComposeCompiled.updateChangedFlags(1))
            }
        }
    }
}
