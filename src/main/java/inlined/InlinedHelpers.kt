package inlined

/** The inlined data-class helpers of R8-built classes (declared nowhere; written from `ActionToReturnDetails`). */
object InlinedHelpers {
    /** One step of a data class's hash: the Boolean's hash added, times [multiplier]. */
    fun hashWithBoolean(hash: Int, multiplier: Int, value: Boolean): Int = (hash + value.hashCode()) * multiplier

    fun concat(first: String, value: Any?, last: String): String = first + value + last
}
