/*
 * Binds the return-success screen. It maps fourteen binding slots, including an included top bar,
 * and uses ReturnSuccessViewModel to show or hide six action views and a progress bar. Clicks on
 * those views are routed back to the same view model. The constructor maps the views, registers
 * the top bar as a child and creates one ClickListener per action, each tagged with the id that
 * onItemClick switches on. executeBindings reads the dirty flags, observes the status LiveData,
 * writes only the views whose masks match and finally flushes the top bar's own bindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.renneno.ecommerce.data.api.models.FeedbackForm;
import com.renneno.ecommerce.domain.dornevo.DorneVoSource;
import androidx.databinding.ViewDataBinding;
import androidx.navigation.ActionOnlyNavDirections;
import com.renneno.ecommerce.ui.base.viewmodel.BaseViewModel;
import com.renneno.ecommerce.ui.modules.account.rma.returns.success.ReturnSuccessViewModel;
import com.google.android.material.button.MaterialButton;

import pl.com.renneno.ecommerce.R;

import app.binding.BindingBase;
import app.listener2.ClickHandler;
import app.listener2.ClickListener;
import app.returns3.ActionToReturnsList;
import surveys.ModelFactoriesKt;
import app.util.ViewBindingAdapter;

public final class ReturnsSuccessBindingImpl extends ReturnsSuccessBinding implements ClickHandler {

    /**
     * Fourteen binding slots: slot 0, the root, includes the general_topbar layout, and that
     * layout's binding lands in slot 8.
     */
    public static final ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(14);
    public static final SparseIntArray viewIdMap;

    static {
        String[] strArr = new String[1];
        strArr[0] = "general_topbar";
        includes.setIncludes(0, strArr, new int[]{8}, new int[]{R.layout.general_topbar});
        // Views that have ids but no expressions get slots 9 to 13 so that mapBindings can place
        // them; of these, only slot 12, the list, is passed on to the base class.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.scroll_view, 9);
        viewIdMap.put(R.id.returns_success_header, 10);
        viewIdMap.put(R.id.recycler_view_card, 11);
        viewIdMap.put(R.id.returns_success_list, 12);
        viewIdMap.put(R.id.action_buttons_container, 13);
    }

    /**
     * Bit 1 marks the status LiveData, bit 2 the top bar and bit 8 a full refresh set by
     * invalidateAll; masks 0xc and 0xd also test bit 4. The -1 becomes 8 when the constructor
     * calls invalidateAll.
     */
    public long dirtyFlags = -1L;
    public final MaterialButton firstButton;
    public final MaterialButton secondButton;
    public final TextView titleText;
    public final TextView retryText;
    public final TextView trackingLink;
    public final TextView homeText;
    public final ProgressBar progressBar;
    public final ClickListener homeListener;
    public final ClickListener retryListener;
    public final ClickListener feedbackListener;
    public final ClickListener trackingListener;
    public final ClickListener closeListener;
    public final ClickListener registrationListener;

    public ReturnsSuccessBindingImpl(View root) {
        this(root, BindingBase.mapBindings(root, 14, includes, viewIdMap));
    }

    private ReturnsSuccessBindingImpl(View root, Object[] bindings) {
        // Slot 12 is handed up as the RecyclerView and slot 8 as the top bar binding; the root and
        // the seven expression views then have their mapping tags cleared.
        super(null, root, (RecyclerView) bindings[12], (ProductActionBinding) bindings[8]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.firstButton = (MaterialButton) bindings[1];
        this.firstButton.setTag(null);
        this.secondButton = (MaterialButton) bindings[2];
        this.secondButton.setTag(null);
        this.titleText = (TextView) bindings[3];
        this.titleText.setTag(null);
        this.retryText = (TextView) bindings[4];
        this.retryText.setTag(null);
        this.trackingLink = (TextView) bindings[5];
        this.trackingLink.setTag(null);
        this.homeText = (TextView) bindings[6];
        this.homeText.setTag(null);
        this.progressBar = (ProgressBar) bindings[7];
        this.progressBar.setTag(null);
        ViewDataBinding topBar = this.topBar;
        if (topBar != null) {
            // Making the top bar a contained binding forwards its rebind requests to this binding.
            setContainedBinding(topBar);
        }
        root.setTag(R.id.dataBinding, this);

        // The id given to each listener is the kind that onItemClick receives: 6 label download, 4
        // protocol download, 1 feedback, 5 tracking, 3 waiver download, 2 registration.
        homeListener = new ClickListener(this, 6);
        retryListener = new ClickListener(this, 4);
        feedbackListener = new ClickListener(this, 1);
        trackingListener = new ClickListener(this, 5);
        closeListener = new ClickListener(this, 3);
        registrationListener = new ClickListener(this, 2);

        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ReturnSuccessViewModel viewModel = this.viewModel;
        // 0xd covers status bit 1, bit 4 and refresh bit 8, so the status observer is refreshed on
        // any of them. The view-model properties below use 0xc, so a status change on its own
        // skips them.
        long statusDirty = 0xdL & dirtyFlags;
        boolean firstVisibility = false;
        boolean trackingVisibility;
        boolean titleVisibility;
        boolean retryVisibility;
        boolean secondVisibility;
        boolean progressVisibility;
        boolean homeVisibility;
        if (statusDirty != 0L) {
            String ukrainianWaiverUrl = null;
            LiveData<Boolean> status;
            if (viewModel != null) {
                status = viewModel.getStatus();
            } else {
                status = null;
            }
            // Registering under local id 0 replaces any LiveData observed before, so a new status
            // source is followed; its changes come back through onFieldChange case 0.
            updateLiveDataRegistration(0, status);
            // A null view model, a null LiveData or a null value all give false, which hides the
            // progress bar.
            progressVisibility = BindingBase.safeUnbox(status != null ? status.getValue() : null);
            if ((dirtyFlags & 0xcL) != 0L) {
                boolean commandsIsLoggedIn;
                String rmaProtocol;
                String rmaLabel;
                boolean hasLabel = false;
                if (viewModel != null) {
                    ukrainianWaiverUrl = viewModel.getUkrainianWaiverUrl();
                    commandsIsLoggedIn = viewModel.isLoggedIn();
                    rmaProtocol = viewModel.getRmaProtocol();
                    trackingVisibility = viewModel.getShowProtocolButton();
                    rmaLabel = viewModel.getRmaLabel();
                } else {
                    commandsIsLoggedIn = false;
                    trackingVisibility = false;
                    rmaLabel = null;
                    rmaProtocol = null;
                }
                // Example: logged in, waiver URL present, protocol null and label present give
                // visible first button, title text and home text, and hidden second button and
                // retry text; the tracking link follows getShowProtocolButton.
                titleVisibility = ukrainianWaiverUrl != null;
                retryVisibility = rmaProtocol != null;
                if (rmaLabel != null) {
                    hasLabel = true;
                }
                // Exactly one of the two buttons shows: the first when logged in, the second
                // otherwise, which includes the case of a null view model.
                secondVisibility = !commandsIsLoggedIn;
                homeVisibility = hasLabel;
                firstVisibility = commandsIsLoggedIn;
            } else {
                secondVisibility = false;
                titleVisibility = false;
                retryVisibility = false;
                trackingVisibility = false;
                homeVisibility = false;
            }
        } else {
            secondVisibility = false;
            titleVisibility = false;
            homeVisibility = false;
            progressVisibility = false;
            retryVisibility = false;
            trackingVisibility = false;
        }
        // The listeners are final and the top bar styling is fixed, so both are applied only on a
        // full refresh.
        if ((dirtyFlags & 8L) != 0L) {
            this.firstButton.setOnClickListener(feedbackListener);
            this.secondButton.setOnClickListener(registrationListener);
            this.titleText.setOnClickListener(closeListener);
            this.retryText.setOnClickListener(retryListener);
            this.trackingLink.setOnClickListener(trackingListener);
            this.homeText.setOnClickListener(homeListener);
            topBar.setElevation(4.0F);
            topBar.setHighlighted(Boolean.TRUE);
            topBar.setTitle(getRoot().getResources().getString(R.string.returns_success_title));
        }
        if ((dirtyFlags & 0xcL) != 0L) {
            ViewBindingAdapter.setVisible(this.firstButton, firstVisibility);
            ViewBindingAdapter.setVisible(this.secondButton, secondVisibility);
            ViewBindingAdapter.setVisible(this.titleText, titleVisibility);
            ViewBindingAdapter.setVisible(this.retryText, retryVisibility);
            ViewBindingAdapter.setVisible(this.trackingLink, trackingVisibility);
            ViewBindingAdapter.setVisible(this.homeText, homeVisibility);
        }
        // Example: the status LiveData emits, onChangeViewModelStatus sets bit 1, and the next
        // pass has statusDirty 1 with 0xc clear, so only the progress bar is updated.
        if (statusDirty != 0L) {
            ViewBindingAdapter.setVisible(this.progressBar, progressVisibility);
        }
        // Runs the top bar's pending bindings after this binding's own, so the included layout
        // stays in step.
        executeBindingsOn(topBar);
    }

    /**
     * Local id 0 is the status LiveData and id 1 the top bar. Each sets its bit only for fieldId 0
     * and then returns true, so the base class requests a rebind.
     */
    @Override
    public final boolean onFieldChange(final int localFieldId, final int fieldId, Object object) {
        switch(localFieldId) {
            case 1: {
                return onchangeTopBar(fieldId);
            }
            case 0: {
                return onChangeViewModelStatus(fieldId);
            }
        }
        return false;
    }

    private boolean onChangeViewModelStatus(final int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.dirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    private boolean onchangeTopBar(final int fieldId) {
        switch(fieldId) {
            case 0: {
                synchronized(this) {
                    this.dirtyFlags |= 2;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Also reports pending work when only the included top bar has bindings waiting.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        if (topBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Invalidates the top bar too, so a full refresh also covers the included layout.
     */
    @Override
    public final void invalidateAll() {
        synchronized(this) {
            this.dirtyFlags = 8;
        }
        topBar.invalidateAll();
        requestRebind();
    }

    /**
     * Forwarding the owner lets the top bar's LiveData observers follow the same lifecycle.
     */
    @Override
    public final void setLifecycleOwner(LifecycleOwner owner) {
        super.setLifecycleOwner(owner);
        this.topBar.setLifecycleOwner(owner);
    }

    /**
     * Each case does nothing when viewModel is null. Kind 1 first posts the navigation to the
     * returns list and then, only when a feedback form exists, posts a feedback command tagged
     * RETURN_APP_SUCCESS.
     */
    @Override
    public final void onItemClick(int kind) {
        switch(kind) {
            case 1: {
                ReturnSuccessViewModel viewModel = this.viewModel;
                if(viewModel != null) {
                    viewModel.postCommand(new ActionToReturnsList());
                    FeedbackForm feedback = viewModel.getFeedbackForm();
                    if(feedback == null) {
                        break;
                    }
                    viewModel.postCommand(ModelFactoriesKt.feedbackModel(feedback, DorneVoSource.RETURN_APP_SUCCESS));
                }
                break;
            }
            case 2: {
                ReturnSuccessViewModel viewModel = this.viewModel;
                if(viewModel != null) {
                    // Kind 2 navigates through the action_to_registration action without
                    // arguments.
                    viewModel.postCommand(new ActionOnlyNavDirections(R.id.action_to_registration));
                    return;
                }
                break;
            }
            case 3: {
                ReturnSuccessViewModel viewModel = this.viewModel;
                if(viewModel != null) {
                    viewModel.downloadWaiver();
                    return;
                }
                break;
            }
            case 4: {
                ReturnSuccessViewModel viewModel = this.viewModel;
                if(viewModel != null) {
                    viewModel.downloadProtocol();
                    return;
                }
                break;
            }
            case 5: {
                BaseViewModel viewModel = this.viewModel;
                if(viewModel != null) {
                    // Kind 5 posts a fixed tracking address string as a message through the
                    // BaseViewModel API.
                    viewModel.postMessage("https://rmp.dpdgroup.com/021/4F");
                    return;
                }
                break;
            }
            case 6: {
                ReturnSuccessViewModel viewModel = this.viewModel;
                if(viewModel != null) {
                    viewModel.downloadLabel();
                    return;
                }
                break;
            }
            default:
                break;
        }
    }
}
