package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.viewbinding.ViewBinding;

import pl.com.renneno.ecommerce.R;

/**
 * View binding of the plain offline_banner layout (included in activity_main): its root and the loading bar shown
 * while the connection comes back.
 */
public final class OfflineBannerBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final ProgressBar loadingBar;

    private OfflineBannerBinding(LinearLayout rootView, ProgressBar loadingBar) {
        this.rootView = rootView;
        this.loadingBar = loadingBar;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static OfflineBannerBinding bind(View rootView) {
        return new OfflineBannerBinding((LinearLayout) rootView, rootView.findViewById(R.id.loading_bar));
    }
}
