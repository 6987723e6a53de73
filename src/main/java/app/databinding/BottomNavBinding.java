/*
 * Holds the views of a bottom-navigation screen: a content layout, a fragment container, a bottom
 * navigation view with its indicator, and two included bindings for the toolbar and an offline
 * banner. The class is abstract and only stores what its constructor receives, so subclasses
 * supply the binding logic.
 */
package app.databinding;

import ademar.bnindicator.indicator.BottomNavigationViewIndicator;
import ademar.bnindicator.indicator.ListenableBottomNavigationView;

import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentContainerView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

public abstract class BottomNavBinding extends ViewDataBinding {
    public final LinearLayout contentLayout;
    public final FragmentContainerView fragmentContainer;
    public final BottomNavigationViewIndicator bottomNavIndicator;
    public final ListenableBottomNavigationView bottomNavView;
    public final ProductActionBinding toolbar;
    public final OfflineBannerBinding offlineBanner;

    public BottomNavBinding(DataBindingComponent _bindingComponent, View _root, LinearLayout contentLayout2, FragmentContainerView fragmentContainer2, BottomNavigationViewIndicator bottomNavIndicator2, ListenableBottomNavigationView bottomNavView2, ProductActionBinding toolbar2, OfflineBannerBinding offlineBanner2) {
        // 1 is the local field count given to ViewDataBinding, the number of observable slots it
        // tracks.
        super(_bindingComponent, _root, 1);
        this.contentLayout = contentLayout2;
        this.fragmentContainer = fragmentContainer2;
        this.bottomNavIndicator = bottomNavIndicator2;
        this.bottomNavView = bottomNavView2;
        this.toolbar = toolbar2;
        this.offlineBanner = offlineBanner2;
    }
}
