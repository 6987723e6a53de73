/*
 * Click action for a graphic tile that forwards the tile's container to onButtonClick. The branch
 * meanings are the reverse of PageContainerAction. Here branch 0 sends the copyDefault copy
 * carrying photoQueryLink, and every other branch sends the container as it is.
 */
package app.ui;

import app.ui.pagecontainer.GraphicTileItem;
import com.renneno.ecommerce.data.api.models.PageContainer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class PageContainerCallback implements Function0 {
    public final int branch;
    public final GraphicTileItem holder;

    public PageContainerCallback(GraphicTileItem holder, int branch) {
        this.branch = branch;
        this.holder = holder;
    }

    @Override
    public final Object invoke() {
        switch (branch) {
            case 0: {
                GraphicTileItem holder = this.holder;
                Function1 onButtonClick = holder.onButtonClick;
                PageContainer container = holder.container;
                onButtonClick.invoke(PageContainer.copyDefault(container, null, container.photoQueryLink, null, null, -2049, 67108863));
                return Unit.INSTANCE;
            }
            default: {
                GraphicTileItem holder = this.holder;
                // Covers branch 1 and any other non-zero value.
                holder.onButtonClick.invoke(holder.container);
                return Unit.INSTANCE;
            }
        }
    }
}
