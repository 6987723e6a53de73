/*
 * Answers, as a Boolean from call, whether the product repository's preferences value has any
 * non-whitespace character. Kind 0 and every other kind read the same value and apply the same
 * test.
 */
package app.cart5;

import com.renneno.ecommerce.data.repositories.ProductRepository;

import java.util.concurrent.Callable;

import kotlin.text.StringsKt;

public final class IsNotBlankCallable implements Callable {
    public final int kind;
    public final ProductRepository repository;

    public IsNotBlankCallable(ProductRepository productRepository, int i) {
        this.kind = i;
        this.repository = productRepository;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        switch (this.kind) {
            case 0:
                String value = this.repository.preferencesRepository.getValue();
                // isBlank is true for empty or whitespace-only text, so "" and "  " give false
                // while " a " gives true.
                return Boolean.valueOf(!StringsKt.isBlank(value));
            default:
                String value2 = this.repository.preferencesRepository.getValue();
                return Boolean.valueOf(!StringsKt.isBlank(value2));
        }
    }
}
