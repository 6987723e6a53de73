package support

/**
 * An R8 click holder (declared nowhere; written from `app/rma2/ScreenLambda`'s calls): a top bar's or button's click
 * that hands the screen's callback on with its kind (no file tells the event each kind stood for).
 */
class SupportClickAction(private val kind: Int, private val callback: (Any?) -> Unit) : () -> Unit {
    override fun invoke() = callback(kind)
}
