/*
 * Enumerates event kinds, each paired with the lowercase name string it carries.
 */
package com.jallavo.sdk.data

internal enum class EventType(val typeName: String) {
    CLICKED("clicked"),
    DELIVERED("delivered"),
}
