package ai.priledex.obfs.messages

import kotlinx.coroutines.CoroutineScope as z_2

// Runs the block and returns its result; the receiver is not used.
suspend fun <T> z_2.runDelegating(block: suspend () -> T): T = block()
