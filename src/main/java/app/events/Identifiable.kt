package app.events

/**
 * Implemented by items that expose an integer id.
 */
interface Identifiable {
    val id: Int
}
