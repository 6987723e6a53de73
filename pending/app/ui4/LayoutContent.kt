/*
 * Draws content inside one node whose modifier carries a layer block built from viewModel. The
 * entry e casts its arguments to a modifier, a composer and an int flag word. It uses the flags to
 * choose between emitting the node and calling R. When emitting, it writes the measure policy,
 * local map, key hash and modifier into the node, then hands seed, style and content to l_2.b and
 * closes with p(true).
 */
package app.ui4

class LayoutContent(
    viewModel: l4.v0_2,
    val seed: Long,
    val style: q7.w0_2,
    val content: Function2<*, *, *>
) : i70.l_2 {
    val viewModel: r5.z1_2 = viewModel

    override fun e(
        modifier: Any?,
        composer: Any?,
        changed: Any?
    ): Any? {
        val parentModifier = modifier as g6.o_2
        val composerImpl = composer as r5.n_2
        var flags = (changed as Number).toInt()
        // When bits 0x06 are clear, the modifier's bits are filled in from f: 4 if f returns true,
        // otherwise 2.
        if ((flags and 0x06) == 0) {
            flags = flags or if (composerImpl.f(parentModifier)) 4 else 2
        }
        // With changed 0x12, the 0x06 bits are already set and 0x12 and 0x13 gives 0x12, so O gets
        // false and R runs. With changed 0, flags become 4 or 2 and O gets true.
        if (composerImpl.O(flags and 0x01, (flags and 0x13) != 0x12)) {
            val layerState = viewModel
            val stateChanged = composerImpl.f(layerState)
            // Remembered layer block, recreated when the state changes
            var layerBlock = composerImpl.L()
            if (stateChanged || layerBlock === r5.k_2.a) {
                layerBlock = app.ui.DrawLambda(layerState, 15)
                composerImpl.i0(layerBlock)
            }
            val applied = androidx.compose.ui.graphics.d_2.a(parentModifier, layerBlock as Function1<*, *>)
            val measurePolicy = t4.o_2.d(g6.c_2.d, false)
            val compositeKeyHash = composerImpl.T.hashCode()
            val localMap = composerImpl.l()
            val materialized = androidx.compose.ui.b_2.c(applied, composerImpl)
            val factory = androidx.compose.ui.node.d_2.b
            composerImpl.b0()
            if (composerImpl.S) {
                composerImpl.k(factory)
            } else {
                composerImpl.l0()
            }
            r5.i_2.x(measurePolicy, androidx.compose.ui.node.d_2.f, composerImpl)
            r5.i_2.x(localMap, androidx.compose.ui.node.d_2.e, composerImpl)
            val setCompositeKeyHash = androidx.compose.ui.node.d_2.g
            // The key hash is written only when S is set or the value read from L differs, so an
            // unchanged hash causes no write.
            if (composerImpl.S || composerImpl.L() != compositeKeyHash) {
                app.ui.MiscHelpers.x(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
            }
            r5.i_2.x(materialized, androidx.compose.ui.node.d_2.d, composerImpl)
            androidx.compose.material3.internal.l_2.b(seed, style, content, composerImpl, 0)
            composerImpl.p(true)
        } else {
            composerImpl.R()
        }
        return Unit
    }
}
