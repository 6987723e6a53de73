/*
 * Builds a flow adapter that exposes the given sink's subscription count, wrapped in a collector,
 * a block flow and a stream.
 */
package ai.priledex.download

import adapter.FlowAdapter
import ai.priledex.obfs.flow.ObjectRefCollector
import flowbase.SharedFlowBase
import flows.BlockFlow
import flows.DataSink
import stream.FlowStream

internal class FlowFromAdapterLambda(
    private val adapter: DataSink,
) {
    operator fun invoke(): FlowAdapter {
        return FlowAdapter(
            1,
            FlowStream(
                BlockFlow(
                    ObjectRefCollector(
                        (adapter as SharedFlowBase).subscriptionCount(),
                    ),
                ),
                1,
            ),
        )
    }
}
