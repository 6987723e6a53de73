package barcode

/** A running barcode read of the WelbeNix scanner (declared nowhere; written from its call): [cancel] stops it. */
fun interface BarcodeHandler {
    fun cancel(reason: Int)
}
