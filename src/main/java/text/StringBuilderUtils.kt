package text

/** A model's toString in parts (declared nowhere in the first commit, written from its callers). */
object StringBuilderUtils {
    /** Appends [first], [label], [second] and [nextLabel] to [builder]. */
    @JvmStatic
    fun appendBooleanPair(builder: StringBuilder, first: Boolean, label: String, second: Boolean, nextLabel: String) {
        builder.append(first).append(label).append(second).append(nextLabel)
    }
}
