package dispatchers

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/** The dispatchers the chat runs its work on; tests may hand in others. */
open class DispatchersProvider {
    /** For network and disk work. */
    open val io: CoroutineDispatcher get() = Dispatchers.IO
    /** For the SDK's own background work. */
    open val dispatcher: CoroutineDispatcher get() = Dispatchers.IO
    /** For the UI. */
    open val main: CoroutineDispatcher get() = Dispatchers.Main
}
