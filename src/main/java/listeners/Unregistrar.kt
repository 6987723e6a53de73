package listeners

/** A callback the Meest points screen unregisters (declared nowhere; written from its calls). */
fun interface Unregistrar {
    fun unregister()
}
