package subscriptioncancel

/** The subscription cancel dialog's result (declared nowhere; written from its one use): the stand-in cancelled it. */
data class SubscriptionCancelled(val isCancelled: Boolean)
