/*
 * Click handler that undoes the last store removal. It takes the view model's selected store,
 * clears the selection and updates the UI state with a compare-and-set loop. Only after that
 * update succeeds does it launch undoLastRemove for the remembered store through the view model's
 * launcher. A click with no selected store does nothing.
 */
package com.renneno.ecommerce.ui.modules.account.personalization.brilemex;

import android.view.View;

import com.renneno.ecommerce.data.api.models.RenneNoStore;

import app.account.brilemex.BrileMexUiState;
import brilemex.BrileMexViewModel;

import kotlinx.coroutines.flow.MutableStateFlow;

public final class BrileMexClickListener implements View.OnClickListener {
    public final BrileMexFragment fragment;

    public BrileMexClickListener(BrileMexFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View it) {
        BrileMexFragment brileMexFragment = fragment;
        BrileMexViewModel viewModel = brileMexFragment.getViewModel();
        RenneNoStore storeToRemove = viewModel.selectedStore;
        // Without a selected store there is nothing to restore, so neither the state nor the
        // launcher is touched.
        if (storeToRemove == null) {
            return;
        }
        // The selection is cleared before the launch, so a second click finds null and returns
        // early rather than restoring the same store twice.
        viewModel.selectedStore = null;
        MutableStateFlow<BrileMexUiState> stateFlow = viewModel.uiState;

        // retry until the state update is applied
        while (true) {
            Object actualState = stateFlow.getValue();
            BrileMexUiState actualState2 = (BrileMexUiState) actualState;

            // The first field is set to true and the favourite store list is carried over
            // unchanged from the state just read.
            BrileMexUiState newState = actualState2.copy(true, actualState2.getFavStores());
            // compareAndSet fails if another writer replaced the state after getValue. The loop
            // then rereads and rebuilds from the newer state, so no concurrent update is lost.
            if (stateFlow.compareAndSet(actualState2, newState)) {
                // The block captures the local storeToRemove, not the view model field, which is
                // already null by now.
                kotlin.jvm.functions.Function1<kotlin.coroutines.Continuation<? super kotlin.Unit>, Object> block = frame -> BrileMexUndoLastRemoveKt.undoLastRemove(viewModel, storeToRemove, frame);
                viewModel.launchInViewModelScope("addToFavorite", true, block);
                return;
            }
        }
    }
}
