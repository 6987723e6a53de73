package functions

/** R8's empty click action (declared nowhere; written from the newer InPost screen's call): a row tap that does nothing. */
class DefaultClickAction(private val kind: Int) : (Any?) -> Unit {
    override fun invoke(item: Any?) = Unit
}
