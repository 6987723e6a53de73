package app.chat.graphql

import zh.q_2

/**
 * Holds the active field of the active mutation reply.
 */
data class ActiveData(val active: ActiveState) : q_2 {
    override fun toString(): String = "Data(active=$active)"
}
