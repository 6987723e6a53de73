package com.renneno.ecommerce.domain.loyaltycard

/** Whether the signed-in customer has an active loyalty card (declared nowhere; written from the returns how-to's call). */
class HasLoyaltyCardUseCase(private val checker: LoyaltyCardChecker) {
    suspend fun execute(): Boolean = checker.check()
}
