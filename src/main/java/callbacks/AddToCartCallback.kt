package callbacks

/** The older added-to-cart screen's callback (an R8 lambda, declared nowhere): kind 1 runs [callback] once the add is done. */
class AddToCartCallback(private val kind: Int, private val callback: () -> Unit, private val receiver: Any?) : () -> Unit {
    override fun invoke() = callback()
}
