/*
 * Adapts a PageContainerAdapter to a Kotlin Function1 so that a list can be pushed into it,
 * returning Unit. The kind fixed at construction chooses the case: 0 touches the landing page
 * fragment, 1 the basketball team fragment, and any other value the taxonomy fragment. Every case
 * then submits the same list.
 */
package app.ui.landingpage;

import listadapters.AttachmentError;

import com.renneno.ecommerce.ui.common.PageContainerAdapter;
import com.renneno.ecommerce.ui.modules.basketball.team.BasketballTeamFragment;
import com.renneno.ecommerce.ui.modules.landingpage.LandingPageFragment;
import com.renneno.ecommerce.ui.modules.taxonomy.TaxonomyFragment;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import reflection.CarouselPropertyRefs;

public final class LandingPageListConsumer implements Function1 {
    public final int kind;
    public final PageContainerAdapter target;

    public LandingPageListConsumer(PageContainerAdapter target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object value) {
        int kind = this.kind;
        AttachmentError adapter = target;
        // The argument is cast unchecked, so a non-List value fails with ClassCastException before
        // any case runs.
        List list = (List) value;
        // Each case reads the owning fragment's static field before submitting the list.
        switch (kind) {
            case 0:
                {
                    CarouselPropertyRefs[] properties = LandingPageFragment.$$delegatedProperties;
                    adapter.submitList(list);
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    int stable = BasketballTeamFragment.$stable;
                    adapter.submitList(list);
                    return Unit.INSTANCE;
                }
            // Reached for any kind other than 0 or 1, negatives included.
            default:
                {
                    int stable = TaxonomyFragment.$stable;
                    adapter.submitList(list);
                    return Unit.INSTANCE;
                }
        }
    }
}
