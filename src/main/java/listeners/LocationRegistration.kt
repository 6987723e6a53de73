package listeners

/** A registration the returns InPost step closes with its view (declared nowhere; written from its calls). */
fun interface LocationRegistration {
    fun close()
}
