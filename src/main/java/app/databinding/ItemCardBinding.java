/*
 * Data-binding holder for a card item, with three constructors for three layout shapes that all
 * fill the same four View-typed fields, so callers must cast to whichever widget the chosen
 * constructor stored.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.card.MaterialCardView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

public abstract class ItemCardBinding extends ViewDataBinding {

    public final View imageView;

    public final View primaryText;

    public final View secondaryText;

    public final View tertiaryText;


    /**
     * Takes an ImageButton that is not kept; only the image and the three text views are stored.
     */
    public ItemCardBinding(DataBindingComponent component, View view, ImageButton imageButton, ImageView image, TextView firstText, TextView secondText, TextView thirdText) {
        super(component, view, 0);
        imageView = image;
        primaryText = firstText;
        secondaryText = secondText;
        tertiaryText = thirdText;
    }

    public ItemCardBinding(DataBindingComponent component, View view, TextView firstText, TextView secondText, ImageView image, TextView thirdText) {
        super(component, view, 0);
        primaryText = firstText;
        secondaryText = secondText;
        imageView = image;
        tertiaryText = thirdText;
    }

    /**
     * Here the text fields receive a ConstraintLayout and two cards and imageView receives a card,
     * so no field holds a TextView or ImageView for this shape.
     */
    public ItemCardBinding(DataBindingComponent component, View view, ConstraintLayout constraintLayout, MaterialCardView firstCard, MaterialCardView secondCard, MaterialCardView thirdCard) {
        super(component, view, 0);
        primaryText = constraintLayout;
        secondaryText = firstCard;
        tertiaryText = secondCard;
        imageView = thirdCard;
    }
}
