package ui.paging

data class Listener(
    @JvmField val refresh: FileRepository,
    @JvmField val prepend: FileRepository,
    @JvmField val append: FileRepository,
    @JvmField val source: CartOverviewDefaultEvent,
    @JvmField val mediator: CartOverviewDefaultEvent?,
) {
    init {
        // The source's state flags are read here; their values are not used.
        source.isIdle
        source.hasError
    }

    /**
     * Prints under the name CombinedLoadStates, so log output uses that label rather than the
     * class name.
     */
    override fun toString(): String =
        "CombinedLoadStates(refresh=" + refresh + ", prepend=" + prepend + ", append=" + append + ", source=" +
            source + ", mediator=" + mediator + ")"
}
