/*
 * Shows an EventHeader in one of two modes picked by kind. Kind 0 wraps a kind-1 copy holding the
 * same header in a composable lambda and renders it through AppScaffold.render. Any other kind
 * builds the header text from the container with headerText and draws it with eventHeader.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import lambdas.ComposableLambdaFactory;
import app.ui.pagecontainer.EventHeader;
import runtime.Composer;
import theme.AppScaffold;

public final class WrappedContentLambda implements Function2 {
    public final int kind;
    public final EventHeader state;

    public WrappedContentLambda(EventHeader eventHeader, int kind) {
        this.kind = kind;
        this.state = eventHeader;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int kind = this.kind;
        EventHeader eventHeader = this.state;
        Composer composer = (Composer) composerArg;
        int intValue = ((Integer) changedArg).intValue();
        switch (kind) {
            case 0:
                // When shouldExecute returns false, the group is skipped via skipToGroupEnd. Its
                // second argument is false only when the low two bits of the changed value equal
                // 2.
                if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    AppScaffold.render(ComposableLambdaFactory.create(-2029391918, new WrappedContentLambda(eventHeader, 1), composer), composer, 6);
                    break;
                } else {
                    composer.skipToGroupEnd();
                    break;
                }
            default:
                if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    String text = ComponentUtils.headerText(eventHeader.container);
                    ComponentUtils.eventHeader(text, composer, 0);
                    break;
                } else {
                    composer.skipToGroupEnd();
                    break;
                }
        }
        return Unit.INSTANCE;
    }
}
