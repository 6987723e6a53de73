/*
 * Handles two callback modes for the cookies summary screen. Mode 0 receives a back-press callback
 * and finishes the host activity if one is attached. Any other mode posts an empty fragment result
 * under "cookies_next_result_code".
 */
package app.cookies3

import android.os.Bundle

import com.renneno.ecommerce.ui.modules.cookies.summary.CookiesSummaryFragment

import androidx.activity.OnBackPressedCallback as BackPressedCallback
import androidx.fragment.app.setFragmentResult

class CookiesSummaryAction(
    @JvmField val fragment: CookiesSummaryFragment,
    @JvmField val mode: Int
) : Function1<Any?, Unit> {

    override fun invoke(o: Any?) {
        when (mode) {
            0 -> {
                o as BackPressedCallback
                fragment.activity?.finish()
            }
            else -> {
                o as Unit
                val bundle = Bundle.EMPTY
                fragment.setFragmentResult("cookies_next_result_code", bundle)
            }
        }
    }
}
