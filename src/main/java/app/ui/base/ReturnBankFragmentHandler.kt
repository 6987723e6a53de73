/*
 * Wraps a ReturnBankFragment in a single two-argument callback whose behavior depends only on
 * which constructor built it. The caller must pass argument types that fit the mode, because each
 * branch casts without checking.
 */
package app.ui.base

import android.os.Bundle
import com.renneno.ecommerce.ui.modules.account.rma.returns.bank.ReturnBankFragment
import app.compose.ComposeCompiled
import androidx.compose.runtime.Composer

/**
 * Callbacks of [ReturnBankFragment]: mode 0 handles the country picker result,
 * mode 1 re-runs the fragment's content with the given composer.
 */
internal class ReturnBankFragmentHandler private constructor(
    private val mode: Int,
    private val fragment: ReturnBankFragment,
) : Function2<Any?, Any?, Unit> {

    constructor(fragment: ReturnBankFragment) : this(0, fragment)

    /**
     * The restart value is never read; only choosing this constructor sets mode 1.
     */
    constructor(fragment: ReturnBankFragment, restart: Int) : this(1, fragment)

    override fun invoke(p1: Any?, p2: Any?) {
        when (mode) {
            0 -> {
                // In this mode p1 is unused, and p2 must be a Bundle or the cast throws.
                val bundle = p2 as Bundle
                val code = bundle.getString("rma_country_result")
                // A result without the key sends no event, leaving the current country unchanged.
                if (code != null) {
                    fragment.viewModel.onEvent(CountryCodeChange(code))
                }
            }
            else -> {
                // In this mode p2 is ignored, and p1 must be a Composer.
                val composer = p1 as Composer
                ComposeCompiled.handleNavigation(fragment, composer, ComposeCompiled.updateChangedFlags(1))
            }
        }
    }
}
