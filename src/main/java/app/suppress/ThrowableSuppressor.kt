/*
 * Calls Throwable's suppression methods through the reflected handles in ThrowableMethods. A
 * missing addSuppressed makes adding do nothing, and a missing getSuppressed or a null result
 * gives an empty list.
 */
package app.suppress

open class ThrowableSuppressor() {
    // The value is ignored.
    constructor(@Suppress("UNUSED_PARAMETER") marker: Int) : this()

    open fun addSuppressed(cause: Throwable, exception: Throwable) {
        ThrowableMethods.addSuppressed?.invoke(cause, exception)
    }

    @Suppress("UNCHECKED_CAST")
    open fun getSuppressed(exception: Throwable): List<Throwable> {
        val getSuppressed = ThrowableMethods.getSuppressed ?: return emptyList()
        return (getSuppressed.invoke(exception) as Array<Throwable>?)?.asList() ?: emptyList()
    }
}
