/*
 * Binds the cookie-consent screen to a CookiesViewModel. The public constructor maps the layout
 * into a 13-slot array, hands the buttons, a text view and four included agreement rows to
 * CookiesDetailsBinding, and creates seven click listeners whose ids route through onItemClick to
 * view-model actions. LiveData changes reach onFieldChange, which ORs bits into dirtyFlags;
 * executeBindings then snapshots those bits and refreshes only the matching sections: row checked
 * states, row expanded states, progress visibility, or the texts and listeners set on a full
 * rebind. The four rows are child bindings, and lifecycle owner, invalidation, pending checks and
 * execution are all forwarded to them.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import app.core.EventLiveData;
import app.util.ViewBindingAdapter;

import app.listener2.ClickHandler;
import app.listener2.ClickListener;

import com.renneno.ecommerce.ui.modules.cookies.details.CookieAgreementType;
import com.renneno.ecommerce.ui.modules.cookies.details.CookiesViewModel;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;

import java.util.Map;

import pl.com.renneno.ecommerce.R;

/**
 * Implements ClickHandler so each ClickListener built with this binding and an id calls back into
 * onItemClick with that id.
 */
public final class CookieSettingsFragmentBinding extends CookiesDetailsBinding implements ClickHandler    {
/**
 * A listener's behaviour comes from its id in onItemClick, not from its field name;
 * settingsClickListener, for example, carries id 1, which rejects all agreements and navigates on.
 */
public    final ClickListener settingsClickListener;
public    final ClickListener facebookCapiListener;
public    final ClickListener analyticsListener;
public    final ClickListener appsFlyerListener;
public    final ClickListener rejectAllListener;
public    final ClickListener adPersonalizationListener;
public    final ClickListener learnMoreListener;
public    final android.view.View divider;
public    final com.google.android.material.progressindicator.CircularProgressIndicator progressIndicator;
/**
 * Pending-update bits: 0x1 agreements LiveData, 0x2 switch-states LiveData, 0x4 optionFour, 0x8
 * optionOne, 0x10 optionThree, 0x20 optionTwo, 0x40 loading progress, 0x80 new view model, 0x100
 * full rebind. It starts with every bit set until the constructor's invalidateAll replaces it with
 * 0x100, and every read or write is synchronized on this binding.
 */
public    long dirtyFlags = -1L;

  /** The view model variable's binding id (BR.viewModel). */
  public     static final int BR_VIEW_MODEL = 80;
  /**
   * Thirteen slots; slot 2, the LinearLayout, holds four includes of the same agreement-row
   * layout, which mapBindings places in slots 7 to 10.
   */
  public     static final IncludedLayouts INCLUDES;
  /**
   * Maps views located by id rather than by binding tag to their slots.
   */
  public     static final android.util.SparseIntArray VIEW_ID_TO_INDEX;
  static    { INCLUDES = new IncludedLayouts(13);INCLUDES.setIncludes(2,new String[]{"item_cookies_agreement", "item_cookies_agreement", "item_cookies_agreement", "item_cookies_agreement"},new int[]{7,8,9,10},new int[]{R.layout.item_cookies_agreement, R.layout.item_cookies_agreement, R.layout.item_cookies_agreement, R.layout.item_cookies_agreement});; VIEW_ID_TO_INDEX = new android.util.SparseIntArray();
      // Slot 12, the description, is the text view later passed to the superclass.
      VIEW_ID_TO_INDEX.put(R.id.cookie_fragment_title, 11);
      VIEW_ID_TO_INDEX.put(R.id.cookie_fragment_description, 12);
    }

  /**
   * Public entry point: maps the views under root into a 13-element array, then delegates to the
   * private constructor, which casts each slot to its view type.
   */
  public CookieSettingsFragmentBinding(View root) {
                  this(root, AbstractBinding.mapBindings(null, root, 13, INCLUDES, VIEW_ID_TO_INDEX));
    }

/**
 * The superclass receives slots 1, 4, 12 and 3, then the rows as 8, 10, 9 and 7; changing the
 * layout or this order changes which view each superclass field holds.
 */
private CookieSettingsFragmentBinding(View root, Object[] bindings) {
        super(null, root, (android.widget.ImageButton) bindings[1]
    , (com.google.android.material.button.MaterialButton) bindings[4]
    , (android.widget.TextView) bindings[12]
    , (com.google.android.material.button.MaterialButton) bindings[3]
    , (ExpandableTextBinding) bindings[8]
    , (ExpandableTextBinding) bindings[10]
    , (ExpandableTextBinding) bindings[9]
    , (ExpandableTextBinding) bindings[7]
    );

    // Each captured view's binding tag is cleared once it has been mapped.
    this.backButton.setTag(null);
    this.acceptButton.setTag(null);
    this.saveButton.setTag(null);
    // included layouts report their changes to this binding
    setContainedBinding(this.optionOne);
    setContainedBinding(this.optionTwo);
    setContainedBinding(this.optionThree);
    setContainedBinding(this.optionFour);
    ((android.widget.ScrollView) bindings[0]).setTag(null);
    ((android.widget.LinearLayout) bindings[2]).setTag(null);
    this.divider = (android.view.View) bindings[5];
    this.divider.setTag(null);
    this.progressIndicator = (com.google.android.material.progressindicator.CircularProgressIndicator) bindings[6];
    this.progressIndicator.setTag(null);
        // Stores this binding on the root view under R.id.dataBinding, so code that holds only the
        // view can retrieve the binding.
        root.setTag(R.id.dataBinding, this);

    // Ids 1 to 7 must match the cases in onItemClick. invalidateAll runs only after every listener
    // exists, because the first full bind attaches them to the views.
    this.adPersonalizationListener = new ClickListener(this, 3);
    this.settingsClickListener = new ClickListener(this, 1);
    this.facebookCapiListener = new ClickListener(this, 4);
    this.analyticsListener = new ClickListener(this, 2);
    this.appsFlyerListener = new ClickListener(this, 5);
    this.rejectAllListener = new ClickListener(this, 7);
    this.learnMoreListener = new ClickListener(this, 6);invalidateAll();
    }

/**
 * Routes a click by listener id, and every case does nothing while mViewModel is null. Ids 2 to 5
 * each toggle one agreement type (2 AD_USER_DATA, 3 AD_PERSONALIZATION_SIGNALS, 4 and 5 the other
 * two constants). Id 1 rejects all, 6 agrees to the selected types and 7 agrees to all; these
 * three also navigate on.
 */
@Override
public final void onItemClick(int sourceId) {
    switch(sourceId) {
        case 1: {
            // The field is read once into a local, so the null check and the call see the same
            // view model.
            com.renneno.ecommerce.ui.modules.cookies.details.CookiesViewModel viewModel = this.mViewModel;
            if (viewModel != null) {
                            viewModel.rejectAllAndNavigateNext();
                        }
            break;
        }
        case 2: {
            // Id 2 is carried by analyticsListener, which executeBindings attaches to optionFour.
            com.renneno.ecommerce.ui.modules.cookies.details.CookieAgreementType viewModelToggleAgreementParent0Label = com.renneno.ecommerce.ui.modules.cookies.details.CookieAgreementType.AD_USER_DATA;
            com.renneno.ecommerce.ui.modules.cookies.details.CookiesViewModel viewModel = this.mViewModel;
            if (viewModel != null) {
            viewModel.toggleAgreement(viewModelToggleAgreementParent0Label);
            }
            break;
        }
        case 3: {
            com.renneno.ecommerce.ui.modules.cookies.details.CookieAgreementType viewModelToggleAgreementParent0Label = com.renneno.ecommerce.ui.modules.cookies.details.CookieAgreementType.AD_PERSONALIZATION_SIGNALS;
            com.renneno.ecommerce.ui.modules.cookies.details.CookiesViewModel viewModel = this.mViewModel;
            if (viewModel != null) {
            viewModel.toggleAgreement(viewModelToggleAgreementParent0Label);
            }
            break;
        }
        case 4: {
            com.renneno.ecommerce.ui.modules.cookies.details.CookieAgreementType viewModelToggleAgreementParent0Label = com.renneno.ecommerce.ui.modules.cookies.details.CookieAgreementType.FACEBOOK_CAPI;
            com.renneno.ecommerce.ui.modules.cookies.details.CookiesViewModel viewModel = this.mViewModel;
            if (viewModel != null) {
            viewModel.toggleAgreement(viewModelToggleAgreementParent0Label);
            }
            break;
        }
        case 5: {
            com.renneno.ecommerce.ui.modules.cookies.details.CookieAgreementType viewModelToggleAgreementParent0Label = com.renneno.ecommerce.ui.modules.cookies.details.CookieAgreementType.APPS_FLYER;
            com.renneno.ecommerce.ui.modules.cookies.details.CookiesViewModel viewModel = this.mViewModel;
            if (viewModel != null) {
            viewModel.toggleAgreement(viewModelToggleAgreementParent0Label);
            }
            break;
        }
        case 6: {
            com.renneno.ecommerce.ui.modules.cookies.details.CookiesViewModel viewModel = this.mViewModel;
            if (viewModel != null) {
                            viewModel.agreeToSelectedAndNavigateNext();
                        }
            break;
        }
        case 7: {
            com.renneno.ecommerce.ui.modules.cookies.details.CookiesViewModel viewModel = this.mViewModel;
            if (viewModel != null) {
                            viewModel.agreeToAllAndNavigateNext();
                        }
            break;
        }
    }
}
    /**
     * Takes and clears dirtyFlags under the lock, so a change that arrives while views are being
     * set adds fresh bits for the next pass instead of being lost. Each section then runs only if
     * its mask meets the snapshot. Example: a switch-states change sets only 0x2. 0x2 & 0x1c3 is
     * nonzero, so the outer block runs; 0x2 & 0x181 is zero, so agreements are skipped; 0x2 &
     * 0x182 is nonzero, so the map is re-read and the four expanded states are reset. The progress
     * and full-rebind sections are skipped.
     */
    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Each value starts as null or false, so a missing view model, LiveData or map key reaches
        // the views as null, and loading reaches them as false.
        boolean androidxSafeUnboxLoadingProgressValue = false;
        java.lang.Boolean adUserDataViewModelAgreementsLiveDataValueGetCOOKIEDASHESAgreementTypeLiveDataADDASHUSERDASHDATAValueGetValue = null;
        java.lang.Boolean adUserDataViewModelSwitchStatesLiveDataValueGetCOOKIEDASHESAgreementTypeLiveDataADDASHUSERDASHDATAValueGetValue = null;
        com.renneno.ecommerce.ui.modules.cookies.details.CookiesViewModel viewModel = this.mViewModel;
        java.lang.Boolean facebookCapiViewModelSwitchStatesLiveDataValueGetCOOKIEDASHESAgreementTypeLiveDataFACEBOOKDASHCAPIValueGetValue = null;
        java.lang.Boolean adPersonalizationViewModelSwitchStatesLiveDataValueGetCOOKIEDASHESAgreementTypeLiveDataADDASHPERSONALIZATIONValueGetValue = null;
        androidx.lifecycle.MutableLiveData viewModelSwitchStatesLiveData = null;
        Map viewModelSwitchStatesLiveDataValue = null;
        EventLiveData viewModelLoadingProgress = null;
        java.lang.Boolean facebookCapiViewModelAgreementsLiveDataValueGetCOOKIEDASHESAgreementTypeLiveDataFACEBOOKDASHCAPIValueGetValue = null;
        java.lang.Boolean adPersonalizationViewModelAgreementsLiveDataValueGetCOOKIEDASHESAgreementTypeLiveDataADDASHPERSONALIZATIONValueGetValue = null;
        java.lang.Boolean appsFlyerViewModelSwitchStatesLiveDataValueGetCOOKIEDASHESAgreementTypeLiveDataAPPSDASHFLYERValueGetValue = null;
        java.lang.Boolean appsFlyerViewModelAgreementsLiveDataValueGetCOOKIEDASHESAgreementTypeLiveDataAPPSDASHFLYERValueGetValue = null;
        androidx.lifecycle.MutableLiveData viewModelAgreementsLiveData = null;
        Map viewModelAgreementsLiveDataValue = null;
        java.lang.Boolean viewModelLoadingProgressGetValue = null;

        // 0x1c3 covers every bit that needs view-model data: the two maps, loading progress, a new
        // view model and a full rebind.
        if ((dirtyFlags & 0x1c3L) != 0) {
            // 0x181 means an agreements change, a new view model or a full rebind; the rows'
            // checked states come from this map.
            if ((dirtyFlags & 0x181L) != 0) {
                if (viewModel != null) {
                    // read viewModel.agreementsLiveData
                    viewModelAgreementsLiveData = viewModel.getAgreementsLiveData();
                }
                // Registers the LiveData as local field 0, so its changes reach onFieldChange case
                // 0 and set 0x1. This runs even with a null view model, in which case it registers
                // null.
                updateLiveDataRegistration(0, viewModelAgreementsLiveData);

                if (viewModelAgreementsLiveData != null) {
                    viewModelAgreementsLiveDataValue = (Map) viewModelAgreementsLiveData.getValue();
                }

                // Map.get returns null for a type with no entry, and that null is passed to
                // setSwitchChecked unchanged.
                if (viewModelAgreementsLiveDataValue != null) {
                    facebookCapiViewModelAgreementsLiveDataValueGetCOOKIEDASHESAgreementTypeLiveDataFACEBOOKDASHCAPIValueGetValue = ((java.lang.Boolean)viewModelAgreementsLiveDataValue.get(com.renneno.ecommerce.ui.modules.cookies.details.CookieAgreementType.FACEBOOK_CAPI));
                    adPersonalizationViewModelAgreementsLiveDataValueGetCOOKIEDASHESAgreementTypeLiveDataADDASHPERSONALIZATIONValueGetValue = ((java.lang.Boolean)viewModelAgreementsLiveDataValue.get(com.renneno.ecommerce.ui.modules.cookies.details.CookieAgreementType.AD_PERSONALIZATION_SIGNALS));
                    appsFlyerViewModelAgreementsLiveDataValueGetCOOKIEDASHESAgreementTypeLiveDataAPPSDASHFLYERValueGetValue = ((java.lang.Boolean)viewModelAgreementsLiveDataValue.get(com.renneno.ecommerce.ui.modules.cookies.details.CookieAgreementType.APPS_FLYER));
                    adUserDataViewModelAgreementsLiveDataValueGetCOOKIEDASHESAgreementTypeLiveDataADDASHUSERDASHDATAValueGetValue = ((java.lang.Boolean)viewModelAgreementsLiveDataValue.get(com.renneno.ecommerce.ui.modules.cookies.details.CookieAgreementType.AD_USER_DATA));
                }
            }

            // 0x182 is the switch-states LiveData (field 1, bit 0x2) plus a new view model or full
            // rebind; this map drives each row's expanded state.
            if ((dirtyFlags & 0x182L) != 0) {
                if (viewModel != null) {
                    // read viewModel.switchStatesLiveData
                    viewModelSwitchStatesLiveData = viewModel.getSwitchStatesLiveData();
                }
                updateLiveDataRegistration(1, viewModelSwitchStatesLiveData);

                if (viewModelSwitchStatesLiveData != null) {
                    viewModelSwitchStatesLiveDataValue = (Map) viewModelSwitchStatesLiveData.getValue();
                }

                if (viewModelSwitchStatesLiveDataValue != null) {
                    adPersonalizationViewModelSwitchStatesLiveDataValueGetCOOKIEDASHESAgreementTypeLiveDataADDASHPERSONALIZATIONValueGetValue = ((java.lang.Boolean)viewModelSwitchStatesLiveDataValue.get(com.renneno.ecommerce.ui.modules.cookies.details.CookieAgreementType.AD_PERSONALIZATION_SIGNALS));
                    facebookCapiViewModelSwitchStatesLiveDataValueGetCOOKIEDASHESAgreementTypeLiveDataFACEBOOKDASHCAPIValueGetValue = ((java.lang.Boolean)viewModelSwitchStatesLiveDataValue.get(com.renneno.ecommerce.ui.modules.cookies.details.CookieAgreementType.FACEBOOK_CAPI));
                    appsFlyerViewModelSwitchStatesLiveDataValueGetCOOKIEDASHESAgreementTypeLiveDataAPPSDASHFLYERValueGetValue = ((java.lang.Boolean)viewModelSwitchStatesLiveDataValue.get(com.renneno.ecommerce.ui.modules.cookies.details.CookieAgreementType.APPS_FLYER));
                    adUserDataViewModelSwitchStatesLiveDataValueGetCOOKIEDASHESAgreementTypeLiveDataADDASHUSERDASHDATAValueGetValue = ((java.lang.Boolean)viewModelSwitchStatesLiveDataValue.get(com.renneno.ecommerce.ui.modules.cookies.details.CookieAgreementType.AD_USER_DATA));
                }
            }

            // 0x1c0 pairs the loading-progress LiveData (field 6, bit 0x40) with a new view model
            // or full rebind.
            if ((dirtyFlags & 0x1c0L) != 0) {
                if (viewModel != null) {
                    // read viewModel.loadingProgress
                    viewModelLoadingProgress = viewModel.getLoadingProgress();
                }
                updateLiveDataRegistration(6, viewModelLoadingProgress);

                if (viewModelLoadingProgress != null) {
                    viewModelLoadingProgressGetValue = (java.lang.Boolean) viewModelLoadingProgress.getValue();
                }

                // safeUnbox turns a null Boolean into false, so with no view model or no value
                // both progress views receive false.
                androidxSafeUnboxLoadingProgressValue = safeUnbox(viewModelLoadingProgressGetValue);
            }
        }
        // 0x100 is set by invalidateAll and binds the static texts and listeners
        if ((dirtyFlags & 0x100L) != 0) {
            // The wiring follows the onItemClick ids: backButton gets id 1 (reject all),
            // acceptButton gets id 7 (agree to all) and saveButton gets id 6 (agree to selected).
            this.backButton.setOnClickListener(this.settingsClickListener);
            this.acceptButton.setOnClickListener(this.rejectAllListener);
            this.saveButton.setOnClickListener(this.learnMoreListener);
            // Texts are read from the root's resources on every full rebind. optionOne and
            // optionFour join two strings each: titles with a comma and space, descriptions with a
            // blank line.
            this.optionOne.setDescription(getRoot().getResources().getString(R.string.cookies_settings_ad_personalization_signals_description)+"\n\n"+getRoot().getResources().getString(R.string.cookies_settings_ad_storage_description));
            this.optionOne.setClickListener(this.adPersonalizationListener);
            this.optionOne.setTitle(getRoot().getResources().getString(R.string.cookies_settings_ad_personalization_signals_title)+", "+getRoot().getResources().getString(R.string.cookies_settings_ad_storage_title));
            this.optionTwo.setDescription(getRoot().getResources().getString(R.string.agreement_settings_fourth_description));
            this.optionTwo.setClickListener(this.appsFlyerListener);
            this.optionTwo.setTitle(getRoot().getResources().getString(R.string.agreement_settings_fourth_title));
            this.optionThree.setDescription(getRoot().getResources().getString(R.string.cookies_settings_facebook_capi_description));
            this.optionThree.setClickListener(this.facebookCapiListener);
            this.optionThree.setTitle(getRoot().getResources().getString(R.string.cookies_settings_facebook_capi_title));
            this.optionFour.setDescription(getRoot().getResources().getString(R.string.cookies_settings_analytics_storage_description)+"\n\n"+getRoot().getResources().getString(R.string.cookies_settings_ad_user_data_description));
            this.optionFour.setClickListener(this.analyticsListener);
            this.optionFour.setTitle(getRoot().getResources().getString(R.string.cookies_settings_analytics_storage_title)+", "+getRoot().getResources().getString(R.string.cookies_settings_ad_user_data_title));
        }
        // Each row reads its own agreement type: optionOne AD_PERSONALIZATION_SIGNALS, optionFour
        // AD_USER_DATA, and optionTwo and optionThree the same types their click listeners toggle.
        if ((dirtyFlags & 0x181L) != 0) {
            this.optionOne.setSwitchChecked(adPersonalizationViewModelAgreementsLiveDataValueGetCOOKIEDASHESAgreementTypeLiveDataADDASHPERSONALIZATIONValueGetValue);
            this.optionTwo.setSwitchChecked(appsFlyerViewModelAgreementsLiveDataValueGetCOOKIEDASHESAgreementTypeLiveDataAPPSDASHFLYERValueGetValue);
            this.optionThree.setSwitchChecked(facebookCapiViewModelAgreementsLiveDataValueGetCOOKIEDASHESAgreementTypeLiveDataFACEBOOKDASHCAPIValueGetValue);
            this.optionFour.setSwitchChecked(adUserDataViewModelAgreementsLiveDataValueGetCOOKIEDASHESAgreementTypeLiveDataADDASHUSERDASHDATAValueGetValue);
        }
        // The expanded states use the same type per row as the checked states, read from the
        // switch-states map instead.
        if ((dirtyFlags & 0x182L) != 0) {
            this.optionOne.setExpanded(adPersonalizationViewModelSwitchStatesLiveDataValueGetCOOKIEDASHESAgreementTypeLiveDataADDASHPERSONALIZATIONValueGetValue);
            this.optionTwo.setExpanded(appsFlyerViewModelSwitchStatesLiveDataValueGetCOOKIEDASHESAgreementTypeLiveDataAPPSDASHFLYERValueGetValue);
            this.optionThree.setExpanded(facebookCapiViewModelSwitchStatesLiveDataValueGetCOOKIEDASHESAgreementTypeLiveDataFACEBOOKDASHCAPIValueGetValue);
            this.optionFour.setExpanded(adUserDataViewModelSwitchStatesLiveDataValueGetCOOKIEDASHESAgreementTypeLiveDataADDASHUSERDASHDATAValueGetValue);
        }
        // The divider and progress indicator share the loading flag, so their visibility always
        // changes together.
        if ((dirtyFlags & 0x1c0L) != 0) {
            ViewBindingAdapter.setVisible(this.divider, androidxSafeUnboxLoadingProgressValue);
            ViewBindingAdapter.setVisible(this.progressIndicator, androidxSafeUnboxLoadingProgressValue);
        }
        // Runs each row's own pending bindings after this pass set their values, so the new values
        // show in the same frame. The row bits 0x4 to 0x20 match no mask in this method.
        executeBindingsOn(this.optionFour);
        executeBindingsOn(this.optionOne);
        executeBindingsOn(this.optionThree);
        executeBindingsOn(this.optionTwo);
    }

    /**
     * Returns true if this binding has any dirty bit or any row reports pending work. Only the
     * check on its own flags is locked.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        if (optionFour.hasPendingBindings()) {
            return true;
        }
        if (optionOne.hasPendingBindings()) {
            return true;
        }
        if (optionThree.hasPendingBindings()) {
            return true;
        }
        if (optionTwo.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Assigns 0x100 rather than ORing it, which drops any other pending bits. This loses nothing,
     * since 0x100 is inside every mask in executeBindings. It also invalidates each row and
     * requests a rebind.
     */
    @Override
    public final void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 256L;
        }
        optionFour.invalidateAll();
        optionOne.invalidateAll();
        optionThree.invalidateAll();
        optionTwo.invalidateAll();
        requestRebind();
    }

    /**
     * Dispatches by the local field id used at registration: 0 and 1 are the two maps, 6 is
     * loading progress and 2 to 5 are the four rows. Any other id returns false.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelAgreementsLiveData((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 1 :
                return onChangeViewModelSwitchStatesLiveData((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 2 :
                return onChangeOptionFour((ExpandableTextBinding) object, fieldId);
            case 3 :
                return onChangeOptionOne((ExpandableTextBinding) object, fieldId);
            case 4 :
                return onChangeOptionThree((ExpandableTextBinding) object, fieldId);
            case 5 :
                return onChangeOptionTwo((ExpandableTextBinding) object, fieldId);
            case 6 :
                return onChangeViewModelLoadingProgress((androidx.lifecycle.LiveData) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler accepts only field id 0, the whole-object change id, and ORs its own bit into
     * dirtyFlags under the lock. Returning true makes the base class request a rebind.
     */
    private boolean onChangeViewModelAgreementsLiveData(androidx.lifecycle.MutableLiveData ViewModelAgreementsLiveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
                this.dirtyFlags |= 0x1L;
        }
        return true;
    }
    private boolean onChangeViewModelSwitchStatesLiveData(androidx.lifecycle.MutableLiveData ViewModelSwitchStatesLiveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
                this.dirtyFlags |= 0x2L;
        }
        return true;
    }
    private boolean onChangeOptionFour(ExpandableTextBinding OptionFour, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
                this.dirtyFlags |= 0x4L;
        }
        return true;
    }
    private boolean onChangeOptionOne(ExpandableTextBinding OptionOne, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
                this.dirtyFlags |= 0x8L;
        }
        return true;
    }
    private boolean onChangeOptionThree(ExpandableTextBinding OptionThree, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
                this.dirtyFlags |= 0x10L;
        }
        return true;
    }
    private boolean onChangeOptionTwo(ExpandableTextBinding OptionTwo, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
                this.dirtyFlags |= 0x20L;
        }
        return true;
    }
    private boolean onChangeViewModelLoadingProgress(androidx.lifecycle.LiveData ViewModelLoadingProgress, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
                this.dirtyFlags |= 0x40L;
        }
        return true;
    }

    /**
     * Passes the owner to each row as well, so LiveData inside the rows is observed under the same
     * lifecycle.
     */
    @Override
    public final void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        optionFour.setLifecycleOwner(lifecycleOwner);
        optionOne.setLifecycleOwner(lifecycleOwner);
        optionThree.setLifecycleOwner(lifecycleOwner);
        optionTwo.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Sets 0x80, which lies in every view-model mask, so the next pass re-reads and re-registers
     * all three LiveData objects from the new model. Passing null registers all three as null and
     * gives the rows null states.
     */
    public final void setViewModel(CookiesViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            this.dirtyFlags |= 0x80L;
        }
        // Notifies observers of this binding under id 80, then schedules executeBindings.
        notifyPropertyChanged(BR_VIEW_MODEL);
        super.requestRebind();
    }

    /**
     * Accepts only BR_VIEW_MODEL and casts without checking, so a value of another type throws
     * ClassCastException. Any other id returns false.
     */
    @Override
    public final boolean setVariable(int variableId, Object variable) {
        if (BR_VIEW_MODEL == variableId) {
            setViewModel((CookiesViewModel) variable);
            return true;
        }
        return false;
    }
}
