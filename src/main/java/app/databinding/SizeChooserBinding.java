/*
 * Abstract binding that holds the size chooser's title, subtitle, size list, selected-size text
 * and size-guide text. It also holds a DrasaRioViewModel field for a concrete binding to read when
 * it binds.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.ViewDataBinding;
import com.renneno.ecommerce.ui.modules.product.card.sizechooser.DrasaRioViewModel;

public abstract class SizeChooserBinding extends ViewDataBinding {

    public DrasaRioViewModel viewModel;

    public final TextView titleView;

    public final TextView subtitleView;

    public final RecyclerView recyclerView;

    public final TextView selectedSizeView;

    public final TextView sizeGuideView;

    public SizeChooserBinding(Object dataBindingComponent, View view, TextView textView, TextView textView2, RecyclerView recyclerView, TextView textView3, TextView textView4) {
        // The 1 is the number of local fields ViewDataBinding observes for this layout.
        super(dataBindingComponent, view, 1);
        this.titleView = textView;
        this.subtitleView = textView2;
        this.recyclerView = recyclerView;
        this.selectedSizeView = textView3;
        this.sizeGuideView = textView4;
    }
}
