package app.chat.graphql

import zh.q_2

/**
 * Holds the read field of the read mutation reply.
 */
data class ReadData(val read: String) : q_2 {
    override fun toString(): String = "Data(read=$read)"
}
