/*
 * Forwards cookie settings UI callbacks to the fragment's view model, with the action chosen by
 * the index fixed at construction. Index 0 answers a back press with retry, index 1 posts
 * navigation to the privacy policy, and the remaining indexes set one agreement type to the passed
 * Boolean. Each branch casts p1 to its own expected type, so a mismatched argument throws
 * ClassCastException.
 */
package app.cookies

import app.cookies2.ActionToPrivacyPolicy
import com.renneno.ecommerce.ui.modules.account.settings.cookies.CookiesSettingsFragment
import com.renneno.ecommerce.ui.modules.cookies.details.CookieAgreementType
import i1.OnBackPressedCallback

class CookiesSettingsCallback(
    private val fragment: CookiesSettingsFragment,
    private val index: Int
) : Function1<Any?, Unit> {

    override fun invoke(p1: Any?) {
        when (index) {
            0 -> {
                // The cast only checks the type; the callback object itself is not used.
                p1 as OnBackPressedCallback
                fragment.getViewModel().retry()
            }
            1 -> {
                val link = p1 as String
                val view = fragment.getViewModel()

                view.postCommand(ActionToPrivacyPolicy())
            }
            2 -> {
                fragment.getViewModel().updateAgreement(
                    p1 as Boolean,
                    CookieAgreementType.SWITCH_ALL
                )
            }
            3 -> {
                fragment.getViewModel().updateAgreement(
                    p1 as Boolean,
                    CookieAgreementType.AD_USER_DATA
                )
            }
            4 -> {
                fragment.getViewModel().updateAgreement(
                    p1 as Boolean,
                    CookieAgreementType.AD_PERSONALIZATION
                )
            }
            5 -> {
                fragment.getViewModel().updateAgreement(
                    p1 as Boolean,
                    CookieAgreementType.FACEBOOK_CAPI
                )
            }
            else -> {
                fragment.getViewModel().updateAgreement(
                    p1 as Boolean,
                    CookieAgreementType.APPS_FLYER
                )
            }
        }
    }
}
