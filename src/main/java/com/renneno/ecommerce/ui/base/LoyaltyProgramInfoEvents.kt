package com.renneno.ecommerce.ui.base

import app.navigation7.ActionGlobalToPrivacyPolicy
import app.navigation7.ActionToRegulationElement
import com.renneno.ecommerce.data.api.enums.RegulationKind

/** The programme info's events of another version (declared nowhere; written from `LoyaltyProgramInfoScreen`). */
sealed interface LoyaltyProgramInfoEvent

object LoyaltyProgramInfoBackClicked : LoyaltyProgramInfoEvent

object LoyaltyProgramInfoTermsClicked : LoyaltyProgramInfoEvent

object LoyaltyProgramInfoPrivacyPolicyClicked : LoyaltyProgramInfoEvent

/** The programme's regulations: the first active regulation element of the loyalty programme's kind. */
fun LoyaltyProgramTermsDirection() = ActionToRegulationElement(-1, RegulationKind.LOYALTY_PROGRAM)

/** The shop's privacy policy. */
fun LoyaltyProgramPrivacyPolicyDirection() = ActionGlobalToPrivacyPolicy()
