package com.renneno.ecommerce.domain.loyaltycard

class MigrateUserToLoyaltyCardUseCase {
  suspend operator fun invoke(): Any? = TODO()
}
