package androidx.recyclerview.selection

/** Stand-in of the library's chosen keys (see [SelectionTracker]). */
class Selection<K>(private val keys: List<K>) : Iterable<K> {
    override fun iterator(): Iterator<K> = keys.iterator()
    fun size(): Int = keys.size
    fun contains(key: K?): Boolean = key in keys
    fun isEmpty(): Boolean = keys.isEmpty()
}
