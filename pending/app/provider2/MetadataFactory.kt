/*
 * Creates MetadataHolderImpl instances around one supplier and points existing holders at it; two
 * factories are equal only when they share the very same supplier instance.
 */
package app.provider2

import app.holder.MetadataHolder
import app.listener.ModelAdapter

/**
 * Factory creating metadata holders based on a supplier.
 */
internal class MetadataFactory(
    val supplier: () -> MetadataHolder,
) : ModelAdapter() {
    override fun create(): MetadataHolder {
        return MetadataHolderImpl(supplier)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MetadataFactory) return false
        // Supplier identity, not structural equality, decides equality, which matches hashCode on
        // the same supplier.
        return supplier === other.supplier
    }

    override fun hashCode(): Int {
        return supplier.hashCode()
    }

    override fun attach(holder: MetadataHolder) {
        (holder as MetadataHolderImpl).supplier = supplier
    }
}
