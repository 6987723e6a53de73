package com.renneno.ecommerce.data.repositories

import app.network.api.LoyaltyApi

/**
 * mergeCoupons is an unimplemented stub; a call throws NotImplementedError before returning.
 */
class SubscriptionRepository(private val subscriptionService: LoyaltyApi) {
  suspend fun mergeCoupons(coupons: Any?): Any? = TODO()

  /** The subscription's price and terms in force (written from the subscription summary's call). */
  suspend fun getSubscriptionConfig() = subscriptionService.getSubscriptionConfig().data!!
}
