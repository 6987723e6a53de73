/*
 * Renders one of three cart screens for CartFragment inside AppScaffold, and kind picks the
 * branch. Kind 0 reads viewState and mapped userState, kind 1 reads mapped userState and
 * benefitsModalState, and any other value reads userState alone. Each branch reads the view-model
 * flows through the composer, builds a content lambda from them and passes it to AppScaffold.wrap.
 * Nothing is kept between invocations.
 */
package app.cart6

import androidx.lifecycle.compose.a_2
import androidx.lifecycle.k_2
import com.renneno.ecommerce.ui.modules.cart.CartContentLambda
import com.renneno.ecommerce.ui.modules.cart.CartFragment
import com.renneno.ecommerce.ui.modules.cart.CartRecyclerViewContent
import app.dispatch3.y_2
import mappers.StateMapper
import theme.AppScaffold
import z5.f_2

/** Composable content of [CartFragment]; [kind] selects the content. */
class CartContentComposer(
    val fragment: CartFragment,
    val kind: Int,
) : Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val composer = p1 as r5.n_2
        val changed = p2 as Int
        when (kind) {
            0 -> {
                // The check takes bit 0 of changed and whether its low two bits differ from 2. For
                // changed = 2 the second argument is false. When the check fails, no content is
                // wrapped and composer.R() runs instead.
                if (composer.O(changed and 1, (changed and 3) != 2)) {
                    val viewState = y_2.m(fragment.viewModel.viewState, composer)
                    // userState first passes through StateMapper(14), while the else branch reads
                    // the raw flow with y_2.m.
                    val userStateData = k_2.p(fragment.viewModel.userState, StateMapper(14))
                    val userState = y_2.l(userStateData, userStateData.d(), composer, 0)
                    AppScaffold.wrap(
                        f_2.c(-1432658355, CartContentLambda(fragment, viewState, userState, 1), composer),
                        composer,
                        6,
                    )
                } else {
                    composer.R()
                }
            }
            1 -> {
                if (composer.O(changed and 1, (changed and 3) != 2)) {
                    val userStateData = k_2.p(fragment.viewModel.userState, StateMapper(14))
                    val userState = y_2.l(userStateData, userStateData.d(), composer, 0)
                    val benefitsModalState = a_2.a(fragment.viewModel.benefitsModalState, composer)
                    AppScaffold.wrap(
                        f_2.c(-910738704, CartContentLambda(fragment, userState, benefitsModalState, 0), composer),
                        composer,
                        6,
                    )
                } else {
                    composer.R()
                }
            }
            else -> {
                if (composer.O(changed and 1, (changed and 3) != 2)) {
                    val userState = y_2.m(fragment.viewModel.userState, composer)
                    AppScaffold.wrap(
                        f_2.c(-1477975946, CartRecyclerViewContent(fragment, userState), composer),
                        composer,
                        6,
                    )
                } else {
                    composer.R()
                }
            }
        }
        return Unit
    }
}
