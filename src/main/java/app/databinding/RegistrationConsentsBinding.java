/*
 * Binds the registration consent screen to AgreementPrivacyViewModel. A loading StateFlow swaps
 * the content views for a progress indicator, and a consent StateFlow checks the box and enables
 * the continue button. Both flows are registered in local slots 0 and 1, and a change in either
 * one sets a dirty bit through onFieldChange. invalidateAll also attaches the click and checkbox
 * listeners and sets the HTML regulations text. Ticking the box writes into the same consent flow
 * that executeBindings reads, and tapping continue calls onConfirmClick.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.renneno.ecommerce.ui.modules.auth.consents.registration.AgreementPrivacyViewModel;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.progressindicator.CircularProgressIndicator;

import app.binding.BindingBase;
import androidx.databinding.ViewDataBindingKtx;

import app.util.CheckBindings;
import app.util.TextBindingAdapterKt;
import app.util.ViewBindingAdapter;

import app.listener2.ClickHandler;
import app.listener2.ClickListener;

import pl.com.renneno.ecommerce.R;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;

public final class RegistrationConsentsBinding extends BindingBase implements ClickHandler {

    public AgreementPrivacyViewModel viewModel;

    public final ConstraintLayout contentLayout;

    public final MaterialButton continueButton;

    public final TextView titleView;

    public final MaterialCheckBox consentCheckBox;

    public final TextView regulationsText;

    /**
     * Reads viewModel at call time, so it acts on the current view model and does nothing while
     * none is set.
     */
    public final android.widget.CompoundButton.OnCheckedChangeListener checkedListener;

    public long mDirtyFlags;

    /**
     * FrameLayout at slot 5 that is shown and hidden together with the content views.
     */
    public final FrameLayout mboundView5;

    public final CircularProgressIndicator loadingView;

    public final ClickListener clickListener;

    public RegistrationConsentsBinding(final View root) {
        // Eight slots with no id table; the constructor casts each index to its view type.
        this(root, BindingBase.mapBindings(root, 8, null, null));
    }

    private RegistrationConsentsBinding(final View root, final Object[] bindings) {
        // Two local fields: slot 0 is the loading flow and slot 1 the consent flow.
        super(2, root, null);

        final ConstraintLayout layout = (ConstraintLayout) bindings[2];
        final MaterialButton continueButton = (MaterialButton) bindings[6];
        final TextView titleView = (TextView) bindings[1];
        final MaterialCheckBox consentCheckBox = (MaterialCheckBox) bindings[3];
        final TextView regulationsText = (TextView) bindings[4];

        this.contentLayout = layout;
        this.continueButton = continueButton;
        this.titleView = titleView;
        this.consentCheckBox = consentCheckBox;
        this.regulationsText = regulationsText;
        // Checkbox changes are written back to the view model's consent.
        checkedListener = (button, checked) -> { if (viewModel != null) viewModel.getConsentChecked().setValue(checked); };
        // All bits set until invalidateAll below replaces them with 0x8.
        mDirtyFlags = -1;
        this.contentLayout.setTag(null);
        this.continueButton.setTag(null);
        this.titleView.setTag(null);
        this.consentCheckBox.setTag(null);
        this.regulationsText.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        mboundView5 = (FrameLayout) bindings[5];
        mboundView5.setTag(null);
        loadingView = (CircularProgressIndicator) bindings[7];
        loadingView.setTag(null);
        root.setTag(R.id.dataBinding, this);

        // Created once, so each full rebind attaches the same listener.
        clickListener = new ClickListener(this, 1);

        invalidateAll();
    }

    @Override
    public final void onItemClick(final int bindingViewId) {
        final AgreementPrivacyViewModel viewModel = this.viewModel;

        if (viewModel != null) {
            viewModel.onConfirmClick();
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;

        synchronized (this) {
            dirtyFlags = mDirtyFlags;

            mDirtyFlags = 0;
        }

        final AgreementPrivacyViewModel viewModel = this.viewModel;

        boolean loadingViewSLoading;
        boolean loadingViewNotSLoading = false;

        boolean viewVmSConsentGivenDataBindingUtilIsNotNull;

        // bit 1: loading state, bit 2: consent given, bit 8: initial bind
        if ((dirtyFlags & 0b1111) != 0) {
            boolean notLoading;
            boolean consentGiven = false;

            // Mask 0b1101 is a loading change (0x1), 0x4 or a full rebind (0x8); a consent change
            // alone (0x2) skips this read.
            if ((dirtyFlags & 0b1101) != 0) {
                StateFlow<Boolean> loadingStatevmr;

                if (viewModel != null) {
                    // read loadingState (viewModel)
                    loadingStatevmr = viewModel.getReadonlyLoading();
                } else {
                    loadingStatevmr = null;
                }

                // Registering on every pass means the flow of the current view model is the one
                // watched in slot 0.
                ViewDataBindingKtx.updateStateFlowRegistration(this, 0, loadingStatevmr);

                loadingViewSLoading = BindingBase.safeUnbox(
                        loadingStatevmr != null ? loadingStatevmr.getValue() : null);

                // For example, loading true gives loadingViewSLoading true and notLoading false,
                // which hides the content and shows the indicator.
                notLoading = !loadingViewSLoading;
            } else {
                loadingViewSLoading = false;
                notLoading = false;
            }

            // Mask 0b1110 is a consent change (0x2), 0x4 or a full rebind (0x8).
            if ((dirtyFlags & 0b1110) != 0) {
                MutableStateFlow<Boolean> consentGivenviewModel;

                if (viewModel != null) {
                    // read consentGiven (viewModel)
                    consentGivenviewModel = viewModel.getConsentChecked();
                } else {
                    consentGivenviewModel = null;
                }

                ViewDataBindingKtx.updateStateFlowRegistration(this, 1, consentGivenviewModel);

                consentGiven = BindingBase.safeUnbox(
                        consentGivenviewModel != null ? consentGivenviewModel.getValue() : null);
            }

            viewVmSConsentGivenDataBindingUtilIsNotNull = consentGiven;
            // When only the consent changed, notLoading is still false here, but it is not
            // applied, because the visibility block needs mask 0b1101.
            loadingViewNotSLoading = notLoading;
        } else {
            viewVmSConsentGivenDataBindingUtilIsNotNull = false;
            loadingViewSLoading = false;
        }

        if ((dirtyFlags & 0b1101) != 0) {
            // The content views share one flag so they appear together, and the indicator gets the
            // opposite flag.
            ViewBindingAdapter.setVisible(contentLayout, loadingViewNotSLoading);

            ViewBindingAdapter.setVisible(continueButton, loadingViewNotSLoading);

            ViewBindingAdapter.setVisible(titleView, loadingViewNotSLoading);

            ViewBindingAdapter.setVisible(mboundView5, loadingViewNotSLoading);

            ViewBindingAdapter.setVisible(loadingView, loadingViewSLoading);
        }

        if ((dirtyFlags & 0b1110) != 0) {
            // The button is enabled only while consent is true; for example, unticking the box
            // writes false to the flow, and the next pass disables continue.
            continueButton.setEnabled(viewVmSConsentGivenDataBindingUtilIsNotNull);

            CheckBindings.setChecked(this.consentCheckBox,
                    viewVmSConsentGivenDataBindingUtilIsNotNull);
        }

        // The listeners and the regulations text depend on no flow, so they are set only on a full
        // rebind.
        if ((dirtyFlags & 0b1000) != 0) {
            continueButton.setOnClickListener(clickListener);

            final MaterialCheckBox consentCheckBox = this.consentCheckBox;
            final android.widget.CompoundButton.OnCheckedChangeListener checkedListener = this.checkedListener;

            if (checkedListener == null) {
                consentCheckBox.setOnCheckedChangeListener(
                        null);
            } else {
                consentCheckBox.setOnCheckedChangeListener(
                        checkedListener);
            }

            final TextView regulationsText = this.regulationsText;

            // The regulations string is taken from the text view's own resources and rendered as
            // HTML.
            TextBindingAdapterKt.setHtmlText(regulationsText, regulationsText
                    .getResources().getString(R.string.registration_regulations));
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }

        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assignment drops any pending change bits; 0x8 falls in all three masks, so
            // everything is applied again.
            mDirtyFlags = 0b1000;
        }

        requestRebind();
    }

    @Override
    protected final boolean onFieldChange(final int localFieldId, final int fieldId, final Object object) {
        // These slot numbers match the updateStateFlowRegistration calls in executeBindings.
        switch (localFieldId) {
            case 0 -> {
                return onChangeLoadingState(object, fieldId);
            }
            case 1 -> {
                return onChangeConsentGiven(object, fieldId);
            }
        }
        return false;
    }

    private boolean onChangeLoadingState(
            final Object loadingState,
            final int fieldId
    ) {
        // field id 0 stands for any change of the observed value
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0b1;
            }

            return true;
        }

        return false;
    }

    private boolean onChangeConsentGiven(
            final Object consentGiven,
            final int fieldId
    ) {
        // Same rule as for loading: only field id 0 marks bit 0x2, which lies in mask 0b1110.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0b10;
            }

            return true;
        }

        return false;
    }
}
