/*
 * Holds a single string value as one kind of ToggleType.
 */
package app.ui3

class StringValueOne(val value: String) : app.ui3.ToggleType
