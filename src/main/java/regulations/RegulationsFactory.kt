package regulations

/** The third version's join's regulation event: the build's `regulation.RegulationOpenedEvent`, made by its `create`. */
typealias RegulationsFactory = regulation.RegulationOpenedEvent
