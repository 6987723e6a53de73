/*
 * Seals a family of types, each carrying an integer id.
 */
package app.events

sealed interface Identifiable {
    val id: Int
}
