/*
 * A two-argument function that renders one page element with its click action and modifier,
 * choosing between three renderers by kind. Kind 0 uses the account menu item, kind 1 the view
 * holder renderer, and any other kind the page container renderer; the second argument is only
 * checked to be an Integer.
 */
package app.ui;

import com.renneno.ecommerce.data.api.models.PageElement;
import com.renneno.ecommerce.ui.common.viewholders.ViewHolderComposablesKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ElementContentLambda implements Function2 {
    public final int kind;
    public final PageElement element;

    public ElementContentLambda(PageElement pageElement, Function0 function, g6.o_2 modifier, int flags, int kind) {
        this.kind = kind;
        this.element = pageElement;
        this.onClick = function;

        this.modifier = modifier;
    }
    public final Function0 onClick;

    public final g6.o_2 modifier;


    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        int kind = this.kind;
        r5.n_2 composer = (r5.n_2) composerArg;
        ((Integer) changedArg).getClass();
        switch (kind) {
            case 0:
                AccountMenuKt.PageElementItem(this.element, this.onClick, this.modifier, composer, r5.i_2.A(1));
                return Unit.INSTANCE;
            case 1:
                ViewHolderComposablesKt.renderPageElement(this.element, this.onClick, this.modifier, composer, r5.i_2.A(1));
                return Unit.INSTANCE;
            default:
                PageContainerComposeKt.renderElement(this.element, this.onClick, this.modifier, composer, r5.i_2.A(1));
                return Unit.INSTANCE;
        }
    }
}
