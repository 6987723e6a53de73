/*
 * Dispatches a two-argument call to one of thirty branches, chosen by an integer kind fixed at
 * construction. Each instance pairs that kind with a captured target. On each call, invoke casts
 * the target, p1 and p2 to the types the branch expects. Most branches pass the target and p1,
 * cast to n_2, to a content function and return Unit. Kinds 1 to 3 instead compute a packed Long
 * from the target and a size and wrap it in j_2. Kind 17 forwards a container click and may log
 * analytics first.
 */
package app.ui.splash

import androidx.compose.ui.unit.LayoutDirection
import app.basketball.matches.BasketballMatchesUiState
import app.ui5.MatchesScreen
import claim.country.ClaimCountryViewModel
import com.renneno.ecommerce.analytics.AnalyticsManager
import com.renneno.ecommerce.data.api.models.CurrentForecast
import com.renneno.ecommerce.data.api.models.PageContainer
import com.renneno.ecommerce.ui.modules.account.coupons.scanner.error.CouponScannerErrorDialogFragment
import com.renneno.ecommerce.ui.modules.account.coupons.scanner.success.CouponScannerSuccessDialogFragment
import com.renneno.ecommerce.ui.modules.account.personalization.PersonalizationFragment
import com.renneno.ecommerce.ui.modules.account.personalization.PersonalizationScreen
import com.renneno.ecommerce.ui.modules.account.personalization.PersonalizationViewModel
import com.renneno.ecommerce.ui.modules.account.personalization.ambassadors.AmbassadorsFragment
import com.renneno.ecommerce.ui.modules.account.personalization.ambassadors.AmbassadorsScreen
import com.renneno.ecommerce.ui.modules.account.personalization.ambassadors.AmbassadorsViewModel
import com.renneno.ecommerce.ui.modules.account.rma.claim.bank.country.ClaimCountryDialog
import com.renneno.ecommerce.ui.modules.account.rma.claim.bank.country.ClaimCountryDialogFragment
import com.renneno.ecommerce.ui.modules.account.rma.claim.reason.ClaimReasonFragment
import com.renneno.ecommerce.ui.modules.account.rma.claim.reason.ClaimReasonScreen
import com.renneno.ecommerce.ui.modules.account.rma.claim.reason.ClaimReasonViewModel
import com.renneno.ecommerce.ui.modules.account.rma.returns.shippingmethod.ReturnShippingMethodFragment
import com.renneno.ecommerce.ui.modules.account.rma.returns.shippingmethod.ReturnShippingMethodScreen
import com.renneno.ecommerce.ui.modules.account.rma.returns.shippingmethod.ReturnShippingMethodViewModel
import com.renneno.ecommerce.ui.modules.account.rma.returns.start.ReturnStartDialogFragment
import com.renneno.ecommerce.ui.modules.account.prilera.result.PrileRaResultFragment
import com.renneno.ecommerce.ui.modules.account.prilera.result.PrileRaResultScreen
import com.renneno.ecommerce.ui.modules.account.prilera.start.PrileRaStartFragment
import com.renneno.ecommerce.ui.modules.account.prilera.start.PrileRaStartScreen
import com.renneno.ecommerce.ui.modules.basketball.matches.BasketballMatchesFragment
import com.renneno.ecommerce.ui.modules.basketball.matches.BasketballMatchesViewModel
import com.renneno.ecommerce.ui.modules.dashboard.category.DashboardCategoryViewModel
import com.renneno.ecommerce.ui.modules.product.card.instruction.ProductInstructionDialog
import com.renneno.ecommerce.ui.modules.product.card.instruction.ProductInstructionDialogFragment
import com.renneno.ecommerce.ui.modules.product.card.instruction.ProductInstructionViewModel
import com.renneno.ecommerce.ui.modules.splash.SplashScreenCompose
import com.renneno.ecommerce.ui.modules.splash.SplashViewModel
import com.renneno.ecommerce.ui.modules.taltenix.LoginSuggestBottomDialog
import com.renneno.ecommerce.ui.modules.taltenix.LoginSuggestScreen
import d8.j_2
import d8.l_2
import app.prilera.result.ScoreUI
import jumpresult.PrileRaResultUiState
import jumpstart.SkiJumpingStartViewModel
import loginsuggest.LoginSuggestUiState
import r5.n_2

/**
 * The instance is immutable: kind and target are set once, so the same adapter takes the same
 * branch on every call.
 */
class Function2Adapter(
    @JvmField val kind: Int,
    @JvmField val target: Any?,
) : Function2<Any?, Any?, Any?> {

    // Only the last argument selects the kind; the middle one is ignored.
    constructor(target: Any?, marker: Int, kind: Int) : this(kind, target)

    /**
     * No branch checks types before casting, so callers must pass p1 and p2 of the types the
     * chosen kind expects. Only kinds 1, 3 and 17 read p2; every other kind ignores it.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when (kind) {
            // The branches that cast p1 to n_2 use two call shapes. Fragment and dialog members
            // take r5.i_2.A(1) first and the n_2 value second. Screen-object functions take the
            // target, then the n_2 value, then r5.i_2.A(1). A new kind must match the argument
            // order of its callee.
            0 -> {
                val viewModel = target as SplashViewModel
                val composer = p1 as n_2
                // Every branch except kinds 1, 2 and 3 returns Unit; those three return a j_2.
                SplashScreenCompose.SplashScreen(viewModel, composer, r5.i_2.A(1))
                Unit
            }
            1 -> {
                val alignment = target as g6.h_2
                val size = p1 as l_2
                val direction = p2 as LayoutDirection
                // Only the upper 32 bits of size.a go to alignment.a. Its Int result is shifted
                // into the upper half, and the lower half is always zero. For example, if the call
                // returns 40, packed is 40 shl 32 = 171798691840.
                val packed = (alignment.a(0, (size.a shr 32).toInt(), direction).toLong() shl 32) or (0L and 0xffffffffL)
                j_2(packed)
            }
            2 -> {
                val alignment = target as g6.i_2
                val size = p1 as l_2
                // Like kind 1 but on the lower 32 bits and without a direction. The result is
                // masked to 32 bits and the upper half stays zero, so a result of -5 becomes
                // 4294967291 instead of a negative Long.
                val packed = (alignment.a(0, (size.a and 0xffffffffL).toInt()).toLong() and 0xffffffffL) or (0L shl 32)
                j_2(packed)
            }
            3 -> {
                val alignment = target as g6.e_2
                val size = p1 as l_2
                val direction = p2 as LayoutDirection
                // Unlike kinds 1 and 2, the whole of size.a goes in and the Long result is wrapped
                // unchanged, with no halves split or masked.
                val offset = alignment.a(0L, size.a, direction)
                j_2(offset)
            }
            4 -> {
                val fragment = target as CouponScannerErrorDialogFragment
                val composer = p1 as n_2
                fragment.DialogContent(r5.i_2.A(1), composer)
                Unit
            }
            5 -> {
                val fragment = target as PersonalizationFragment
                val composer = p1 as n_2
                fragment.Content(r5.i_2.A(1), composer)
                Unit
            }
            6 -> {
                val viewModel = target as PersonalizationViewModel
                val composer = p1 as n_2
                PersonalizationScreen.Personalization(viewModel, composer, r5.i_2.A(1))
                Unit
            }
            7 -> {
                val fragment = target as ClaimCountryDialogFragment
                val composer = p1 as n_2
                fragment.DialogContent(r5.i_2.A(1), composer)
                Unit
            }
            8 -> {
                val viewModel = target as ClaimCountryViewModel
                val composer = p1 as n_2
                ClaimCountryDialog.ClaimCountry(viewModel, composer, r5.i_2.A(1))
                Unit
            }
            9 -> {
                val fragment = target as ReturnShippingMethodFragment
                val composer = p1 as n_2
                fragment.Content(r5.i_2.A(1), composer)
                Unit
            }
            10 -> {
                val viewModel = target as ReturnShippingMethodViewModel
                val composer = p1 as n_2
                ReturnShippingMethodScreen.ReturnShippingMethod(viewModel, composer, r5.i_2.A(1))
                Unit
            }
            11 -> {
                val fragment = target as PrileRaResultFragment
                val composer = p1 as n_2
                fragment.Content(r5.i_2.A(1), composer)
                Unit
            }
            12 -> {
                val state = target as PrileRaResultUiState
                val composer = p1 as n_2
                PrileRaResultScreen.PrileRaResult(state, composer, r5.i_2.A(1))
                Unit
            }
            13 -> {
                val score = target as ScoreUI
                val composer = p1 as n_2
                PrileRaResultScreen.ScoreSection(score, composer, r5.i_2.A(1))
                Unit
            }
            14 -> {
                val fragment = target as BasketballMatchesFragment
                val composer = p1 as n_2
                fragment.Content(r5.i_2.A(1), composer)
                Unit
            }
            15 -> {
                val viewModel = target as BasketballMatchesViewModel
                val composer = p1 as n_2
                MatchesScreen.BasketballMatches(viewModel, composer, r5.i_2.A(1))
                Unit
            }
            16 -> {
                val state = target as BasketballMatchesUiState
                val composer = p1 as n_2
                MatchesScreen.MatchesContent(state, composer, r5.i_2.A(1))
                Unit
            }
            17 -> {
                val viewModel = target as DashboardCategoryViewModel
                // Both arguments are cast here, so this branch fails if either p1 or p2 has
                // another type.
                val currentForecast = p1 as CurrentForecast
                val container = p2 as PageContainer
                val value = currentForecast.value
                // Analytics are logged only when the forecast value is non-null. The container
                // click below happens either way.
                if (value != null) {
                    val analytics: AnalyticsManager = viewModel.analytics
                    val name = currentForecast.name
                    val link = container.link
                    // A null link gives null here, and the elvis below turns that into an empty
                    // string, so logForecastClick never receives a null category id.
                    val categoryId = if (link != null) {
                        kotlin.text.q_2.o(link, "categoryId=", "")
                    } else {
                        null
                    }
                    analytics.logForecastClick(name, value, categoryId ?: "")
                }
                // This runs after any logging and whatever the value is, so the click is forwarded
                // even when nothing is logged.
                viewModel.onContainerClick(container)
                Unit
            }
            18 -> {
                val fragment = target as ProductInstructionDialogFragment
                val composer = p1 as n_2
                fragment.DialogContent(r5.i_2.A(1), composer)
                Unit
            }
            19 -> {
                val viewModel = target as ProductInstructionViewModel
                val composer = p1 as n_2
                ProductInstructionDialog.ProductInstruction(viewModel, composer, r5.i_2.A(1))
                Unit
            }
            20 -> {
                val dialog = target as LoginSuggestBottomDialog
                val composer = p1 as n_2
                dialog.DialogContent(r5.i_2.A(1), composer)
                Unit
            }
            21 -> {
                val state = target as LoginSuggestUiState
                val composer = p1 as n_2
                LoginSuggestScreen.LoginSuggest(state, composer, r5.i_2.A(1))
                Unit
            }
            22 -> {
                val fragment = target as CouponScannerSuccessDialogFragment
                val composer = p1 as n_2
                fragment.DialogContent(r5.i_2.A(1), composer)
                Unit
            }
            23 -> {
                val fragment = target as AmbassadorsFragment
                val composer = p1 as n_2
                fragment.Content(r5.i_2.A(1), composer)
                Unit
            }
            24 -> {
                val viewModel = target as AmbassadorsViewModel
                val composer = p1 as n_2
                AmbassadorsScreen.Ambassadors(viewModel, composer, r5.i_2.A(1))
                Unit
            }
            25 -> {
                val fragment = target as ClaimReasonFragment
                val composer = p1 as n_2
                fragment.Content(r5.i_2.A(1), composer)
                Unit
            }
            26 -> {
                val viewModel = target as ClaimReasonViewModel
                val composer = p1 as n_2
                ClaimReasonScreen.ClaimReason(viewModel, composer, r5.i_2.A(1))
                Unit
            }
            27 -> {
                val fragment = target as ReturnStartDialogFragment
                val composer = p1 as n_2
                fragment.DialogContent(r5.i_2.A(1), composer)
                Unit
            }
            28 -> {
                val fragment = target as PrileRaStartFragment
                val composer = p1 as n_2
                fragment.Content(r5.i_2.A(1), composer)
                Unit
            }
            else -> {
                // Any kind outside 0 to 28 lands here. A wrong kind therefore shows up as a failed
                // cast to SkiJumpingStartViewModel, not as an unmatched branch.
                val viewModel = target as SkiJumpingStartViewModel
                val composer = p1 as n_2
                PrileRaStartScreen.PrileRaStart(viewModel, composer, r5.i_2.A(1))
                Unit
            }
        }
    }
}
