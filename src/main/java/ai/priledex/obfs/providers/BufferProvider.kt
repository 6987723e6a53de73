/*
 * Each invocation returns a new ButtonCaptionLocalDataSource, imported under the alias
 * MessageLocalDataSource.
 */
package ai.priledex.obfs.providers

import app.message.local.ButtonCaptionLocalDataSource as MessageLocalDataSource

object BufferProvider : () -> Any {
    override fun invoke(): Any = MessageLocalDataSource()
}
