/*
 * Location callback for the store-return screen. With a location it forwards the result to the
 * view model's onLocationFound. With null it updates the UI state in a compare-and-set loop that
 * sets the first field to false and keeps the rest. Either way it returns Unit.
 */
package com.renneno.ecommerce.ui.modules.account.rma.returns.store;

import android.location.Location;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.flow.MutableStateFlow;

import presentation.ReturnStoreUiState;
import presentation.ReturnStoreViewModel;

public final class ReturnStoreLocationCallback implements Function1<Location, Unit> {
    public final ReturnStoreFragment fragment;

    public ReturnStoreLocationCallback(ReturnStoreFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Unit invoke(Location location) {
        ReturnStoreViewModel returnStoreViewModel = fragment.getViewModel();
        // A null location means none was obtained, so no lookup is made and only the state is
        // changed.
        if (location == null) {
            MutableStateFlow<ReturnStoreUiState> stateFlow = returnStoreViewModel.getState();

            // retry until the state update is applied
            while (true) {
                Object actualState = stateFlow.getValue();
                ReturnStoreUiState actualState2 = (ReturnStoreUiState) actualState;

                // Only the first field (isLoading) takes the false passed here; the others are kept.
                ReturnStoreUiState newState = actualState2.copy(false, actualState2.isLocationUnavailable(), actualState2.getStoresNearby(),
                        actualState2.getSelectedNearbyStoreWmsId(), actualState2.getSelectedStoreBySearch(), actualState2.isShowStoreErrorVisible());
                // If another writer changed the state after getValue, compareAndSet fails and the
                // copy is rebuilt from the fresh value. This keeps that writer's fields intact.
                if (stateFlow.compareAndSet(actualState2, newState)) {
                    break;
                }
            }
        } else {
            returnStoreViewModel.getClass();
            // Only the non-null branch calls into the view model, so onLocationFound never
            // receives null from this callback.
            returnStoreViewModel.onLocationFound(location);
        }
        return Unit.INSTANCE;
    }
}
