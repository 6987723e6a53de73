package app.ui.lambda

/**
 * A callback bound to the object whose events it hears (declared nowhere; written from `app/deliverypoints/CallbackLambda`,
 * which passes kind 27 and the PDF viewer): the event's value is not passed on, the callback runs.
 */
class TargetedCallback(val kind: Int, val callback: () -> Any?, val target: Any?) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? = callback()
}
