/*
 * Creates a LambdaNode from block and, on update, replaces only the node's block. equals compares
 * block by reference and hashCode uses block's hash, so each new function instance counts as a
 * change.
 */
package app.textmenu

import modifier.NodeElement
import nodes.BaseNode

internal class SuspendLambdaElement(
    val block: Function2<*, *, *>
) : NodeElement() {
    override fun create(): BaseNode = LambdaNode(block)

    override fun update(c: BaseNode) {
        (c as LambdaNode).block = block
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SuspendLambdaElement) return false

        val otherModifierNode = other.block
        return block === otherModifierNode
    }

    override fun hashCode(): Int = block.hashCode()
}
