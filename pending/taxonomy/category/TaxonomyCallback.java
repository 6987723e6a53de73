/*
 * Routes values from a taxonomy category screen to a ProductFiltersAdapter. The kind given at
 * construction picks the callback: kind 0 submits its argument as a list of category items, and
 * any other kind scrolls to a pair of numbers.
 */
package taxonomy.category;

import com.renneno.ecommerce.ui.modules.taxonomy.category.TaxonomyCategoryFragment;

import filter.ProductFiltersAdapter;

import java.util.List;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Adapter callback: kind 0 submits a list, any other kind passes a pair of ints to the adapter. */
public final class TaxonomyCallback implements Function1 {
    public final int kind;
    public final ProductFiltersAdapter presenter;

    public TaxonomyCallback(ProductFiltersAdapter presenter, int i)
    {
        this.kind = i;
        this.presenter = presenter;
    }

    @Override
    public final Object invoke(Object obj)
    {
        switch (kind) {
        case 0:
            List<? extends TaxonomyCategoryListItem> list = (List) obj;
            int i = TaxonomyCategoryFragment.STABLE_VERSION;
            presenter.submitList(list);
            return Unit.INSTANCE;
        default:
            Pair pair = (Pair) obj;
            int i2 = TaxonomyCategoryFragment.STABLE_VERSION;
            // Both halves of the pair must be Number instances, or the cast throws; each is
            // narrowed to int before the call.
            presenter.scrollToPosition(((Number) pair.getFirst()).intValue(), ((Number) pair.getSecond()).intValue());
            return Unit.INSTANCE;
        }
    }
}
