/*
 * Each invocation builds a new MessageBubbleLayout from colorsConfigProvider.value, which is read
 * at the moment invoke runs.
 */
package ai.priledex.obfs.providers

import app.di.DependencyContainer
import app.chat3.MessageBubbleLayout

class ProxyProvider(@JvmField val container: DependencyContainer) : () -> Any {
    override fun invoke(): Any = MessageBubbleLayout(container.colorsConfigProvider.value)
}
