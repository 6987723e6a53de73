/*
 * Abstract base that pairs a PageContainer with a PageContainerItemKind, both set once in the
 * constructor and exposed as public final fields, with a getter that also returns the container.
 */
package app.ui.pagecontainer;

import com.renneno.ecommerce.data.api.models.PageContainer;
import com.renneno.ecommerce.ui.common.PageContainerItemKind;

public abstract class PageContainerItem {

    public final PageContainer pageContainer;
    public final PageContainerItemKind kind;

    public PageContainerItem(PageContainer pageContainer, PageContainerItemKind kind) {
        this.pageContainer = pageContainer;
        this.kind = kind;
    }

    public PageContainer getPageContainer() {
        return pageContainer;
    }

}
