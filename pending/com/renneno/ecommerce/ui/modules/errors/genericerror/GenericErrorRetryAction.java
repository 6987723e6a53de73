package com.renneno.ecommerce.ui.modules.errors.genericerror;

import androidx.lifecycle.SavedStateHandle;

import coroutines.CoroutineBuilders;

import errorhandling.ErrorRetryCooldownManager;
import errorhandling.GenericErrorViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.flow.MutableStateFlow;

import app.ui.lambda.NavBackStackEntry2;
import app.ui.lambda.NavController;

import app.util.CouponDuplicateFragmentAccess;

/**
 * Retry handler on the generic error screen: starts the retry cooldown, tells the previous screen
 * to reload, then leaves this one.
 */
public final class GenericErrorRetryAction implements Function0 {
    public final GenericErrorFragment fragment;

    public GenericErrorRetryAction(GenericErrorFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        GenericErrorFragment fragment = this.fragment;
        ErrorRetryCooldownManager cooldownManager = ((GenericErrorViewModel) fragment.viewModelLazy.getValue()).cooldownManager;
        MutableStateFlow isCoolingDown = cooldownManager.isCoolingDown;
        // The cooldown starts only when it is not already running, so repeated taps never launch a
        // second timer.
        if (!(Boolean) isCoolingDown.getValue()) {
            Object current;
            // The compare-and-set loop retries until the flag is set to true, even if another
            // writer changes it in between.
            do {
                current = isCoolingDown.getValue();
            } while (!isCoolingDown.compareAndSet(current, Boolean.TRUE));
            CoroutineBuilders.launch(cooldownManager.scope, null, null, new ErrorRetryCooldownManager$startCooldown$2(cooldownManager, null), 3);
        }
        NavController navController = CouponDuplicateFragmentAccess.findNavController(fragment);
        NavBackStackEntry2 previousEntry = navController.getPreviousBackStackEntry();
        // With no previous entry there is nothing to notify, but the back stack is still popped.
        if (previousEntry != null) {
            SavedStateHandle savedStateHandle = previousEntry.getSavedStateHandle();
            if (savedStateHandle != null) {
                // ask the previous screen to reload
                savedStateHandle.set("refresh_event", Boolean.TRUE);
            }
        }
        // Popping last makes the refresh flag present when the previous screen resumes.
        navController.popBackStack();
        return Unit.INSTANCE;
    }
}
