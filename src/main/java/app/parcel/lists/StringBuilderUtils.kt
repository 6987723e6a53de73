package app.parcel.lists

object StringBuilderUtils {
    @JvmStatic
    fun concatIntBetween(i: Int, str: String, str2: String) = StringBuilder(str).append(i).append(str2).toString()

    /**
     * The boolean lands between the two strings: ("a", "b", true) gives "atrueb".
     */
    @JvmStatic
    fun concatWithBoolean(str: String, str2: String, bool: Boolean) = StringBuilder(str).append(bool).append(str2).toString()

    /** Mixes a float into a hash: (hash + value's hash) * multiplier, as a data class's hashCode does. */
    @JvmStatic
    fun combineFloatHash(hash: Int, value: Float, multiplier: Int) = (hash + value.hashCode()) * multiplier
}
