/*
 * Zero-argument click action that hands a last-chance item's container to its onItemClick. Branch
 * 0 passes the container unchanged. Any other branch passes a copy built by
 * PageContainer.copyDefault with the container's photoQueryLink.
 */
package app.ui;

import app.ui.pagecontainer.LastChanceItem;
import com.renneno.ecommerce.data.api.models.PageContainer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class PageContainerAction implements Function0 {
    public final int branch;
    public final LastChanceItem holder;

    public PageContainerAction(LastChanceItem holder, int branch) {
        this.branch = branch;
        this.holder = holder;
    }

    @Override
    public final Object invoke() {
        switch (branch) {
            case 0: {
                LastChanceItem holder = this.holder;
                // onItemClick and container are both read from the holder at call time, not when
                // the action is built.
                holder.onItemClick.invoke(holder.container);
                return Unit.INSTANCE;
            }
            default: {
                LastChanceItem holder = this.holder;
                Function1 onItemClick = holder.onItemClick;
                PageContainer container = holder.container;
                onItemClick.invoke(PageContainer.copyDefault(container, null, container.photoQueryLink, null, null, -2049, 67108863));
                return Unit.INSTANCE;
            }
        }
    }
}
