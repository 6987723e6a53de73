/*
 * Draws a ClickableCodeItem in one of two modes chosen by kind. Kind 0 wraps a kind-1 copy
 * carrying the same seven values in a composable lambda and passes it to AppScaffold.render. Any
 * other kind calls clickableCode with the four page values, a two-entry colour list built from
 * firstPrice and secondPrice, the container's title and content, the claimed flag and a remembered
 * click handler.
 */
package app.ui;

import java.util.List;

import actions.ActionHandlerLambda;
import graphics.ColorValue;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import lambdas.ComposableLambdaFactory;
import app.ui.pagecontainer.ClickableCodeItem;
import runtime.Composer;
import runtime.ComposerEmpty;
import theme.AppScaffold;

public final class ProductListLambda implements Function2 {
    public final int kind;
    /**
     * Used only as the first ColorValue of the colour list; secondPrice supplies the second.
     */
    public final long firstPrice;
    public final long secondPrice;
    public final ClickableCodeItem container;
    public final long pageStart;
    public final long pageEnd;
    public final long pageTop;
    public final long pageBottom;

    /**
     * kind is the last parameter although it is the first field; the kind-0 branch passes its
     * values in this order when it builds the kind-1 copy.
     */
    public ProductListLambda(long firstPrice, long secondPrice, ClickableCodeItem clickableCodeItem, long pageStart, long pageEnd, long pageTop, long pageBottom, int kind) {
        this.kind = kind;
        this.firstPrice = firstPrice;
        this.secondPrice = secondPrice;
        this.container = clickableCodeItem;
        this.pageStart = pageStart;
        this.pageEnd = pageEnd;
        this.pageTop = pageTop;
        this.pageBottom = pageBottom;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int kind = this.kind;
        ClickableCodeItem clickableCodeItem = this.container;
        long secondPrice = this.secondPrice;
        long firstPrice = this.firstPrice;
        long pageStart = this.pageStart;
        long pageEnd = this.pageEnd;
        long pageTop = this.pageTop;
        long pageBottom = this.pageBottom;
        Composer composer = (Composer) composerArg;
        int intValue = ((Integer) changedArg).intValue();
        switch (kind) {
            case 0:
                if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    AppScaffold.render(ComposableLambdaFactory.create(804917723, new ProductListLambda(firstPrice, secondPrice, clickableCodeItem, pageStart, pageEnd, pageTop, pageBottom, 1), composer), composer, 6);
                    break;
                } else {
                    composer.skipToGroupEnd();
                    break;
                }
            default:
                if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    List colors = CollectionsKt.listOf(new ColorValue(firstPrice), new ColorValue(secondPrice));
                    String title = clickableCodeItem.container.title;
                    // A null title or content becomes the empty string, so clickableCode always
                    // receives non-null text.
                    if (title == null) {
                        title = "";
                    }
                    String content = clickableCodeItem.container.content;
                    if (content == null) {
                        content = "";
                    }
                    boolean claimed = clickableCodeItem.isClaimed;
                    // The handler is rebuilt only when the item instance differs from the last
                    // composition or nothing has been remembered yet, in which case
                    // rememberedValue returns ComposerEmpty.INSTANCE. Otherwise the same handler
                    // object is reused across recompositions.
                    boolean changed = composer.changedInstance(clickableCodeItem);
                    Object onClick = composer.rememberedValue();
                    if (changed || onClick == ComposerEmpty.INSTANCE) {
                        onClick = new ActionHandlerLambda(3, clickableCodeItem);
                        composer.updateRememberedValue(onClick);
                    }
                    ComponentUtils.clickableCode(pageStart, pageEnd, pageTop, pageBottom, colors, title, content, claimed, (Function0) onClick, composer, 0);
                    break;
                } else {
                    composer.skipToGroupEnd();
                    break;
                }
        }
        return Unit.INSTANCE;
    }
}
