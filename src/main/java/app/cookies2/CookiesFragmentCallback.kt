/*
 * Routes cookies-screen events to an action chosen by an integer code. Codes 0 to 3 pass a
 * switch's Boolean to the view model with the matching agreement type. Code 4 finishes the host
 * activity, 5 posts an empty fragment result, and any other code posts a link command.
 */
package app.cookies2

import android.os.Bundle
import androidx.activity.OnBackPressedCallback as BackPressedCallback
import androidx.fragment.app.setFragmentResult
import app.cookies3.ActionToPrivacyPolicy as CookiesLinkCommand
import com.renneno.ecommerce.ui.modules.cookies.details.CookieAgreementType
import com.renneno.ecommerce.ui.modules.cookies.details.CookiesFragment

// One callback type shared by several listeners of the cookies screen; kind picks the action.
class CookiesFragmentCallback(
    private val fragment: CookiesFragment,
    private val kind: Int
) : (Any?) -> Unit {
    /**
     * Each branch casts p0 to the type its kind expects, so an argument of the wrong type throws
     * ClassCastException.
     */
    override fun invoke(p0: Any?) {
        when (kind) {
            0 -> fragment.viewModel.onSwitchChange(p0 as Boolean, CookieAgreementType.AD_USER_DATA)
            1 -> fragment.viewModel.onSwitchChange(p0 as Boolean, CookieAgreementType.AD_PERSONALIZATION_SIGNALS)
            2 -> fragment.viewModel.onSwitchChange(p0 as Boolean, CookieAgreementType.FACEBOOK_CAPI)
            3 -> fragment.viewModel.onSwitchChange(p0 as Boolean, CookieAgreementType.APPS_FLYER)
            4 -> {
                p0 as BackPressedCallback
                // When the fragment has no activity, the safe call makes this do nothing.
                fragment.activity?.finish()
            }
            5 -> {
                p0 as Unit
                fragment.setFragmentResult("cookies_next_result_code", Bundle.EMPTY)
            }
            else -> {
                p0 as String
                fragment.viewModel.postCommand(CookiesLinkCommand())
            }
        }
    }
}
