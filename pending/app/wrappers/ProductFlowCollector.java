/*
 * Adapts an upstream Flow: collecting it collects upstream through a wrapper collector that holds
 * the downstream collector and the three stored objects. classId 0 uses ProductPagingMapper with a
 * view model, a category and a string. Any other value uses WebSocketCollector with a handle, a
 * request and an e_2 value, plus the constant 2.
 */
package app.wrappers;

import app.collectors.WebSocketCollector;
import app.coroutines.CoroutineHandle;
import app.graphql.GraphqlRequest;
import com.renneno.ecommerce.ui.modules.product.listing.ProductListingViewModel;
import com.renneno.ecommerce.ui.modules.product.listing.ProductPagingMapper;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class ProductFlowCollector implements Flow {
    /**
     * Also fixes the expected upstream type: 0 casts to d_2 and every other value to t_2, so a
     * mismatched flow throws ClassCastException on collect.
     */
    public final int classId;
    public final Flow upstream;
    public final Object primary;
    public final Object secondary;
    public final Object tertiary;

    public ProductFlowCollector(Flow upstream, Object primary, Object secondary, Object tertiary, int classId) {
        this.classId = classId;
        this.upstream = upstream;
        this.primary = primary;
        this.secondary = secondary;
        this.tertiary = tertiary;
    }

    @Override
    public final Object collect(FlowCollector flowCollector, Continuation continuation) {
        switch (this.classId) {
            case 0: {
                Object result = ((kotlinx.coroutines.flow.internal.d_2) this.upstream).collect(new ProductPagingMapper(flowCollector, (ProductListingViewModel) this.primary, (CategoryUiModel) this.secondary, (String) this.tertiary), continuation);
                // A suspended upstream returns COROUTINE_SUSPENDED so the caller resumes later;
                // any completed result is reported as Unit.
                return result != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result;
            }
            default: {
                Object result = ((la0.t_2) this.upstream).collect(new WebSocketCollector(flowCollector, (CoroutineHandle) this.primary, (GraphqlRequest) this.secondary, (com.apollographql.apollo.network.ws.e_2) this.tertiary, 2), continuation);
                return result != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result;
            }
        }
    }
}
