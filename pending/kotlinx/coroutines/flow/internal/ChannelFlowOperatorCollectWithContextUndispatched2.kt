package kotlinx.coroutines.flow.internal

import kotlinx.coroutines.flow.FlowCollector

// Block that collectWithContextUndispatched runs in the new context: collects into the given collector.
internal fun ChannelFlowOperator<*, *>.collectWithContextUndispatchedBlock(): suspend (FlowCollector<Any?>) -> Unit =
    { collector ->
        l(collector)
    }
