/*
 * Abstract binding for an announcement screen that stores a title, a description, an action button
 * and a carousel list as final fields. The view model is a plain public field, and the 0 given to
 * ViewDataBinding reserves no observed-field slots.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import app.announcement.AnnouncementViewModel;

public abstract class AnnouncementScreenBindingBase extends androidx.databinding.ViewDataBinding {

    // variables
    public AnnouncementViewModel viewModel;

    // views
    public final MaterialButton actionButton;
    public final RecyclerView carouselRecycler;
    public final TextView descriptionView;
    public final TextView titleView;

    /**
     * Parameter order differs from the field order; AnnouncementScreenBindingImpl passes array
     * slots 3, 1, 2 and 4 to match it.
     */
    public AnnouncementScreenBindingBase(Object bindingComponent, View root, TextView titleView, TextView descriptionView, MaterialButton actionButton, RecyclerView carouselRecycler) {
        super(bindingComponent, root, 0);
        
        this.titleView = titleView;
        this.descriptionView = descriptionView;
        this.actionButton = actionButton;
        this.carouselRecycler = carouselRecycler;
    }
}
