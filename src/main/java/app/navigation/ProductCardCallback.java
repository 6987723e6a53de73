/*
 * Flow collector for the product card fragment that handles one of two streams, chosen by mode.
 * Mode 0 logs each emitted label as the current analytics screen together with the referer id from
 * the fragment arguments. Any other mode turns an emitted pair of title and text into a plain-text
 * share chooser.
 */
package app.navigation;

import android.content.Intent;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;
import app.util.FragmentAnalyticsKtKt;

import com.renneno.ecommerce.ui.modules.product.card.ProductCardFragment;

import kotlin.Pair;
import kotlin.Unit;

import pl.com.renneno.ecommerce.R;

public final class ProductCardCallback implements FlowCollector {
    public final int mode;
    public final ProductCardFragment fragment;

    public ProductCardCallback(ProductCardFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        int mode = this.mode;
        ProductCardFragment fragment = this.fragment;
        switch (mode) {
            case 0: {
                String label = (String)value;
                // requireArguments throws if the fragment has no arguments, so this must run while
                // the fragment still holds them.
                fragment.getAnalytics().logCurrentScreen(FragmentAnalyticsKtKt.screenNameOf(fragment), label, null, ProductCardFragmentArgs.fromBundle(fragment.requireArguments()).getRefererId());
                return Unit.INSTANCE;
            }
            default: {
                Object[] formatArgs = new Object[1];
                Pair pair = (Pair)value;
                String title = (String)pair.getFirst();
                // The pair's second value fills the single placeholder of the share text resource;
                // the first becomes the title extra.
                formatArgs[0] = (String)pair.getSecond();
                Intent intent = new Intent("android.intent.action.SEND");
                intent.setType("text/plain");
                intent.putExtra("android.intent.extra.TITLE", title);
                intent.putExtra("android.intent.extra.TEXT", fragment.requireContext().getString(R.string.product_share_content, formatArgs));
                // A null chooser title leaves the system's default heading in place.
                fragment.startActivity(Intent.createChooser(intent, null));
                return Unit.INSTANCE;
            }
        }
    }
}
