/*
 * Consumer that casts each value it receives to Throwable and passes it to uc0.c_2.a.d. The three
 * shared instances differ only in callerClass, which the when never branches on.
 */
package app.nav.actions

import d60.b_2

class ErrorLogConsumer(val callerClass: Int) : b_2<Any?> {

    companion object {
        @JvmField
        val logErrorsAlt = ErrorLogConsumer(0)
        @JvmField
        val logErrorsLast = ErrorLogConsumer(2)
        @JvmField
        val logErrors = ErrorLogConsumer(1)
    }

    override fun accept(t: Any?) {
        when (callerClass) {
            else -> {
                // A null or non-Throwable value makes this cast throw before anything is passed
                // on.
                val throwable = t as Throwable
                uc0.c_2.a.d(throwable)
            }
        }
    }
}
