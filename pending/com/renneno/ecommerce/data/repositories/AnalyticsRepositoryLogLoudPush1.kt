/*
 * Passes every Throwable it is given on to receiver.c.
 */
package com.renneno.ecommerce.data.repositories

class AnalyticsRepositoryLogLoudPush1(
    private val receiver: xl.a_2.a_3
) : (Throwable) -> Unit {
    override fun invoke(value: Throwable) {
        receiver.c(value)
    }
}
