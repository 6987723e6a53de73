/*
 * Binds a newsletter sign-up dialog to its view model: three LiveData values drive the checkbox's
 * checked state, the enabled state of the form views with the progress bar's visibility, and
 * whether the submit button is enabled. Changes arrive through onFieldChange, which sets one bit
 * in mDirtyFlags per observed slot; executeBindings later takes and clears those bits and updates
 * only the views whose masks they hit. Bit 16 marks a full refresh and is the only path that
 * installs the checkbox and submit listeners, whose clicks come back through onItemClick.
 */
package app.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.renneno.ecommerce.ui.modules.newsletter.NewsletterDialogViewModel;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;

import app.util.CheckBindings;
import app.util.ViewBindingAdapter;
import app.binding.BindingBase;
import compat.CheckedChangeAdapter;
import app.listener2.ClickHandler;
import app.listener2.ClickListener;
import pl.com.renneno.ecommerce.R;

public final class NewsletterBinding extends BindingBase implements ClickHandler {
    public final ClickListener checkedListener;
    public final MaterialCheckBox checkBox;
    public final TextView captionText;
    public final ClickListener clickListener;
    public final ComposeView composeView;
    /**
     * Pending-change bits: 1, 2 and 4 follow observable slots 0, 1 and 2, and 16 requests a full
     * rebind; every update mask in executeBindings also includes 8.
     */
    public long mDirtyFlags;
    public final TextView messageText;
    public final ProgressBar progressBar;
    public final MaterialButton submitButton;
    public final TextView titleText;
    public NewsletterDialogViewModel viewModel;

    public NewsletterBinding(View view) {
        super(3, view, null);
        // Collects the layout's eight tagged views into an array indexed 0 to 7; the casts below
        // depend on that index order.
        Object[] views = BindingBase.mapBindings(view, 8, null, null);
        MaterialCheckBox materialCheckBox = (MaterialCheckBox) views[4];
        this.checkBox = materialCheckBox;
        TextView textView = (TextView) views[5];
        this.titleText = textView;
        MaterialButton materialButton = (MaterialButton) views[6];
        this.submitButton = materialButton;
        ComposeView composeView = (ComposeView) views[3];
        this.composeView = composeView;
        TextView captionView = (TextView) views[2];
        this.captionText = captionView;
        TextView messageView = (TextView) views[1];
        this.messageText = messageView;
        // Source id 20 identifies checkbox changes; onItemClick acts only on id 1, so these events
        // trigger no view model call here.
        this.checkedListener = new ClickListener(this, 20);
        this.mDirtyFlags = -1;
        materialCheckBox.setTag(null);
        textView.setTag(null);
        materialButton.setTag(null);
        composeView.setTag(null);
        captionView.setTag(null);
        messageView.setTag(null);
        ((ConstraintLayout) views[0]).setTag(null);
        ProgressBar progressBar = (ProgressBar) views[7];
        this.progressBar = progressBar;
        progressBar.setTag(null);
        view.setTag(R.id.dataBinding, this);
        this.clickListener = new ClickListener(this, 1);
        // Sets bit 16 and schedules the first pass, which observes the LiveData and attaches both
        // listeners.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Replaces rather than ORs, since bit 16 alone already passes every mask in
            // executeBindings.
            this.mDirtyFlags = 16;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, int fieldId, Object object) {
        // Only a whole-object change, fieldId 0, counts; each slot maps to its own bit, 0 to 1, 1
        // to 2 and 2 to 4, and true is returned only when a bit was set.
        if (localFieldId == 0) {
            if (fieldId != 0) {
                return false;
            }
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        } else if (localFieldId == 1) {
            if (fieldId != 0) {
                return false;
            }
            synchronized (this) {
                this.mDirtyFlags |= 2;
            }
            return true;
        } else if (localFieldId != 2) {
            return false;
        } else {
            if (fieldId != 0) {
                return false;
            }
            synchronized (this) {
                this.mDirtyFlags |= 4;
            }
            return true;
        }
    }

    @Override
    public final void onItemClick(int sourceId) {
        NewsletterDialogViewModel newsletterViewModel = this.viewModel;
        // Only the submit button's id triggers registration, and only once a view model has been
        // assigned.
        if (sourceId == 1 && newsletterViewModel != null) {
            newsletterViewModel.registerToNewsletter();
        }
    }

    
    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are read and zeroed under the lock so a change arriving during this pass
            // marks a new pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        NewsletterDialogViewModel newsletterViewModel = this.viewModel;
        boolean checked = false;
        boolean submitEnabled;
        boolean subscribed;
        if ((dirtyFlags & 31) != 0) {
            // Mask 25 is bits 1, 8 and 16; for example a validation change that set only bit 1
            // runs this block and, at the end, updates only the submit button's enabled state.
            if ((dirtyFlags & 25) != 0) {
                androidx.lifecycle.LiveData<Boolean> validationResult = newsletterViewModel != null ? newsletterViewModel.getValidationResult() : null;
                // Registering in slot 0 ties later changes of this LiveData to localFieldId 0 in
                // onFieldChange.
                observeLiveData(0, validationResult);
                submitEnabled = BindingBase.safeUnbox(validationResult != null ? validationResult.getValue() : null);
            } else {
                submitEnabled = false;
            }
            // Mask 26 covers slot 1's bit 2; the value enables or disables every form view and
            // sets the progress bar's visibility.
            if ((dirtyFlags & 26) != 0) {
                androidx.lifecycle.LiveData<Boolean> subscribedData = newsletterViewModel != null ? newsletterViewModel.getSubscribed() : null;
                observeLiveData(1, subscribedData);
                subscribed = BindingBase.safeUnbox(subscribedData != null ? subscribedData.getValue() : null);
            } else {
                subscribed = false;
            }
            // Mask 28 covers slot 2's bit 4 and feeds only the checkbox's checked state.
            if ((dirtyFlags & 28) != 0) {
                androidx.lifecycle.LiveData<Boolean> subscribeResult = newsletterViewModel != null ? newsletterViewModel.getSubscribed() : null;
                observeLiveData(2, subscribeResult);
                checked = BindingBase.safeUnbox(subscribeResult != null ? subscribeResult.getValue() : null);
            }
        } else {
            subscribed = false;
            submitEnabled = false;
        }
        if ((dirtyFlags & 28) != 0) {
            CheckBindings.setChecked(this.checkBox, checked);
        }
        if ((dirtyFlags & 26) != 0) {
            ViewBindingAdapter.setEnabled(this.checkBox, subscribed);
            ViewBindingAdapter.setEnabled(this.titleText, subscribed);
            ViewBindingAdapter.setEnabled(this.submitButton, subscribed);
            ViewBindingAdapter.setEnabled(this.composeView, subscribed);
            ViewBindingAdapter.setEnabled(this.captionText, subscribed);
            ViewBindingAdapter.setEnabled(this.messageText, subscribed);
            ViewBindingAdapter.setVisible(this.progressBar, subscribed);
        }
        // Listeners are attached only on a full refresh, so ordinary rebinds leave them in place.
        if ((dirtyFlags & 16) != 0) {
            MaterialCheckBox materialCheckBox = this.checkBox;
            ClickListener listener = this.checkedListener;
            if (listener != null) {
                materialCheckBox.setOnCheckedChangeListener(new CheckedChangeAdapter(listener));
            } else {
                materialCheckBox.setOnCheckedChangeListener(null);
            }
            this.submitButton.setOnClickListener(this.clickListener);
        }
        if ((dirtyFlags & 25) != 0) {
            this.submitButton.setEnabled(submitEnabled);
        }
    }
}
