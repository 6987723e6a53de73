package events

/** A registration the newer InPost screen cancels with its view (declared nowhere; written from its calls). */
fun interface ListenerRegistration {
    fun cancel()
}
