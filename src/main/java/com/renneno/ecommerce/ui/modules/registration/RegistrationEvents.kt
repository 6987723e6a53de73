package com.renneno.ecommerce.ui.modules.registration

import com.renneno.ecommerce.data.api.models.BenefitsScreen

/** After a sign-up by e-mail: the benefits screen's recommendations for the new customer's [email]. */
data class OpenRecommendations(val email: String, val benefitsScreen: BenefitsScreen, val purchaseRegistration: Boolean)

/** After a social sign-in: a new account of a customer the app already knows. */
data class NewAccountEvent(val isSocialLogin: Boolean)

/** After a social sign-in: an existing account the app already knows. */
class ExistingAccountEvent

/** After a social sign-in: an account whose consents are still to be set. */
data class AccountSetupEvent(val accountId: Int, val isNewAccount: Boolean, val isSocialLogin: Boolean)
