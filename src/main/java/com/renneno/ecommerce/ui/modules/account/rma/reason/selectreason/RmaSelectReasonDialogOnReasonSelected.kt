/*
 * Backs the reason-selection dialog. On construction it loads reason options from the repository
 * dictionary into state. When the user clicks one, it records the selected id, waits briefly,
 * writes the reason onto the RMA item matching args.sku, and emits one of three events. Which
 * event is emitted depends on whether any item still lacks a reason and whether the RMA is by
 * store.
 */
package com.renneno.ecommerce.ui.modules.account.rma.reason.selectreason

import com.renneno.ecommerce.data.repositories.RmaRepository
import com.renneno.ecommerce.ui.base.viewmodel.ErrorResolver
import com.renneno.ecommerce.ui.modules.account.rma.RmaItemReason
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update
import rmareason.NavigateToNextEvent
import rmareason.NavigateToSummaryEvent
import rmareason.RmaReasonOption
import rmareason.RmaSelectReasonDialogFragmentArgs
import rmareason.RmaSelectReasonEvent
import rmareason.RmaSelectReasonState
import rmareason.ShowRmaDataEvent
import kotlin.time.Duration.Companion.milliseconds

@HiltViewModel(assistedFactory = RmaSelectReasonViewModel.Factory::class)
internal class RmaSelectReasonViewModel @AssistedInject constructor(
    @Assisted private val args: RmaSelectReasonDialogFragmentArgs,
    private val rmaRepository: RmaRepository,
    errorResolver: ErrorResolver,
) : BaseViewModel<RmaSelectReasonState, RmaSelectReasonEvent>(
    initialState = RmaSelectReasonState(),
    errorResolver = errorResolver,
) {

    /**
     * Loading starts in the constructor, so the dictionary is fetched once per view-model
     * instance.
     */
    init {
        loadData()
    }

    fun onReasonClicked(reason: RmaReasonOption) {
        // The selection is stored synchronously, before the launched block and its delay run.
        state.update { it.copy(selectedReasonId = reason.id) }
        launchSafely("onReasonClicked", true) {
            delay(500.milliseconds)

            // args.rmaData never changes, so each click rebuilds from the same data passed in.
            val rmaData = args.rmaData
            val newRmaData = rmaData.copy(
                items = rmaData.items?.map { item ->
                    if (item.sku == args.sku) {
                        item.copy(reason = RmaItemReason(id = reason.id, name = reason.name))
                    } else {
                        item
                    }
                },
            )
            // Example: items A and B, where A matches the sku and B has no reason yet, gives
            // ShowRmaDataEvent. If every item has a reason, isRmaByStore chooses between the next
            // step and the summary. A null items list makes this check false.
            if (newRmaData.items?.any { it.reason == null } == true) {
                sendEvent(ShowRmaDataEvent(newRmaData))
            } else if (!newRmaData.isRmaByStore) {
                sendEvent(NavigateToNextEvent(newRmaData))
            } else {
                sendEvent(NavigateToSummaryEvent(newRmaData))
            }
        }
    }

    private fun loadData() {
        asyncSafely {
            state.update { it.copy(isLoading = true) }
            // runCatching absorbs the failure and passes it to handleError, so the isLoading reset
            // below still runs.
            runCatching {
                val reasons = rmaRepository.getDictionary().reasons.map { RmaReasonOption(id = it.id, name = it.name) }
                // On failure this update is skipped and the previous reasons list stays in state.
                state.update { it.copy(reasons = reasons) }
            }.onFailure { handleError(it) }
            state.update { it.copy(isLoading = false) }
        }
    }

    /**
     * Hilt injects the repository and error resolver, while the navigation args are passed in at
     * creation.
     */
    @AssistedFactory
    interface Factory {
        fun create(args: RmaSelectReasonDialogFragmentArgs): RmaSelectReasonViewModel
    }
}
