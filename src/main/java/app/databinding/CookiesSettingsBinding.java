/*
 * Binds the cookie consent settings screen to a CookiesViewModel. The agreements LiveData holds a
 * map from CookieAgreementType to Boolean; it feeds the switch-all control and the four included
 * agreement rows. A loading LiveData drives an overlay and a spinner, and a locale check from the
 * config manager decides whether the apps-flyer row shows. Bits in dirtyFlags mark what changed: 1
 * for agreements, 32 for loading, 64 for the view model and 128 for a full refresh; values 2 to 16
 * come from the rows. executeBindings refreshes only the parts whose masks match, then rebinds
 * each row.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.renneno.ecommerce.ui.modules.cookies.details.CookieAgreementType;
import com.renneno.ecommerce.ui.modules.cookies.details.CookiesViewModel;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.switchmaterial.SwitchMaterial;

import java.util.Map;

import app.binding.BindingBase;
import app.core.EventLiveData;
import pl.com.renneno.ecommerce.R;
import app.util.CheckBindings;
import app.util.ViewBindingAdapter;

public final class CookiesSettingsBinding extends CookieSettingsBinding {

    /**
     * Twelve binding slots. setIncludes below places four copies of the agreement item layout at
     * slots 5 to 8, inside the layout at slot 1.
     */
    public static final IncludedLayouts INCLUDED_LAYOUTS = new IncludedLayouts(12);
    /**
     * Views found by id rather than by binding tag: the switch-all area at slot 9, the agreement
     * title at 10 and the privacy policy text at 11.
     */
    public static final SparseIntArray VIEW_IDS;

    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces this with 128.
     */
    public long dirtyFlags = -1L;

    /**
     * Shown and hidden together with progressIndicator, following the loading LiveData.
     */
    public final View loadingOverlay;

    public final CircularProgressIndicator progressIndicator;

    /** The base's rows (firstRow to fourthRow, slots 6, 8, 7, 5) under the names this binding reads. */
    private final ShippingToggleBinding adPersonalizationRow, appsFlyerRow, facebookCapiRow, adUserDataRow;

    static {
        String[] layoutNames = {"item_cookies_settings_agreement", "item_cookies_settings_agreement",
                "item_cookies_settings_agreement", "item_cookies_settings_agreement"};
        INCLUDED_LAYOUTS.setIncludes(1, layoutNames, new int[]{5, 6, 7, 8},
                new int[]{R.layout.item_cookies_settings_agreement, R.layout.item_cookies_settings_agreement,
                R.layout.item_cookies_settings_agreement, R.layout.item_cookies_settings_agreement});
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.cookies_settings_all_check, 9);
        VIEW_IDS.put(R.id.cookies_settings_agreement_title, 10);
        VIEW_IDS.put(R.id.cookie_settings_privacy_policy, 11);
    }

    public CookiesSettingsBinding(View root) {
        // Maps the root's views into 12 slots, including the bindings of the four included rows,
        // before the private constructor casts them.
        this(root, BindingBase.mapBindings(root, 12, INCLUDED_LAYOUTS, VIEW_IDS));
    }

    private CookiesSettingsBinding(View root, Object[] bindings) {
        // Slot 2 is the switch-all control and slot 11 the privacy policy text. The four rows go
        // to the base in the order 6, 8, 7, 5, and the aliases on the next line depend on that
        // order.
        super(null, root, (SwitchMaterial) bindings[2], (TextView) bindings[11], (ShippingToggleBinding) bindings[6],
                (ShippingToggleBinding) bindings[8], (ShippingToggleBinding) bindings[7],
                (ShippingToggleBinding) bindings[5]);
        adPersonalizationRow = firstRow; appsFlyerRow = secondRow; facebookCapiRow = thirdRow; adUserDataRow = fourthRow;
        TextView agreementTitleView = (TextView) bindings[10];
        ConstraintLayout allCheckLayout = (ConstraintLayout) bindings[9];
        switchView.setTag(null);
        // Each non-null row is registered as a contained binding of this one; a null row is
        // skipped.
        ShippingToggleBinding adPersonalizationBinding = this.adPersonalizationRow;
        if (adPersonalizationBinding != null) {
            setContainedBinding(adPersonalizationBinding);
        }
        ShippingToggleBinding appsFlyerBinding = this.appsFlyerRow;
        if (appsFlyerBinding != null) {
            setContainedBinding(appsFlyerBinding);
        }
        ShippingToggleBinding facebookCapiBinding = this.facebookCapiRow;
        if (facebookCapiBinding != null) {
            setContainedBinding(facebookCapiBinding);
        }
        ShippingToggleBinding adUserDataBinding = this.adUserDataRow;
        if (adUserDataBinding != null) {
            setContainedBinding(adUserDataBinding);
        }
        ((ScrollView) bindings[0]).setTag(null);
        ((LinearLayout) bindings[1]).setTag(null);
        loadingOverlay = (View) bindings[3];
        loadingOverlay.setTag(null);
        progressIndicator = (CircularProgressIndicator) bindings[4];
        progressIndicator.setTag(null);
        // Storing the binding on the root under R.id.dataBinding lets it be looked up again from
        // the view.
        root.setTag(R.id.dataBinding, this);
        // Flags a full refresh (128), invalidates the rows and schedules the first
        // executeBindings.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirty;
        // The flags are read and cleared under the lock, so a change flagged while binding runs
        // stays pending for the next pass.
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // The view model comes from the base field mViewModel, which setViewModel writes.
        CookiesViewModel cookiesViewModel = this.mViewModel;
        boolean allChecked = false;
        Boolean adPersonalization = null;
        Boolean facebookCapi;
        Boolean appsFlyer;
        Boolean adUserData;
        boolean appsFlyerVisible;
        boolean isLoading;
        // Mask 0xe1 covers agreements (1), loading (32), view model (64) and full refresh (128).
        // When none of these is set, every value keeps its default and none of the guarded view
        // updates below apply.
        if ((0xe1L & dirty) != 0L) {
            // Mask 0xc1 covers agreements, view model or full refresh, the cases in which the
            // consent map may have changed.
            if ((dirty & 0xc1L) != 0L) {
                androidx.lifecycle.MutableLiveData agreements;
                if (cookiesViewModel != null) {
                    agreements = cookiesViewModel.getAgreementsLiveData();
                } else {
                    agreements = null;
                }
                // Observes the agreements LiveData in local slot 0, or drops the observer when it
                // is null. A later value change then reaches onFieldChange with id 0 and sets bit
                // 1.
                updateLiveDataRegistration(0, agreements);
                Map map;
                if (agreements != null) {
                    map = (Map) agreements.getValue();
                } else {
                    map = null;
                }
                Boolean switchAll;
                // A null map or a missing key gives a null Boolean, and safeUnbox turns a null
                // switch-all into false. For example, a map holding only APPS_FLYER true checks
                // that row and leaves the switch off.
                if (map != null) {
                    facebookCapi = (Boolean) map.get(CookieAgreementType.FACEBOOK_CAPI);
                    adPersonalization = (Boolean) map.get(CookieAgreementType.AD_PERSONALIZATION_SIGNALS);
                    appsFlyer = (Boolean) map.get(CookieAgreementType.APPS_FLYER);
                    switchAll = (Boolean) map.get(CookieAgreementType.SWITCH_ALL);
                    adUserData = (Boolean) map.get(CookieAgreementType.AD_USER_DATA);
                } else {
                    adPersonalization = null;
                    appsFlyer = null;
                    adUserData = null;
                    switchAll = null;
                    facebookCapi = null;
                }
                allChecked = BindingBase.safeUnbox(switchAll);
            } else {
                appsFlyer = null;
                adUserData = null;
                facebookCapi = null;
            }
            // The locale check runs only when bit 64 or 128 is set and the view model is non-null.
            // The same mask guards where the result is applied below.
            appsFlyerVisible = (dirty & 0xc0L) != 0L && cookiesViewModel != null
                    ? cookiesViewModel.getConfigManager().isPlOrRoLocale() : false;
            isLoading = false;
            if ((dirty & 0xe0L) != 0L) {
                EventLiveData loadingLiveData;
                if (cookiesViewModel != null) {
                    loadingLiveData = cookiesViewModel.getLoadingProgress();
                } else {
                    loadingLiveData = null;
                }
                // Local slot 5 observes the loading LiveData; its changes arrive as id 5 and set
                // bit 32.
                updateLiveDataRegistration(5, loadingLiveData);
                Boolean loadingValue = null;
                if (loadingLiveData != null) {
                    loadingValue = (Boolean) loadingLiveData.getValue();
                }
                // A null LiveData or a null value counts as not loading, so the overlay is hidden.
                isLoading = BindingBase.safeUnbox(loadingValue);
            }
        } else {
            isLoading = false;
            appsFlyerVisible = false;
            appsFlyer = null;
            adUserData = null;
            facebookCapi = null;
        }
        // Row values are passed on as Booleans, nulls included; only the switch-all value is
        // unboxed.
        if ((0xc1L & dirty) != 0L) {
            CheckBindings.setChecked(switchView, allChecked);
            adPersonalizationRow.setChecked(adPersonalization);
            appsFlyerRow.setChecked(appsFlyer);
            facebookCapiRow.setChecked(facebookCapi);
            adUserDataRow.setChecked(adUserData);
        }
        // Labels and subtitles are fixed text, set only on a full refresh. Two rows each join two
        // strings: the labels with a comma and the subtitles with a blank line in between.
        if ((0x80L & dirty) != 0L) {
            adPersonalizationRow.setSubtitle(getRoot().getResources().getString(R.string.cookies_settings_ad_personalization_signals_description) + "\n\n"
                    + getRoot().getResources().getString(R.string.cookies_settings_ad_storage_description));
            adPersonalizationRow.setLabel(getRoot().getResources().getString(R.string.cookies_settings_ad_personalization_signals_title) + ", "
                    + getRoot().getResources().getString(R.string.cookies_settings_ad_storage_title));
            appsFlyerRow.setSubtitle(getRoot().getResources().getString(R.string.agreement_settings_fourth_description));
            appsFlyerRow.setLabel(getRoot().getResources().getString(R.string.agreement_settings_fourth_title));
            facebookCapiRow.setSubtitle(getRoot().getResources().getString(R.string.cookies_settings_facebook_capi_description));
            facebookCapiRow.setLabel(getRoot().getResources().getString(R.string.cookies_settings_facebook_capi_title));
            adUserDataRow.setSubtitle(getRoot().getResources().getString(R.string.cookies_settings_analytics_storage_description) + "\n\n"
                    + getRoot().getResources().getString(R.string.cookies_settings_ad_user_data_description));
            adUserDataRow.setLabel(getRoot().getResources().getString(R.string.cookies_settings_analytics_storage_title) + ", "
                    + getRoot().getResources().getString(R.string.cookies_settings_ad_user_data_title));
        }
        if ((dirty & 0xc0L) != 0L) {
            // Only the apps-flyer row's root view follows the locale check; the other rows stay
            // visible.
            ViewBindingAdapter.setVisible(appsFlyerRow.getRoot(), appsFlyerVisible);
        }
        if ((dirty & 0xe0L) != 0L) {
            ViewBindingAdapter.setVisible(loadingOverlay, isLoading);
            ViewBindingAdapter.setVisible(progressIndicator, isLoading);
        }
        // Every row is rebound on each pass, whatever bits this binding had, so values set on the
        // rows just above take effect now.
        executeBindingsOn(adUserDataRow);
        executeBindingsOn(adPersonalizationRow);
        executeBindingsOn(facebookCapiRow);
        executeBindingsOn(appsFlyerRow);
    }

    @Override
    public final boolean hasPendingBindings() {
        // Pending if this binding has any bit set or any of the four rows has pending bindings,
        // checking the rows one by one.
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        if (adUserDataRow.hasPendingBindings()) {
            return true;
        }
        if (adPersonalizationRow.hasPendingBindings()) {
            return true;
        }
        if (facebookCapiRow.hasPendingBindings()) {
            return true;
        }
        return appsFlyerRow.hasPendingBindings();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Value 128 alone is enough, because every mask tested in executeBindings includes it.
            this.dirtyFlags = 128L;
        }
        // The rows are invalidated too, so their own views refresh in the same pass.
        adUserDataRow.invalidateAll();
        adPersonalizationRow.invalidateAll();
        facebookCapiRow.invalidateAll();
        appsFlyerRow.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, int fieldId, Object object) {
        // Only a fieldId of 0 marks a bit. Local ids 0 to 5 map to bits 1, 2, 4, 8, 16 and 32; any
        // other id, or any non-zero fieldId, returns false and changes nothing.
        switch (localFieldId) {
            case 0: {
                androidx.lifecycle.MutableLiveData agreements = (androidx.lifecycle.MutableLiveData) object;
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    this.dirtyFlags |= 1;
                }
                return true;
            }
            case 1: {
                ShippingToggleBinding row = (ShippingToggleBinding) object;
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    this.dirtyFlags |= 2;
                }
                return true;
            }
            case 2: {
                ShippingToggleBinding row = (ShippingToggleBinding) object;
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    this.dirtyFlags |= 4;
                }
                return true;
            }
            case 3: {
                ShippingToggleBinding row = (ShippingToggleBinding) object;
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    this.dirtyFlags |= 8;
                }
                return true;
            }
            case 4: {
                ShippingToggleBinding row = (ShippingToggleBinding) object;
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    this.dirtyFlags |= 16;
                }
                return true;
            }
            case 5: {
                androidx.lifecycle.LiveData loading = (androidx.lifecycle.LiveData) object;
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    this.dirtyFlags |= 32;
                }
                return true;
            }
            default:
                return false;
        }
    }

    @Override
    public final void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The same owner is handed to each row, so LiveData observed inside the rows follows the
        // same lifecycle as this binding's.
        super.setLifecycleOwner(lifecycleOwner);
        adUserDataRow.setLifecycleOwner(lifecycleOwner);
        adPersonalizationRow.setLifecycleOwner(lifecycleOwner);
        facebookCapiRow.setLifecycleOwner(lifecycleOwner);
        appsFlyerRow.setLifecycleOwner(lifecycleOwner);
    }

    public final CookiesViewModel getViewModel() {
        return mViewModel;
    }

    /** Declared nowhere: sets the view model (bit 6, which executeBindings reads as the view model's). */
    public final void setViewModel(CookiesViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            // Bit 64 refreshes the consent map, the loading state and the locale visibility, but
            // not the fixed labels, which need bit 128.
            this.dirtyFlags |= 0x40L;
        }
        requestRebind();
    }
}
