// Stand-in for the PushPushGo ("JallaVo") push SDK's subscription state (minified names as the app calls them).
package com.jallavo.sdk

class Subscriptions(private val subscriberId: String) {
    fun b(): Subscription = Subscription(subscriberId)

    class Subscription(val id: String) {
        /** Subscribed: there is a subscriber id. */
        fun b(): Boolean = id.isNotEmpty()
    }
}
