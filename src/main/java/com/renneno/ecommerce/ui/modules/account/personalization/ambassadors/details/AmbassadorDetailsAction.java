/*
 * Click action that starts a coroutine on the given scope acting on the sheet state. It attaches
 * AmbassadorDetailsSheetClosed, carrying the same sheet state and view model, to run when that
 * coroutine finishes. The view model is reached only through that completion handler, so its work
 * happens after the sheet block ends.
 */
package com.renneno.ecommerce.ui.modules.account.personalization.ambassadors.details;

import androidx.compose.material3.SheetState;

import coroutines.CoroutineBuilders;
import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class AmbassadorDetailsAction implements Function0 {
    public final CoroutineScope scope;
    public final SheetState state;
    public final AmbassadorDetailsViewModel viewModel;

    public AmbassadorDetailsAction(CoroutineScope scope, SheetState state, AmbassadorDetailsViewModel viewModel) {
        this.scope = scope;
        this.state = state;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        SheetState state = this.state;
        // The handler is registered on the job returned by launch, not called directly. The view
        // model step therefore always follows the sheet block rather than racing it.
        CoroutineBuilders.launch(scope, null, null, new AmbassadorDetailsScreenKt$AmbassadorDetailsScreen$3$1$1$1(state, null), 3)
                .invokeOnCompletion(new AmbassadorDetailsSheetClosed(state, viewModel));
        return Unit.INSTANCE;
    }
}
