/*
 * Compose content lambdas for the taxonomy screen, chosen by kind. Kind 0 draws the search bar
 * from the fragment's view model. Kind 1 wraps a TaxonomyFragmentFunction in AppScaffold. Every
 * other kind wraps a kind-0 instance of this class in AppScaffold, so it ends up drawing the
 * search bar inside the scaffold.
 */
package app.taxonomy;

import app.lambdas.ComposableLambdas;
import app.runtime.ComposerHandle;
import theme.AppScaffold;

import com.renneno.ecommerce.ui.modules.taxonomy.TaxonomyFragment;
import com.renneno.ecommerce.ui.modules.taxonomy.TaxonomyFragmentFunction;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TaxonomyScreenLambda implements Function2 {

    public final int kind;
    public final TaxonomyFragment fragment;

    public TaxonomyScreenLambda(TaxonomyFragment taxonomyFragment, int i) {
        this.kind = i;
        this.fragment = taxonomyFragment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ComposerHandle composer = (ComposerHandle) obj;
        int intValue = (Integer) obj2;
        // kind selects which composable body is rendered
        switch (this.kind) {
            case 0:
                int i = TaxonomyFragment.DEFAULT_INDEX;
                // The flag bits decide recomposition: for example 2 gives shouldCompose the pair 0
                // and false, and skipContent then runs.
                if (composer.shouldCompose(intValue & 1, (intValue & 3) != 2)) {
                    com.renneno.ecommerce.ui.modules.taxonomy.composables.TaxonomySearchBarKt.TaxonomySearchBar(this.fragment.getViewModel(), composer, 0);
                } else {
                    composer.skipContent();
                }
                return Unit.INSTANCE;

            case 1:
                int i2 = TaxonomyFragment.DEFAULT_INDEX;
                if (composer.shouldCompose(intValue & 1, (intValue & 3) != 2)) {
                    // The content comes from a TaxonomyFragmentFunction of kind 0 bound to the
                    // same fragment.
                    TaxonomyFragmentFunction taxonomyFragmentFunction = new TaxonomyFragmentFunction(this.fragment, 0);
                    AppScaffold.render(ComposableLambdas.create(-1407373066, taxonomyFragmentFunction, composer), composer, 6);
                } else {
                    composer.skipContent();
                }
                return Unit.INSTANCE;

            default:
                int i3 = TaxonomyFragment.DEFAULT_INDEX;
                if (composer.shouldCompose(intValue & 1, (intValue & 3) != 2)) {
                    // A new kind-0 lambda is nested, so this branch reuses the search-bar body
                    // inside the scaffold.
                    TaxonomyScreenLambda taxonomyScreenLambda = new TaxonomyScreenLambda(this.fragment, 0);
                    AppScaffold.render(ComposableLambdas.create(215121285, taxonomyScreenLambda, composer), composer, 6);
                } else {
                    composer.skipContent();
                }
                return Unit.INSTANCE;
        }
    }
}
