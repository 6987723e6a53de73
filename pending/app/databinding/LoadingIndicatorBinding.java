package app.databinding;

import android.view.View;
import android.widget.ProgressBar;

public abstract class LoadingIndicatorBinding extends aa.m_2 {

    // views
    public final ProgressBar progressBar;

    public static final int DEFAULT_VALUE = 0;

    /**
     * Holds only the progress bar; this class binds no variables.
     */
    public LoadingIndicatorBinding(aa.d_2 bindingComponent, View root, ProgressBar progressBar) {
        super(0, root, bindingComponent);
        
        this.progressBar = progressBar;
    }
}
