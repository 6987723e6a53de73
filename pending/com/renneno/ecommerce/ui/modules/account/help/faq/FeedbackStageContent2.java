package com.renneno.ecommerce.ui.modules.account.help.faq;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import r5.i_2;
import r5.n_2;

public final class FeedbackStageContent2 implements Function2 {

    public final FeedbackStage stage;

    public final Function1 onStageChange;

    public final Function0 onDismiss;

    public final Function1 onSubmit;

    /**
     * The changed argument is accepted but not stored; m() computes its own flags.
     */
    public FeedbackStageContent2(FeedbackStage stage, Function1 onStageChange, Function0 onDismiss, Function1 onSubmit, int changed) {
        this.stage = stage;
        this.onStageChange = onStageChange;
        this.onDismiss = onDismiss;
        this.onSubmit = onSubmit;
    }

    @Override
    public final Object m(Object obj, Object obj2) {
        n_2 composer = (n_2) obj;
        ((Integer) obj2).getClass();
        // Fixed flags are passed, so content is recomposed with the same flags on every restart.
        int changedFlags = i_2.A(49);
        FaqComposablesKt.FeedbackContent(this.stage, this.onStageChange, this.onDismiss, this.onSubmit, composer, changedFlags);
        return Unit.a;
    }
}
