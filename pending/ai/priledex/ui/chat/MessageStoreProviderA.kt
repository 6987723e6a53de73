/*
 * Returns the DataStore held by ChatSdk.dependencies(), read fresh on every call.
 */
package ai.priledex.ui.chat

import ai.priledex.ChatSdk
import data.DataStore

internal object MessageStoreProviderA : () -> DataStore {
    override fun invoke(): DataStore = ChatSdk.dependencies().dataStore.value
}
