/*
 * Abstract binding that keeps only one ProgressBar, with no variables and no observed-field slots
 * (0 is passed to ViewDataBinding).
 */
package app.databinding;

import android.view.View;
import android.widget.ProgressBar;

public abstract class LoadingIndicatorBinding extends androidx.databinding.ViewDataBinding {

    // views
    public final ProgressBar progressBar;

    public static final int DEFAULT_VALUE = 0;

    public LoadingIndicatorBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, ProgressBar progressBar) {
        super(bindingComponent, root, 0);
        
        this.progressBar = progressBar;
    }
}
