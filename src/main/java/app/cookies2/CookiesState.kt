/*
 * Holds which agreement sections are expanded and each agreement's consent value.
 */
package app.cookies2

import com.renneno.ecommerce.ui.modules.cookies.details.CookieAgreementType

data class CookiesState(
    val expandedSections: Map<CookieAgreementType, Boolean>,
    val cookiesAgreements: Map<CookieAgreementType, Boolean>
)
