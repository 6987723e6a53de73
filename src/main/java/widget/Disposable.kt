package widget

/** Something the coupon screen releases with its view (declared nowhere; written from the fragment's call). */
fun interface Disposable {
    fun dispose(reason: Int)
}
