/*
 * Describes a Compose modifier element that passes a weight and two optional ComposeState values
 * to a WeightNode: create builds a new node with them, and update writes the same three fields
 * onto a node that is being reused.
 */
package app.ui.support

import androidx.compose.ui.node.ModifierNodeElement
import state.ComposeState

private class LayoutElement(
    val weight: Float,
    val start: ComposeState? = null,
    val end: ComposeState? = null,
) : ModifierNodeElement<WeightNode>() {

    override fun create(): WeightNode =
        WeightNode().also {
            it.weight = weight
            it.start = start
            it.end = end
        }

    /**
     * Compares all three values, the same ones hashCode uses, so elements built from equal inputs
     * count as equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LayoutElement) return false
        return weight == other.weight && start == other.start && end == other.end
    }

    override fun hashCode(): Int {
        var result = start?.hashCode() ?: 0
        result = 31 * result + (end?.hashCode() ?: 0)
        return 31 * result + weight.hashCode()
    }

    override fun update(node: WeightNode) {
        node.also {
            it.weight = weight
            it.start = start
            it.end = end
        }
    }
}
