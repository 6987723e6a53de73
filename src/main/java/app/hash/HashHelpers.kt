package app.hash

/**
 * The hash step of the generated navigation actions (declared nowhere; the regulations screen's actions call it):
 * the next Boolean argument's hash added to [hash], then times [multiplier], as a data class's hashCode goes on.
 */
object HashHelpers {
    @JvmStatic
    fun combine(hash: Int, multiplier: Int, flag: Boolean): Int = (hash + flag.hashCode()) * multiplier
}
