package app.chat.graphql

import app.graphql.adapter.DeliveredAdapter
import bb.n_2
import app.json.e_2
import zh.c_2
import zh.i_2
import zh.r_2

/**
 * Same shape as ReadMutation but calls the delivered field.
 */
data class DeliveredMutation(val time: Long, val conversationId: String) : r_2<DeliveredData> {
    override fun a(writer: e_2, customScalarAdapters: i_2) {
        writer.a1("time")
        // Uses the Long adapter to match the Long type in the document.
        c_2.e.f(writer, customScalarAdapters, time)
        writer.a1("conversationId")
        c_2.a.f(writer, customScalarAdapters, conversationId)
    }

    override fun b(): n_2<DeliveredData> = c_2.c(DeliveredAdapter, false)

    /**
     * Must be kept in step with the text returned by d().
     */
    override fun c(): String = "ecd017b7201b73b936fb373ea613ca6aca164fed35be2627d5fba73a6f84072a"

    override fun d(): String = "mutation delivered(\$time: Long!, \$conversationId: String!) { delivered(time: \$time, conversationId: \$conversationId) }"

    override fun name(): String = "delivered"
}
