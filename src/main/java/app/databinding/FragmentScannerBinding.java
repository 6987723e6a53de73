/*
 * Abstract holder for a screen with a title, a camera preview, an overlay, a hint text and a
 * nested ProductActionBinding, plus a ScannerViewModel reference for subclasses to bind.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.camera.view.PreviewView;

import com.renneno.ecommerce.ui.widgets.ScannerOverlayView;

import app.navigation3.ScannerViewModel;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

public abstract class FragmentScannerBinding extends ViewDataBinding {
    public final ProductActionBinding topbar;
    public final TextView hintView;
    public ScannerViewModel viewModel;
    public final ScannerOverlayView overlayView;
    public final PreviewView previewView;
    public final TextView titleView;

    /**
     * Parameters arrive as title, overlay, preview and hint, then the nested binding, which is
     * stored as topbar; the value 2 is handed to the ViewDataBinding constructor as is.
     */
    public FragmentScannerBinding(final DataBindingComponent dataBindingComponent, final View view, final TextView titleView, final ScannerOverlayView overlayView, final PreviewView previewView, final TextView hintView, final ProductActionBinding actionButton) {
        super(dataBindingComponent, view, 2);
        this.titleView = titleView;
        this.overlayView = overlayView;
        this.previewView = previewView;
        this.hintView = hintView;
        this.topbar = actionButton;
    }
}
