package donationstart

import kotlinx.coroutines.flow.StateFlow

/** The giving-away start's kept value (declared nowhere; written from the Continue action's call): the start's code. */
class DonationStartRepository(private val code: StateFlow<String>) {
    fun getStoredValue(): String = code.value
}
