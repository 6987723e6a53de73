/*
 * Acts as a Kotlin no-argument factory that builds a new paging source over the stored product
 * repository on every invoke.
 */
package app.cart5;

import com.renneno.ecommerce.data.paging.ProductListPagingSource;
import com.renneno.ecommerce.data.paging.ProductPagingSource;
import com.renneno.ecommerce.data.repositories.ProductRepository;

import kotlin.jvm.functions.Function0;

public final class PagingSourceProvider implements Function0 {
    public final int kind;
    public final ProductRepository repository;

    public PagingSourceProvider(ProductRepository productRepository, int i) {
        this.kind = i;
        this.repository = productRepository;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Only kind 0 is matched, so 1, -1 or any other value all produce a
        // ProductListPagingSource.
        switch (this.kind) {
            case 0:
                return new ProductPagingSource(this.repository);
            default:
                return new ProductListPagingSource(this.repository);
        }
    }
}
