/*
 * A no-argument callback that wraps the stored shipping method model in a ShippingMethodClicked
 * event, passes it to the block, and returns Unit. Both kind branches do the same work, so kind
 * does not change the outcome.
 */
package returns.shipping.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class FragmentInjectAction implements Function0 {
    public final int kind;
    public final Function1 block;
    public final ReturnShippingMethodUiModel factory;

    public FragmentInjectAction(Function1 block, ReturnShippingMethodUiModel param, int kind) {
	this.kind = kind;
	this.block = block;
	this.factory = param;
    }

    @Override
    public final Object invoke() {
	switch (this.kind) {
	    case 0:
		{
		    ShippingMethodClicked arg = new ShippingMethodClicked(factory);
		    block.invoke(arg);
		    return Unit.INSTANCE;
		}
	    default:
		{
		    ShippingMethodClicked arg = new ShippingMethodClicked(factory);
		    block.invoke(arg);
		    return Unit.INSTANCE;
		}
	}
    }
}
