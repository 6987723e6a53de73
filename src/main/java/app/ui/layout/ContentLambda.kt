/*
 * Emits a full-width column whose whole area is selectable and runs content inside it with a
 * column scope. invoke checks shouldExecute on the p2 bits and builds the selectable modifier from
 * the stored fields. It then creates or reuses a node and applies the measure policy, locals, key
 * hash and modifier. Finally it calls content before endNode closes the node.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.ui.layout


import androidx.compose.foundation.Indication
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.selection.selectable
import androidx.compose.ui.semantics.Role
import app.compose.ComposeCompiled

class ContentLambda(

    @JvmField val modifier: androidx.compose.ui.Modifier,

    @JvmField val enabled: Boolean,

    state: Indication,

    @JvmField val expanded: Boolean,

    @JvmField val onDismiss: Function0<*>,
    @JvmField val content: androidx.compose.runtime.internal.ComposableLambda

) : Function2<androidx.compose.runtime.Composer, Int, Unit> {

    /**
     * state is passed to selectable as its indication.
     */
    @JvmField
    val state: Indication = state

    override fun invoke(composer: androidx.compose.runtime.Composer, p2: Int) {
        // When shouldExecute returns false, skipToGroupEnd() runs and nothing is emitted.
        if (composer.shouldExecute((p2 and 3) != 2, p2 and 1)) {
            val role = Role.Tab
            val onClick = onDismiss
            // Following selectable's parameter order, enabled is passed as the selected flag and
            // expanded as the enabled flag, with no interaction source, Role.Tab as the role, and
            // onDismiss as the click action.
            val newModifierActionButton = modifier.selectable(enabled, null, state, expanded, role, onClick as () -> Unit).fillMaxWidth(1.0f)

            val horizontal = androidx.compose.ui.Alignment.CenterHorizontally

            val stringResource2 = androidx.compose.foundation.layout.Arrangement.Center

            // Children are centered on both axes: Arrangement.Center vertically and
            // CenterHorizontally across.
            val configuration = ComposeCompiled.columnMeasurePolicy(stringResource2, horizontal, composer, 54)

            val v = composer.compoundKeyHash

            val toggle = composer.currentCompositionLocalMap

            val properties = ComposeCompiled.materializeModifier(newModifierActionButton, composer)

            val stringArrayResource = ComposeCompiled.Constructor()

            composer.startReusableNode()

            // A new node is created when inserting; otherwise the existing one is reused.
            if (composer.inserting) {
                composer.createNode(stringArrayResource)
            } else {
                composer.useNode()
            }

            ComposeCompiled.set(composer, configuration, ComposeCompiled.SetMeasurePolicy())
            ComposeCompiled.set(composer, toggle, ComposeCompiled.SetResolvedCompositionLocals())

            val d02 = ComposeCompiled.SetCompositeKeyHash()

            // The key hash is applied only on insert or when the remembered value differs from the
            // current compoundKeyHash.
            if (composer.inserting || composer.rememberedValue() != v) {
                ComposeCompiled.applyKeyHash(v, composer, v, d02)
            }

            ComposeCompiled.set(composer, properties, ComposeCompiled.SetModifier())

            content.invoke(ComposeCompiled.ColumnScopeInstance(), composer, 6)

            composer.endNode()
        } else {

            composer.skipToGroupEnd()
        }
    }
}
