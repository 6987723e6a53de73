/*
 * DispatchingAction wraps a no-argument function and, selected by kind, either runs it for its
 * effect and returns Unit or true, or passes its result on after a check or cast. Kind 7 validates
 * a file's extension, kind 12 turns a peer-verification failure into an empty list and kind 13
 * casts the result to a Handler; every branch evaluates the function exactly once per invoke.
 */
package app.ui

import android.os.Handler
import java.io.File
import javax.net.ssl.SSLPeerUnverifiedException

class DispatchingAction(
    val kind: Int,
    val function: Function0<Any?>
) : Function0<Any?> {
    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                function.invoke()
                return Unit
            }
            1 -> {
                function.invoke()
                return Unit
            }
            2 -> {
                function.invoke()
                return Unit
            }
            3 -> {
                function.invoke()
                return Unit
            }
            4 -> {
                function.invoke()
                return Unit
            }
            5 -> {
                function.invoke()
                return Unit
            }
            6 -> {
                function.invoke()
                return Unit
            }
            7 -> {
                // The extension is the text after the last '.', or empty when there is none, so
                // "settings.preferences_pb" passes while "settings" and "a.preferences_pb.bak"
                // both throw.
                val file = function.invoke() as File
                val separator = '.'
                val name = file.name
                if (name.substringAfterLast(separator, "") == "preferences_pb") {
                    // absoluteFile resolves a relative path against the working directory before
                    // returning it.
                    return file.absoluteFile
                }
                val message = "File extension for file: $file does not match required extension for Preferences file: preferences_pb"
                throw IllegalStateException(message)
            }
            8 -> {
                function.invoke()
                return Unit
            }
            9 -> {
                function.invoke()
                return Unit
            }
            10 -> {
                function.invoke()
                return Unit
            }
            11 -> {
                function.invoke()
                return Unit
            }
            12 -> {
                val function0 = function
                // Only SSLPeerUnverifiedException becomes an empty list; other exceptions, and the
                // ClassCastException from a non-List result, still propagate.
                return try {
                    function0.invoke() as List<*>
                } catch (e: SSLPeerUnverifiedException) {
                    emptyList<Any>()
                }
            }
            13 -> return function.invoke() as Handler
            14 -> {
                function.invoke()
                // Kinds 14 and 15 return true after running the function, rather than Unit.
                return true
            }
            15 -> {
                function.invoke()
                return true
            }
            16 -> {
                function.invoke()
                return Unit
            }
            17 -> {
                val function0: Function0<Any?>? = function
                function0?.invoke()
                return Unit
            }
            18 -> {
                function.invoke()
                return Unit
            }
            19 -> {
                function.invoke()
                return Unit
            }
            20 -> {
                function.invoke()
                return Unit
            }
            21 -> {
                function.invoke()
                return Unit
            }
            else -> {
                function.invoke()
                return Unit
            }
        }
    }
}
