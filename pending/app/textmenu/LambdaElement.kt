/*
 * Creates an AddReviewViewModel node holding block and delegates to a ForwardingNode whose handler
 * is SwitchLambda(19, node). update only replaces block, and the forwarding node and handler made
 * in create are kept. Equality and hashing depend only on block's identity.
 */
package app.textmenu

import app.store.SwitchLambda
import modifier.NodeElement
import nodes.BaseNode

internal class LambdaElement(val block: Function2<*, *, *>) : NodeElement() {
    override fun create(): BaseNode {
        val node = AddReviewViewModel()
        node.block = block
        val handler = SwitchLambda(19, node)
        val forwardingNode = ForwardingNode()
        forwardingNode.handler = handler
        node.delegate(forwardingNode)
        return node
    }

    override fun update(c: BaseNode) {
        (c as AddReviewViewModel).block = block
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LambdaElement) return false

        val otherModifierNode = other.block
        return block === otherModifierNode
    }

    override fun hashCode(): Int = block.hashCode()
}
