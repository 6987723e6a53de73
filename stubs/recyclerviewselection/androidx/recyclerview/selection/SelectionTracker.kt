package androidx.recyclerview.selection

import android.os.Bundle

/**
 * Stand-in for androidx.recyclerview:recyclerview-selection (no registry here serves it): the keys chosen in a list,
 * with only the members the app calls. Observers hear each change; the keys (Long) are kept in a saved bundle.
 */
open class SelectionTracker<K>(private val selectionId: String) {

    abstract class SelectionObserver<K> {
        open fun onItemStateChanged(key: K, selected: Boolean) = Unit
        open fun onSelectionChanged() = Unit
    }

    private val keys = linkedSetOf<K>()
    private val observers = mutableListOf<SelectionObserver<K>>()

    val selection: Selection<K> get() = Selection(keys.toList())

    fun hasSelection(): Boolean = keys.isNotEmpty()

    fun isSelected(key: K?): Boolean = key in keys

    fun addObserver(observer: SelectionObserver<K>) {
        observers += observer
    }

    fun select(key: K): Boolean = keys.add(key).also { if (it) notify(key, true) }

    fun deselect(key: K): Boolean = keys.remove(key).also { if (it) notify(key, false) }

    fun clearSelection(): Boolean = keys.isNotEmpty().also { had -> keys.toList().forEach { deselect(it) } }

    private fun notify(key: K, selected: Boolean) = observers.toList().forEach {
        it.onItemStateChanged(key, selected)
        it.onSelectionChanged()
    }

    fun onSaveInstanceState(state: Bundle) {
        state.putLongArray(KEY + selectionId, keys.mapNotNull { it as? Long }.toLongArray())
    }

    @Suppress("UNCHECKED_CAST")
    fun onRestoreInstanceState(state: Bundle?) {
        val saved = state?.getLongArray(KEY + selectionId) ?: return
        saved.forEach { select(it as K) }
    }

    private companion object {
        const val KEY = "androidx.recyclerview.selection:"
    }
}
