package holders

/** A list row's item: its [data] and what a tap on it does. */
data class ProductGalleryHolder<T>(val data: T, val onClick: (T) -> Unit)
