/*
 * Delegates in init to a modifier created from a_2 applied to this node. It stores each value
 * delivered to onPositioned in a state, so readers of handlerState see the latest value.
 */
package app.textmenu

import androidx.compose.ui.node.m_2
import menus.ContextMenuModifiers
import modifier.AttachableNode
import modifier.CompositeNode
import modifier.PositionAwareNode
import state.MutableState
import state.MutableState2
import state.StatePolicies

class LambdaNode(
    var block: Function2<*, *, *>
) : CompositeNode(), AttachableNode, PositionAwareNode {
    /**
     * The state holds null until the first onPositioned call.
     */
    val handlerState: MutableState = androidx.compose.runtime.g_2.h(null, StatePolicies.defaultPolicy)

    init {
        delegate(ContextMenuModifiers.create(androidx.compose.foundation.text.contextmenu.modifier.a_2(this)))
    }

    override fun onPositioned(beforePreload: m_2) {
        (handlerState as MutableState2).setValue(beforePreload)
    }
}
