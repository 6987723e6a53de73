/*
 * Defers a click on a page element to a Function1. Branches 0 and 1 pass the element's id, and any
 * other branch passes the whole element. The id is read when the action is invoked.
 */
package app.ui;

import com.renneno.ecommerce.data.api.models.PageElement;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ElementValueAction implements Function0 {
    public final int branch;
    public final Function1 action;
    public final PageElement element;

    public ElementValueAction(Function1 action, PageElement element, int branch) {
        this.branch = branch;
        this.action = action;
        this.element = element;
    }

    @Override
    public final Object invoke() {
        switch (branch) {
            case 0: {
                Integer id = element.id;
                action.invoke(id);
                return Unit.INSTANCE;
            }
            case 1: {
                Integer id = element.id;
                action.invoke(id);
                return Unit.INSTANCE;
            }
            default: {
                action.invoke(element);
                return Unit.INSTANCE;
            }
        }
    }
}
