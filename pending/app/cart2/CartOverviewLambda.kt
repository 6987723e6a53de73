/*
 * Wraps a CartOverviewFragment as a two-argument function whose behaviour caseId picks. Cases 0 to
 * 4 cast the arguments to String and Bundle and then call refresh on the fragment's view model.
 * Any other case passes the first argument to the fragment's ScreenContent.
 */
package app.cart2

import android.os.Bundle

import com.renneno.ecommerce.ui.modules.cart.overview.CartOverviewFragment

class CartOverviewLambda : Function2<Any?, Any?, Any?> {
    val caseId: Int
    val fragment: CartOverviewFragment

    /**
     * The Int is discarded and caseId is fixed at 5. No explicit branch matches 5, so an instance
     * built this way always reaches ScreenContent.
     */
    constructor(fragment: CartOverviewFragment, ignored: Int) {
        caseId = 5
        this.fragment = fragment
    }

    /**
     * The Byte only tells this overload apart from the one above and is not stored.
     */
    constructor(fragment: CartOverviewFragment, caseId: Int, marker: Byte) {
        this.caseId = caseId
        this.fragment = fragment
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (caseId) {
            0 -> {
                // These casts throw ClassCastException unless the arguments are a String and a
                // Bundle, so refresh runs only on matching input.
                p1 as String
                p2 as Bundle
                fragment.getViewModel().refresh()
                return Unit
            }

            1 -> {
                p1 as String
                p2 as Bundle
                fragment.getViewModel().refresh()
                return Unit
            }

            2 -> {
                p1 as String
                p2 as Bundle
                fragment.getViewModel().refresh()
                return Unit
            }

            3 -> {
                p1 as String
                p2 as Bundle
                fragment.getViewModel().refresh()
                return Unit
            }

            4 -> {
                p1 as String
                p2 as Bundle
                fragment.getViewModel().refresh()
                return Unit
            }

            else -> {
                val composer = p1 as r5.n_2
                val changed = r5.i_2.A(1)
                fragment.ScreenContent(changed, composer)
                return Unit
            }
        }
    }
}
