package com.renneno.ecommerce.data.repositories

/**
 * Both members are unimplemented stubs; any call throws NotImplementedError before returning.
 */
class SubscriptionRepository {
  suspend fun mergeCoupons(coupons: Any?): Any? = TODO()
}
