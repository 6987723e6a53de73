/*
 * Wraps a layout whose only referenced view is a RecyclerView and stores it for direct access,
 * with no variables and no observed fields.
 */
package app.databinding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

public abstract class RecyclerBinding extends ViewDataBinding {

public final androidx.recyclerview.widget.RecyclerView recycler;

    public RecyclerBinding(DataBindingComponent _bindingComponent, View _root
        , androidx.recyclerview.widget.RecyclerView recycler
    ) {
        super(_bindingComponent, _root, 0);
        this.recycler = recycler;
    }
}
