package observers

/** A list adapter whose rows are set whole (the returns InPost step's adapters). */
interface ItemsAdapter {
    fun setAll(items: List<Any?>)
}

/** Puts an observed list into [adapter] (an R8 holder declared nowhere; written from the returns InPost step's calls). */
class AdapterItemsObserver(private val adapter: ItemsAdapter, private val kind: Int) : (List<Any?>?) -> Unit {
    override fun invoke(items: List<Any?>?) = adapter.setAll(items.orEmpty())
}
