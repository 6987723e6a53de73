package scan

/** A running scan (declared nowhere; written from its caller): [stop] ends it with a reason code. */
fun interface ScanController {
    fun stop(reason: Int)
}
