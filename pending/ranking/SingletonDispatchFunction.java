/*
 * Wraps one fixed dispatch in a no-argument callback: the constructor binds an integer selector
 * and a one-argument callback, and each later call to invoke passes the value picked by the
 * selector to that callback, then returns Unit. No state changes after construction, so a caller
 * can build one instance, keep it, and call it any number of times. RankingContentLambda builds
 * one with selector 1 and remembers it as its button's click handler.
 */
package ranking;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import app.influencer.CartOverviewDefaultEvent;
import app.ui.personalization.PersonalizationBackClick;
import app.ui.personalization.PersonalizationResetClick;
import app.ui.personalization.PersonalizationSaveClick;
import app.ui.personalization.PersonalizationSkipClick;
import app.ui.ambassadors.RetryEvent;
import app.ui.rmareason.RmaReasonBackClick;
import app.ui.rmareason.RmaReasonConfirmClick;
import app.ui.screens2.ScreenBackClick;
import app.ui.screens2.ScreenCloseClick;
import app.ui.screens2.ScreenRefreshClick;
import app.ui.screens2.ScreenRetryClick;
import app.rma.viewmodel.NavigateToStores;
import app.rma.viewmodel.OpenCustomRepli;
import app.rma.viewmodel.OpenRequestForm;
import app.events.NavigateBack;
import app.events.OpenEventUrl;
import app.prilera.result.PrileRaResultBackClick;
import app.prilera.result.PrileRaResultPlayAgainClick;
import app.prilera.result.PrileRaResultShareClick;
import returns.shipping.ui.ShippingAddressClick;
import returns.shipping.ui.ShippingBackClick;
import returns.shipping.ui.ShippingConfirmClick;
import app.ui.common.CommonCancelClick;
import app.ui.common.CommonConfirmClick;
import skijumpingranking.PlayGameClicked;

// Passes a fixed event to onEvent; classId selects which one.
public final class SingletonDispatchFunction implements Function0 {
    /**
     * Values 0 to 28 select a listed event; any other value sends CommonCancelClick.
     */
    public final int classId;

    /**
     * This is the only callback the class calls; each call to invoke passes it exactly one value.
     */
    public final Function1 $onEvent;

    /**
     * The callback receives event objects for most cases but Boolean values for cases 18 and 19.
     */
    public SingletonDispatchFunction(int classId, Function1 function1) {
        // The selector is stored without a range check, so a value outside 0 to 28 is accepted
        // here and only shows its effect when invoke runs.
        this.classId = classId;
        // Both fields are final, so a remembered instance keeps sending to the callback it was
        // built with; a caller whose callback changes must build a new instance, as
        // RankingContentLambda does when composer.changed(onEvent) is true.
        this.$onEvent = function1;
    }

    /**
     * There are no arguments and no return value beyond Unit, so only the call on the callback
     * matters; invoking twice sends the same value twice.
     */
    @Override
    public final Object invoke() {
        // Each case sends one fixed object and returns Unit; nothing else is done.
        switch (this.classId) {
            // RankingBackClick has no import and resolves from this package.
            case 0:
                this.$onEvent.invoke(RankingBackClick.INSTANCE);
                return Unit.INSTANCE;
            // RankingContentLambda builds its instance with 1, so a tap on the ranking's jump
            // button sends PlayGameClicked.
            case 1:
                this.$onEvent.invoke(PlayGameClicked.INSTANCE);
                return Unit.INSTANCE;
            case 2:
                this.$onEvent.invoke(CartOverviewDefaultEvent.INSTANCE);
                return Unit.INSTANCE;
            // Cases 3 to 6 send the four personalization click events, in back, save, skip and
            // reset order.
            case 3:
                this.$onEvent.invoke(PersonalizationBackClick.INSTANCE);
                return Unit.INSTANCE;
            case 4:
                this.$onEvent.invoke(PersonalizationSaveClick.INSTANCE);
                return Unit.INSTANCE;
            case 5:
                this.$onEvent.invoke(PersonalizationSkipClick.INSTANCE);
                return Unit.INSTANCE;
            case 6:
                this.$onEvent.invoke(PersonalizationResetClick.INSTANCE);
                return Unit.INSTANCE;
            // Cases 7 to 9 send the shipping events imported from returns.shipping.ui.
            case 7:
                this.$onEvent.invoke(ShippingConfirmClick.INSTANCE);
                return Unit.INSTANCE;
            case 8:
                this.$onEvent.invoke(ShippingBackClick.INSTANCE);
                return Unit.INSTANCE;
            case 9:
                this.$onEvent.invoke(ShippingAddressClick.INSTANCE);
                return Unit.INSTANCE;
            // Cases 10 to 12 send the share, play-again and back events imported from
            // app.prilera.result.
            case 10:
                this.$onEvent.invoke(PrileRaResultShareClick.INSTANCE);
                return Unit.INSTANCE;
            case 11:
                this.$onEvent.invoke(PrileRaResultPlayAgainClick.INSTANCE);
                return Unit.INSTANCE;
            case 12:
                this.$onEvent.invoke(PrileRaResultBackClick.INSTANCE);
                return Unit.INSTANCE;
            case 13:
                this.$onEvent.invoke(NavigateBack.INSTANCE);
                return Unit.INSTANCE;
            case 14:
                this.$onEvent.invoke(OpenEventUrl.INSTANCE);
                return Unit.INSTANCE;
            case 15:
                this.$onEvent.invoke(RetryEvent.INSTANCE);
                return Unit.INSTANCE;
            case 16:
                this.$onEvent.invoke(RmaReasonBackClick.INSTANCE);
                return Unit.INSTANCE;
            case 17:
                this.$onEvent.invoke(RmaReasonConfirmClick.INSTANCE);
                return Unit.INSTANCE;
            case 18:
                // The callback is an untyped Function1, so nothing here checks that a receiver
                // given selector 18 or 19 expects a Boolean.
                Function1 function1 = this.$onEvent;
                Boolean bool = Boolean.TRUE;
                // Case 18 sends TRUE and case 19 sends FALSE instead of an event object.
                function1.invoke(bool);
                return Unit.INSTANCE;
            case 19:
                Function1 function12 = this.$onEvent;
                Boolean bool2 = Boolean.FALSE;
                function12.invoke(bool2);
                return Unit.INSTANCE;
            // Cases 20 to 22 send the three events imported from app.rma.viewmodel.
            case 20:
                this.$onEvent.invoke(OpenCustomRepli.INSTANCE);
                return Unit.INSTANCE;
            case 21:
                this.$onEvent.invoke(OpenRequestForm.INSTANCE);
                return Unit.INSTANCE;
            case 22:
                this.$onEvent.invoke(NavigateToStores.INSTANCE);
                return Unit.INSTANCE;
            // Cases 23 to 27 send the app.ui.screens2 events.
            case 23:
                this.$onEvent.invoke(ScreenBackClick.INSTANCE);
                return Unit.INSTANCE;
            case 24:
                this.$onEvent.invoke(ScreenRetryClick.INSTANCE);
                return Unit.INSTANCE;
            case 25:
                this.$onEvent.invoke(ScreenCloseClick.INSTANCE);
                return Unit.INSTANCE;
            case 26:
                // Cases 26 and 27 both send ScreenRefreshClick.
                this.$onEvent.invoke(ScreenRefreshClick.INSTANCE);
                return Unit.INSTANCE;
            case 27:
                this.$onEvent.invoke(ScreenRefreshClick.INSTANCE);
                return Unit.INSTANCE;
            // CommonConfirmClick is reached only through 28, while its cancel counterpart is
            // reached by every value that no case lists.
            case 28:
                this.$onEvent.invoke(CommonConfirmClick.INSTANCE);
                return Unit.INSTANCE;
            default:
                // Every classId above 28, and any negative one, ends here.
                this.$onEvent.invoke(CommonCancelClick.INSTANCE);
                return Unit.INSTANCE;
        }
    }
}
