/*
 * Interns NamedEntry objects by name under the shared cache's lock; a cached entry with another
 * type fails the check.
 */
package app.ui5

import app.cache.NamedEntry
import app.types.EntryType

fun internOrCreate(name: String, type: EntryType): NamedEntry {
    val cache = NamedEntry.cache
    synchronized(cache) {
        val entry = cache.getOrPut(name) { NamedEntry(name, type) }
        check(entry.type == type)
        return entry
    }
}
