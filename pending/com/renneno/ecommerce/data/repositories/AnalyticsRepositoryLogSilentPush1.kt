/*
 * Forwards any Throwable it is invoked with to receiver.c.
 */
package com.renneno.ecommerce.data.repositories

class AnalyticsRepositoryLogSilentPush1(
    private val receiver: xl.a_2.a_3
) : (Throwable) -> Unit {
    override fun invoke(value: Throwable) {
        receiver.c(value)
    }
}
