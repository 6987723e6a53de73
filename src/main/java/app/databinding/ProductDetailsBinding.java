/*
 * Keeps references to a dialog's views: a title, a description, a login info text and four
 * numbered pairs of image and title views. The constructor only stores what it receives and
 * registers nothing to observe. The view model is a plain public field with no setter, so
 * assigning it schedules no rebind.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.benefits.ConfirmBottomDialogViewModel;

/**
 * Binding base of the confirm bottom dialog (bottom_dialog_confirm) with eleven text and image views; viewModel is a
 * ConfirmBottomDialogViewModel, stored here but not read in this class.
 */
public abstract class ProductDetailsBinding extends ViewDataBinding {

/**
 * Each numbered pair, first to fourth, is an ImageView with its TextView title.
 */
public final TextView descriptionView;
public final android.widget.ImageView firstImageView;
public final TextView firstTitleView;
public final android.widget.ImageView fourthImageView;
public final TextView fourthTitleView;
public final TextView loginInfoView;
public final android.widget.ImageView secondImageView;
public final android.widget.TextView secondTitleView;
public final android.widget.ImageView thirdImageView;
public final android.widget.TextView thirdTitleView;
public final TextView titleView;
    /**
     * Unlike the m-prefixed variables in the other bindings, this one has no setter, and writing
     * it changes no view by itself.
     */
    public ConfirmBottomDialogViewModel viewModel;

    /**
     * Parameters run in alphabetical rather than numeric order, so fourth comes before second;
     * callers must match this order exactly, since same-typed views would swap without a compile
     * error.
     */
    public ProductDetailsBinding(DataBindingComponent _bindingComponent, View _root
        , android.widget.TextView descriptionView
        , android.widget.ImageView firstImageView
        , android.widget.TextView firstTitleView
        , android.widget.ImageView fourthImageView
        , android.widget.TextView fourthTitleView
        , android.widget.TextView loginInfoView
        , android.widget.ImageView secondImageView
        , android.widget.TextView secondTitleView
        , android.widget.ImageView thirdImageView
        , android.widget.TextView thirdTitleView
        , android.widget.TextView titleView
    ) {
        // Zero observed local fields, so this class never reacts to data changes.
        super(_bindingComponent, _root, 0);
        this.descriptionView = descriptionView;
        this.firstImageView = firstImageView;
        this.firstTitleView = firstTitleView;
        this.fourthImageView = fourthImageView;
        this.fourthTitleView = fourthTitleView;
        this.loginInfoView = loginInfoView;
        this.secondImageView = secondImageView;
        this.secondTitleView = secondTitleView;
        this.thirdImageView = thirdImageView;
        this.thirdTitleView = thirdTitleView;
        this.titleView = titleView;
    }
}
