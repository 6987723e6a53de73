package com.renneno.ecommerce.ui.modules.account.rma.returns.store;

import android.location.Location;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.flow.l_2;

import presentation.ReturnStoreUiState;
import presentation.ReturnStoreViewModel;

public final class ReturnStoreLocationCallback implements Function1 {
    public final ReturnStoreFragment fragment;

    public ReturnStoreLocationCallback(ReturnStoreFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object obj) {
        Location location = (Location) obj;
        ReturnStoreViewModel returnStoreViewModel = (ReturnStoreViewModel) fragment.viewModel.getValue();
        // A null location means none was found. The flag is cleared in the state and no lookup is
        // launched.
        if (location == null) {
            l_2 stateFlow = returnStoreViewModel.uiState;

            // retry until the state update is applied
            while (true) {
                Object actualState = stateFlow.getValue();
                ReturnStoreUiState actualState2 = (ReturnStoreUiState) actualState;

                // The mask 29 tells copy$default which arguments to keep from the old state, so
                // only the first field takes the false passed here.
                ReturnStoreUiState newState = ReturnStoreUiState.copy$default(actualState2, false, null, null, null, 29);
                if (stateFlow.l(actualState, newState)) {
                    break;
                }
            }
        } else {
            returnStoreViewModel.getClass();
            returnStoreViewModel.launchInViewModelScope("onLocationFound", true, new ReturnStoreViewModel$onLocationFound$2(returnStoreViewModel, location, null));
        }
        return Unit.INSTANCE;
    }
}
