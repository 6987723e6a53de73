/*
 * Each invocation returns a new ChatPreferences, built with no dependencies.
 */
package ai.priledex.obfs.providers

import preferences.ChatPreferences

object ResultBuilderProvider : () -> Any {
    override fun invoke(): Any = ChatPreferences()
}
