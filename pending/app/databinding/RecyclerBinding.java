package app.databinding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import binding.BindingBase;
import binding.DataBindingComponent;

/**
 * Binding for a layout whose only bound view is a RecyclerView; no observed fields.
 */
public abstract class RecyclerBinding extends BindingBase {

public final androidx.recyclerview.widget.RecyclerView recycler;

    public RecyclerBinding(DataBindingComponent _bindingComponent, View _root
        , androidx.recyclerview.widget.RecyclerView recycler
    ) {
        super(0, _root, _bindingComponent);
        this.recycler = recycler;
    }
}
