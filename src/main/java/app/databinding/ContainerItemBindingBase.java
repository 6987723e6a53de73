/*
 * Abstract binding for a page-container item. It holds the item's views and three bound values: a
 * label, a PageContainer and a selected flag. Each concrete binding supplies the three setters and
 * the executeBindings that reads these values.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.renneno.ecommerce.data.api.models.PageContainer;
import com.google.android.material.button.MaterialButton;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

public abstract class ContainerItemBindingBase extends ViewDataBinding {

    public static final int NONE;

    public final ComposeView composeView;

    public final ConstraintLayout rootLayout;

    public final RecyclerView listView;

    public final ImageButton closeButton;

    public final MaterialButton actionButton;

    public final TextView titleView;

    /**
     * All three bound values start null until a setter runs. Because selected is a Boolean, null
     * is a state distinct from false.
     */
    public String label;

    public PageContainer pageContainer;

    public Boolean selected;

    static {
        NONE = 0;
    }

    public ContainerItemBindingBase(DataBindingComponent component, View view, ComposeView composeView, ConstraintLayout rootLayout, RecyclerView listView, ImageButton closeButton, MaterialButton actionButton, TextView titleView) {
        // The 0 means no local fields are observed, so changes to these values reach the binding
        // only through the setters.
        super(component, view, 0);
        this.composeView = composeView;
        this.rootLayout = rootLayout;
        this.listView = listView;
        this.closeButton = closeButton;
        this.actionButton = actionButton;
        this.titleView = titleView;
    }

    public abstract void setSelected(Boolean bool);

    public abstract void setPageContainer(PageContainer pageContainer);

    public abstract void setLabel(String str);
}
