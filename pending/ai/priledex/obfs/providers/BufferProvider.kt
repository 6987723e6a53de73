package ai.priledex.obfs.providers

import local.MessageLocalDataSource

/**
 * This singleton returns a new MessageLocalDataSource on every call.
 */
object BufferProvider : () -> Any {
    override fun invoke(): Any = MessageLocalDataSource()
}
