/*
 * Identifies a work spec by id plus generation number, compared by value.
 */
package app.util2

data class WorkGenerationalId(
    val workSpecId: String,
    val generation: Int,
)
