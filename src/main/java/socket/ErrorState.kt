/*
 * Represents a socket error state that wraps the exception that caused it. Equality and the hash
 * code both defer to that exception, so two states match only when their causes are equal.
 */
package socket

internal class ErrorState(val cause: Exception): SocketState() {

    override fun equals(other: Any?) = when {
        this === other -> true
        other !is ErrorState  -> false
        cause != other.cause -> false
        else -> true
    }

    override fun hashCode(): Int {
        return cause.hashCode()
    }

    override fun toString(): String {
        return "Error(cause=$cause)"
    }
}
