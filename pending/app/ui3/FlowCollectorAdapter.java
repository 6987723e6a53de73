/*
 * Wraps an upstream flow so that each collection first wraps the downstream collector in an
 * adapter picked by caseIndex. Indexes 0 to 4 wrap it in a MappingCollector with a fixed selector
 * (3, 19, 20, 26, 27), and any other index wraps it in a FlowMapper. The wrapped collector and the
 * caller's continuation go to the upstream's c, so the wrapper always sits between the upstream
 * and the caller's collector. No state changes after construction, so one instance can be
 * collected repeatedly with the same wrapping.
 */
package app.ui3;

import app.navigation6.FlowMapper;
import app.flow.MappingCollector;

import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.flow.l_2;

public final class FlowCollectorAdapter implements la0.e_2 {
    /**
     * Chooses the collector wrapper. It is fixed at construction, so an instance always applies
     * the same mapping.
     */
    public final int caseIndex;
    /**
     * Upstream source whose c receives the wrapped collector on every collection.
     */
    public final l_2 flow;

    public FlowCollectorAdapter(l_2 flow, int caseIndex) {
        this.caseIndex = caseIndex;
        this.flow = flow;
    }

    // Collection is delegated to the upstream flow; a suspended upstream passes its marker back,
    // and a finished one returns Unit.
    @Override
    public final Object c(la0.f_2 flowCollector, x60.a_2 continuation) {
        // Routing: 1 to 4 have their own cases, and everything else outside 0 to 4 goes to
        // default. For example, caseIndex 7 gets a FlowMapper and caseIndex 2 gets
        // MappingCollector selector 20.
        switch (this.caseIndex) {
            default: {
                FlowMapper flowMapper = new FlowMapper(flowCollector);
                Object result = this.flow.c(flowMapper, continuation);
                return result != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result;
            }
            case 4: {
                MappingCollector mappingCollector = new MappingCollector(flowCollector, 27);
                Object result = this.flow.c(mappingCollector, continuation);
                return result != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result;
            }
            case 3: {
                MappingCollector mappingCollector = new MappingCollector(flowCollector, 26);
                Object result = this.flow.c(mappingCollector, continuation);
                return result != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result;
            }
            case 2: {
                MappingCollector mappingCollector = new MappingCollector(flowCollector, 20);
                Object result = this.flow.c(mappingCollector, continuation);
                return result != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result;
            }
            case 1: {
                MappingCollector mappingCollector = new MappingCollector(flowCollector, 19);
                Object result = this.flow.c(mappingCollector, continuation);
                return result != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result;
            }
            // Case 0 has no body and leaves the switch, so it runs the shared code below with
            // selector 3.
            case 0:
        }
        MappingCollector mappingCollector = new MappingCollector(flowCollector, 3);
        Object result = this.flow.c(mappingCollector, continuation);
        return result != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result;
    }
}
