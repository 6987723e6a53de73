package events

/** A search observer the DPD pick-up screen cancels with its view (declared nowhere; written from its calls). */
fun interface SearchObserverHandle {
    fun cancel()
}
