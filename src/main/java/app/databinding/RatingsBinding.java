/*
 * Abstract holder for a panel of five image buttons (thumbs up, thumbs down, star, share and
 * report), a submit button and a progress bar, together with a RatingViewModel reference.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ProgressBar;

import com.google.android.material.button.MaterialButton;
import com.renneno.ecommerce.ui.modules.ratings.RatingViewModel;

import app.binding.BindingBase;
import app.binding.BindingComponent;

public abstract class RatingsBinding extends BindingBase {
    public final MaterialButton submitButton;
    public final ImageButton reportButton;
    public final ImageButton starButton;
    public final ProgressBar progressBar;
    public final ImageButton shareButton;
    public final ImageButton thumbsUpButton;
    public final ImageButton thumbsDownButton;
    public RatingViewModel ratingsViewModel;

    /**
     * Parameters come in the order thumbs up, thumbs down, star, share, report, submit, progress
     * bar, which is not the field order; 1 is handed to BindingBase along with the root view and
     * the component.
     */
    public RatingsBinding(final BindingComponent dataBindingComponent, final View view, final ImageButton thumbsUpButton, final ImageButton thumbsDownButton, final ImageButton starButton, final ImageButton shareButton, final ImageButton reportButton, final MaterialButton submitButton, final ProgressBar progressBar) {
        super(1, view, dataBindingComponent);
        this.thumbsUpButton = thumbsUpButton;
        this.thumbsDownButton = thumbsDownButton;
        this.starButton = starButton;
        this.shareButton = shareButton;
        this.reportButton = reportButton;
        this.submitButton = submitButton;
        this.progressBar = progressBar;
    }
}
