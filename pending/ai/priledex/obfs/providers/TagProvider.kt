/*
 * Each invocation returns a new DataChannel; as an object, this provider needs no container.
 */
package ai.priledex.obfs.providers

import channels.DataChannel

object TagProvider : () -> Any {
    override fun invoke(): Any = DataChannel()
}
