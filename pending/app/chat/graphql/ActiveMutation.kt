package app.chat.graphql

import app.graphql.adapter.ActiveAdapter
import bb.n_2
import app.json.e_2
import zh.c_2
import zh.i_2
import zh.r_2
import zh.w_2

/**
 * tabActivity is a w_2 wrapper so the nullable Boolean variable can be handled separately from the
 * required conversationId.
 */
data class ActiveMutation(
    val conversationId: String,
    val tabActivity: w_2<Boolean?>
) : r_2<ActiveData> {
    override fun a(writer: e_2, customScalarAdapters: i_2) {
        writer.a1("conversationId")
        c_2.a.f(writer, customScalarAdapters, this.conversationId)
        writer.a1("tabActivity")
        // The Boolean adapter is wrapped by c_2.d, matching the optional Boolean type in the
        // document.
        c_2.d(c_2.g).l(writer, customScalarAdapters, this.tabActivity)
    }

    override fun b(): n_2<ActiveData> = c_2.c(ActiveAdapter, false)

    override fun c(): String = "faf24e27578b703ac1db66cf22f84a6cb1c084003e7b83f6aa80c4716b9a77de"

    /**
     * Variable names must match the keys written in a().
     */
    override fun d(): String = "mutation active(\$conversationId: String!, \$tabActivity: Boolean) { active(conversationId: \$conversationId, tabActivity: \$tabActivity) { errors } }"

    override fun name(): String = "active"
}
