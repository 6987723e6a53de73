package ai.priledex.obfs.messages

import kotlinx.coroutines.CoroutineScope

// Runs the block and returns its result; the receiver is not used.
suspend fun <T> CoroutineScope.runDelegating(block: suspend () -> T): T = block()
