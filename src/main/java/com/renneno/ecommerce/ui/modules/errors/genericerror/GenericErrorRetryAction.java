/*
 * Retry action for the generic error screen. It starts a cooldown on the view model's cooldown
 * manager when none is running, marks the previous back stack entry for refresh, and pops the
 * error screen. The cooldown flag is a MutableStateFlow held by the manager, and the cooldown
 * coroutine runs in the manager's application scope.
 */
package com.renneno.ecommerce.ui.modules.errors.genericerror;

import androidx.lifecycle.SavedStateHandle;

import kotlinx.coroutines.BuildersKt;

import app.error.generic.ErrorRetryCooldownManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.flow.MutableStateFlow;

import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

public final class GenericErrorRetryAction implements Function0 {
    public final GenericErrorFragment fragment;

    public GenericErrorRetryAction(GenericErrorFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        GenericErrorFragment fragment = this.fragment;
        ErrorRetryCooldownManager cooldownManager = fragment.getViewModel().getErrorRetryCooldownManager();
        MutableStateFlow isCoolingDown = cooldownManager.getMutableCooldown();
        // If a cooldown is already running, only the cooldown start is skipped; the refresh flag
        // and the pop below still happen.
        if (!(Boolean) isCoolingDown.getValue()) {
            Object current;
            // compareAndSet is retried until the flag becomes true, whatever value it held in the
            // meantime.
            do {
                current = isCoolingDown.getValue();
            } while (!isCoolingDown.compareAndSet(current, Boolean.TRUE));
            // The coroutine is launched without waiting, so navigation continues immediately while
            // runCooldown runs.
            BuildersKt.launch(cooldownManager.getApplicationScope(), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> ErrorRetryCooldownManagerStartCooldown2Kt.runCooldown(cooldownManager, continuation));
        }
        NavController navController = NavHostFragment.findNavController(fragment);
        NavBackStackEntry previousEntry = navController.getPreviousBackStackEntry();
        // When there is no previous entry, for example when the error screen is the first
        // destination, no refresh flag is set but the pop still happens.
        if (previousEntry != null) {
            SavedStateHandle savedStateHandle = previousEntry.getSavedStateHandle();
            if (savedStateHandle != null) {
                // ask the previous screen to reload
                savedStateHandle.set("refresh_event", Boolean.TRUE);
            }
        }
        // The flag is set before popping, so the previous screen's handle already holds
        // refresh_event when that screen is shown again.
        navController.popBackStack();
        return Unit.INSTANCE;
    }
}
