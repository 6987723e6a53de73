/*
 * Adapts a zero-argument function to one of many fixed click or navigation events. Each instance
 * stores an index and a one-argument callback. Calling invoke passes the singleton event for that
 * index to the callback. This lets one class serve many screens, with the index chosen where the
 * instance is built. The callback's return value is discarded and invoke always yields Unit.
 */
package app.help.navigation;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import app.account.brilemex.BrileMexTargetB;
import app.account.brilemex.BrileMexTargetD;
import app.compose3.ComposeTargetE;
import app.compose3.ComposeTargetF;
import app.compose3.ComposeTargetJ;
import app.navigation5.NavigationTargetC;
import app.navigation5.NavigationTargetD;
import app.navigation5.NavigationTargetE;
import app.returns2.ReturnsTargetE;
import app.returns2.ReturnsTargetF;
import app.ui.screens3.ScreensTargetB;
import app.ui.storenearby.StoreNearbyTargetF;
import app.ui.storenearby.StoreNearbyTargetG;
import app.ui.storenearby.StoreNearbyTargetH;
import details.DetailsActionClicked;
import details.DetailsBackClicked;
import forms.FormBackClicked;
import forms.FormSubmitClicked;
import presentation.PresentationTargetB;
import presentation.PresentationTargetC;
import presentation.PresentationTargetE;
import selection.SelectionBackClicked;
import selection.SelectionConfirmClicked;

public final class NavActionInvoker implements Function0 {
    /**
     * Fixed at construction. Values 0 to 28 pick a specific event; any other value, such as -1 or
     * 29, falls to the default branch.
     */
    public final int eventIndex;
    /**
     * Receives exactly one event object per invoke call.
     */
    public final Function1 callback;

    public NavActionInvoker(int eventIndex, Function1 callback) {
        this.eventIndex = eventIndex;
        this.callback = callback;
    }

    // Sends the event chosen by eventIndex to the callback.
    @Override
    public final Object invoke() {
        // Every branch calls the callback once and then returns, so no case falls through into the
        // next.
        switch (eventIndex) {
            case 0:
                // BackClicked, ContactClicked, ChatClicked and CallClicked are not imported, so
                // they resolve to types in this same package.
                this.callback.invoke(BackClicked.INSTANCE);
                return Unit.INSTANCE;
            case 1:
                this.callback.invoke(ContactClicked.INSTANCE);
                return Unit.INSTANCE;
            case 2:
                this.callback.invoke(ChatClicked.INSTANCE);
                return Unit.INSTANCE;
            case 3:
                this.callback.invoke(CallClicked.INSTANCE);
                return Unit.INSTANCE;
            case 4:
                this.callback.invoke(FormSubmitClicked.INSTANCE);
                return Unit.INSTANCE;
            case 5:
                // Indices 5 and 6 both send FormBackClicked.
                this.callback.invoke(FormBackClicked.INSTANCE);
                return Unit.INSTANCE;
            case 6:
                this.callback.invoke(FormBackClicked.INSTANCE);
                return Unit.INSTANCE;
            case 7:
                this.callback.invoke(SelectionBackClicked.INSTANCE);
                return Unit.INSTANCE;
            case 8:
                this.callback.invoke(SelectionConfirmClicked.INSTANCE);
                return Unit.INSTANCE;
            case 9:
                this.callback.invoke(PresentationTargetB.INSTANCE);
                return Unit.INSTANCE;
            case 10:
                this.callback.invoke(PresentationTargetC.INSTANCE);
                return Unit.INSTANCE;
            case 11:
                this.callback.invoke(PresentationTargetE.INSTANCE);
                return Unit.INSTANCE;
            case 12:
                this.callback.invoke(ScreensTargetB.INSTANCE);
                return Unit.INSTANCE;
            case 13:
                this.callback.invoke(StoreNearbyTargetF.INSTANCE);
                return Unit.INSTANCE;
            case 14:
                this.callback.invoke(StoreNearbyTargetG.INSTANCE);
                return Unit.INSTANCE;
            case 15:
                this.callback.invoke(StoreNearbyTargetH.INSTANCE);
                return Unit.INSTANCE;
            case 16:
                this.callback.invoke(NavigationTargetD.INSTANCE);
                return Unit.INSTANCE;
            case 17:
                this.callback.invoke(NavigationTargetE.INSTANCE);
                return Unit.INSTANCE;
            case 18:
                this.callback.invoke(NavigationTargetC.INSTANCE);
                return Unit.INSTANCE;
            case 19:
                this.callback.invoke(ComposeTargetF.INSTANCE);
                return Unit.INSTANCE;
            case 20:
                this.callback.invoke(ComposeTargetJ.INSTANCE);
                return Unit.INSTANCE;
            case 21:
                this.callback.invoke(ComposeTargetE.INSTANCE);
                return Unit.INSTANCE;
            case 22:
                // Indices 21 and 22 both send ComposeTargetE.
                this.callback.invoke(ComposeTargetE.INSTANCE);
                return Unit.INSTANCE;
            case 23:
                this.callback.invoke(DetailsBackClicked.INSTANCE);
                return Unit.INSTANCE;
            case 24:
                this.callback.invoke(DetailsActionClicked.INSTANCE);
                return Unit.INSTANCE;
            case 25:
                this.callback.invoke(BrileMexTargetD.INSTANCE);
                return Unit.INSTANCE;
            case 26:
                this.callback.invoke(BrileMexTargetB.INSTANCE);
                return Unit.INSTANCE;
            // Indices 25 and 27 both send BrileMexTargetD.
            case 27:
                this.callback.invoke(BrileMexTargetD.INSTANCE);
                return Unit.INSTANCE;
            case 28:
                this.callback.invoke(ReturnsTargetF.INSTANCE);
                return Unit.INSTANCE;
            // Catches every index outside 0 to 28 and sends ReturnsTargetE. For example,
            // eventIndex 29 or -5 ends up here.
            default:
                this.callback.invoke(ReturnsTargetE.INSTANCE);
                return Unit.INSTANCE;
        }
    }
}
