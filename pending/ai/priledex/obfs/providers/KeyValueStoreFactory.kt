/*
 * Constructs a new ChatSerializer on every call; the factory needs no dependencies, so it is a
 * plain object.
 */
package ai.priledex.obfs.providers

import app.holders.ChatSerializer

object KeyValueStoreFactory : Function0<ChatSerializer> {
    override fun invoke(): ChatSerializer = ChatSerializer()
}
