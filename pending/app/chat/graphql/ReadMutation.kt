package app.chat.graphql

import app.graphql.adapter.ReadMutationAdapter
import bb.n_2
import app.json.e_2
import zh.c_2
import zh.i_2
import zh.r_2

/**
 * Marks a conversation read up to a time.
 */
data class ReadMutation(val time: Long, val conversationId: String) : r_2<ReadData> {
    override fun a(writer: e_2, customScalarAdapters: i_2) {
        writer.a1("time")
        // time is written with a different adapter than the string conversationId because the
        // schema types it Long.
        c_2.e.f(writer, customScalarAdapters, time)
        writer.a1("conversationId")
        c_2.a.f(writer, customScalarAdapters, conversationId)
    }

    override fun b(): n_2<ReadData> = c_2.c(ReadMutationAdapter, false)

    /**
     * Must be kept in step with the text returned by d().
     */
    override fun c(): String = "f9c354a33b700b9f33d95ed84861995b8a22960d322a65b238bc5af0ad4f7f9e"

    override fun d(): String = "mutation read(\$time: Long!, \$conversationId: String!) { read(time: \$time, conversationId: \$conversationId) }"

    override fun name(): String = "read"
}
