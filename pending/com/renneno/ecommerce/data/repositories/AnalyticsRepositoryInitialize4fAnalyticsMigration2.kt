/*
 * Forwards each Throwable it receives to receiver.c as an error callback.
 */
package com.renneno.ecommerce.data.repositories

class AnalyticsRepositoryInitialize4fAnalyticsMigration2(
    private val receiver: xl.a_2.a_3
) : (Throwable) -> Unit {
    override fun invoke(value: Throwable) {
        receiver.c(value)
    }
}
