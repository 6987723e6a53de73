package app.chat.graphql

import zh.q_2

/**
 * Holds the delivered field of the reply.
 */
data class DeliveredData(val delivered: String) : q_2 {
    override fun toString(): String = "Data(delivered=$delivered)"
}
