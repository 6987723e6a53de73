/*
 * Looks up Throwable's public addSuppressed(Throwable) and getSuppressed methods by reflection
 * once, and leaves each field null if no matching method is found.
 */
package app.suppress

object ThrowableMethods {
    @JvmField
    val addSuppressed = Throwable::class.java.methods
        .firstOrNull { method ->
            method.name == "addSuppressed" &&
                    method.parameterTypes.size == 1 &&
                    method.parameterTypes[0] == Throwable::class.java
        }

    @JvmField
    val getSuppressed = Throwable::class.java.methods
        .firstOrNull { method -> method.name == "getSuppressed" }
}
