/*
 * Adapts an upstream Flow by wrapping the downstream collector in a per-index collector and
 * collecting upstream into that wrapper. Indices 1 and 10 use dedicated collector classes. All
 * others use MappingCollector with a mode number from a fixed table, and negative indices or
 * indices above 15 share the last mode. A collection that completes returns Unit, while a
 * suspended one passes the suspension marker back to the caller.
 */
package app.flow;

import api.ApolloClient;
import app.coroutine.Continuation;
import com.renneno.ecommerce.domain.product.YouMayAlsoLikeProductsFlowCollector;
import com.renneno.ecommerce.ui.modules.account.EventDaysCollector;
import flow.Flow;
import flow.FlowCollector;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

/** Collects the upstream flow through a collector chosen by index. */
public final class FlowMapper implements Flow {
    /**
     * Source flow that each collect call collects into the wrapping collector.
     */
    public final Flow upstream;
    /**
     * Indices 0 to 15 have their own cases, and any other value falls to the default branch using
     * mode 25.
     */
    public final int index;

    /**
     * @param upstream flow to collect
     * @param index selects the collector that wraps the downstream collector
     */
    public FlowMapper(Flow upstream, int index) {
        this.index = index;
        this.upstream = upstream;
    }

    @Override
    public Object collect(FlowCollector collector, Continuation c) {
        // Mode numbers differ from the index and are not contiguous; for example, index 3 maps to
        // MappingCollector mode 5 and index 8 to mode 13.
        switch (index) {
            case 0:
                Object result = upstream.collect(new MappingCollector(collector, 0), c);

                // The suspension marker must pass through unchanged so the coroutine can resume
                // later. Any other return means collection finished and is normalized to Unit.
                return result != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result;
            case 1:
                // EventDaysCollector takes only the downstream collector and no mode number.
                result = upstream.collect(new EventDaysCollector(collector), c);

                return result != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result;
            case 2:
                result = upstream.collect(new MappingCollector(collector, 1), c);

                return result != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result;
            case 3:
                result = upstream.collect(new MappingCollector(collector, 5), c);

                return result != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result;
            case 4:
                result = upstream.collect(new MappingCollector(collector, 7), c);

                return result != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result;
            case 5:
                result = upstream.collect(new MappingCollector(collector, 8), c);

                return result != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result;
            case 6:
                result = upstream.collect(new MappingCollector(collector, 9), c);

                return result != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result;
            case 7:
                result = upstream.collect(new MappingCollector(collector, 10), c);

                return result != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result;
            case 8:
                result = upstream.collect(new MappingCollector(collector, 13), c);

                return result != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result;
            case 9:
                result = upstream.collect(new MappingCollector(collector, 14), c);

                return result != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result;
            case 10:
                // Index 10 also uses a dedicated collector instead of MappingCollector.
                result = upstream.collect(new YouMayAlsoLikeProductsFlowCollector(collector), c);

                return result != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result;
            case 11:
                result = upstream.collect(new MappingCollector(collector, 17), c);

                return result != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result;
            case 12:
                result = upstream.collect(new MappingCollector(collector, 18), c);

                return result != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result;
            case 13:
                result = upstream.collect(new MappingCollector(collector, 22), c);

                return result != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result;
            case 14:
                result = upstream.collect(new MappingCollector(collector, 23), c);

                return result != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result;
            case 15:
                result = upstream.collect(new MappingCollector(collector, 24), c);

                return result != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result;
            // Reached by negative indices and any index above 15.
            default:
                result = upstream.collect(new MappingCollector(collector, 25), c);

                return result != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result;
        }
    }

    /**
     * The client argument is not stored, and the index is fixed at 3, so collection goes through
     * MappingCollector mode 5.
     */
    public FlowMapper(Flow upstream, ApolloClient client) {
        this.index = 3;
        this.upstream = upstream;
    }
}
