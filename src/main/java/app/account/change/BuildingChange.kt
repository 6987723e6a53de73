/*
 * Wraps a new building value as an AccountChange, compared by value.
 */
package app.account.change

data class BuildingChange(val value: String) : AccountChange
