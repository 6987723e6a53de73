/*
 * Represents a closed socket state with a close code and a reason. Two states are equal when both
 * the code and the reason match, and hashCode mixes the same two fields so that it agrees with
 * equals.
 */
package socket

internal class ClosedState(val reason: String, val code: Int): SocketState() {

    override fun equals(other: Any?) = when {
        this === other -> true
        other !is ClosedState -> false
        code != other.code -> false
        reason != other.reason -> false
        else -> true
    }

    override fun hashCode(): Int {
        var result = code.hashCode()
        result = 31 * result + reason.hashCode()
        return result
    }

    override fun toString(): String {
        return "Closed(code=$code, reason=$reason)"
    }
}
