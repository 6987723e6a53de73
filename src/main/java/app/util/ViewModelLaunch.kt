package app.util

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/** Launches [block] in [viewModel]'s scope; a failure (not a cancellation) goes to [onError]. */
fun launch(viewModel: ViewModel, onError: suspend (Throwable) -> Unit, block: suspend () -> Unit): Job =
    viewModel.viewModelScope.launch {
        try {
            block()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            onError(e)
        }
    }
