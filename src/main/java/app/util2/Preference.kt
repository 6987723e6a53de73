/*
 * Pairs a string key with an optional Long, hashing and printing the key first.
 */
package app.util2

data class Preference(
    val value: Long?,
    val key: String,
) {
    override fun hashCode(): Int = key.hashCode() * 31 + (value?.hashCode() ?: 0)

    override fun toString(): String = "Preference(key=$key, value=$value)"
}
