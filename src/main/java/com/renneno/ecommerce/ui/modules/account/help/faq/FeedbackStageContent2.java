/*
 * Function2 that renders the feedback content for one stage by passing the stored stage, the
 * stage-change, dismiss and submit callbacks, and the composer it receives to
 * FaqComposablesKt.FeedbackContent.
 */
package com.renneno.ecommerce.ui.modules.account.help.faq;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class FeedbackStageContent2 implements Function2 {

    public final FeedbackStage stage;

    public final Function1 onStageChange;

    public final Function0 onDismiss;

    public final Function1 onSubmit;

    /**
     * The changed argument is accepted but not stored; invoke() computes its own flags.
     */
    public FeedbackStageContent2(FeedbackStage stage, Function1 onStageChange, Function0 onDismiss, Function1 onSubmit, int changed) {
        this.stage = stage;
        this.onStageChange = onStageChange;
        this.onDismiss = onDismiss;
        this.onSubmit = onSubmit;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The int argument is used only by the getClass call above, which throws if it is null;
        // the flags passed on always come from updateChangedFlags(49).
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(49);
        FaqComposablesKt.FeedbackContent(this.stage, this.onStageChange, this.onDismiss, this.onSubmit, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
