/*
 * Abstract holder that keeps a RecyclerView and a ZenraRexViewModel reference; the constructor
 * passes 1, the root view and the component to BindingBase and stores the list view.
 */
package app.databinding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.renneno.ecommerce.ui.modules.account.settings.debug.containers.ZenraRexViewModel;

import binding.BindingBase;
import binding.DataBindingComponent;

public abstract class ZenraRexBinding extends BindingBase {
    public ZenraRexViewModel debugViewModel;
    public final RecyclerView recyclerView;

    public ZenraRexBinding(final DataBindingComponent dataBindingComponent, final View view, final RecyclerView recyclerView) {
        super(1, view, dataBindingComponent);
        this.recyclerView = recyclerView;
    }
}
