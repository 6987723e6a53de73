/*
 * Zero-argument callback that moves the feedback flow to the Form stage by calling the held
 * onStageChange with FeedbackStage.Form, ignoring its result.
 */
package com.renneno.ecommerce.ui.modules.account.help.faq;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class FeedbackStageInputAction implements Function0 {

    public final Function1 onStageChange;

    public FeedbackStageInputAction(Function1 onStageChange) {
        this.onStageChange = onStageChange;
    }

    @Override
    public final Object invoke() {
        this.onStageChange.invoke(FeedbackStage.Form);
        return Unit.INSTANCE;
    }
}
