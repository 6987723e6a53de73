package B7

/** String helpers as the other version's address submit calls them (declared nowhere): [concat] joins two texts. */
object Strings {
    fun concat(first: String, second: String): String = first + second
}
