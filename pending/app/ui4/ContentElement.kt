/*
 * Wraps a `SwitchLambda` in an element that builds a `ContentNode` holding it. On update it swaps
 * in the current content and invalidates the node so the change takes effect.
 */
package app.ui4

import app.listener.ModelAdapter
import elements.NodeInvalidation

class ContentElement(
    @JvmField val content: SwitchLambda
    ) : ModelAdapter<ContentNode>() {
        override fun create(): ContentNode = ContentNode().also { it.content = content }

        // Elements match only when they hold the very same content instance.
        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            return other is ContentElement && content === other.content
        }

        override fun hashCode(): Int = content.hashCode()

        override fun update(node: ContentNode) {
            node.content = content
            // Invalidation runs on every update, even when the assigned content is the same
            // instance as before.
            NodeInvalidation.invalidate(node)
        }
}
