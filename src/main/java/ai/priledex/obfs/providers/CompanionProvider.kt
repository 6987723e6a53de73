/*
 * Creates a new DispatchersProvider per invoke, needing no container.
 */
package ai.priledex.obfs.providers

import dispatchers.DispatchersProvider

class CompanionProvider : Function0<DispatchersProvider> {
    override fun invoke(): DispatchersProvider = DispatchersProvider()

    companion object {
        // Exposed to Java as a static field.
        @JvmField
        val INSTANCE = CompanionProvider()
    }
}
