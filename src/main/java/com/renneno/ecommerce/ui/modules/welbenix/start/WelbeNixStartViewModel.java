/*
 * View model for the start screen. It reads three boolean navigation arguments, keeps only
 * openCoupon, and exposes the regulation state as a flow. Navigation goes through postCommand on
 * the base class. runWithRetry can store a block that a later retry() runs again. showRegulation
 * needs regulation to be assigned first, and it publishes the regulation's first active element's
 * address before navigating to a web view with it.
 */
package com.renneno.ecommerce.ui.modules.welbenix.start;

import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavDirections;
import app.navigation7.ActionGlobalToWebview;
import com.renneno.ecommerce.data.api.models.Regulation;
import com.renneno.ecommerce.data.repositories.ScreenRepository;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import com.renneno.ecommerce.ui.base.BaseRxViewModel;

import app.cart5.AppPreferences;

public final class WelbeNixStartViewModel extends BaseRxViewModel {

    public final boolean openCoupon;
    public final AppPreferences preferencesRepository;
    public final ScreenRepository screenRepository;
    /** The loaded regulation's address and title, which the regulation button opens. */
    public final MutableStateFlow<WelbeNixStartState> state = StateFlowKt.MutableStateFlow(new WelbeNixStartState(null, null));
    public Regulation regulation;
    /**
     * Holds the block most recently passed to runWithRetry with retry true. It stays null until
     * then, and a later call with retry false leaves it unchanged.
     */
    private Function0<Unit> retryBlock;

    public WelbeNixStartViewModel(AppPreferences preferencesRepository, ScreenRepository screenRepository, SavedStateHandle savedStateHandle) {
        super();
        this.preferencesRepository = preferencesRepository;
        this.screenRepository = screenRepository;
        Boolean elevatedToolbar;
        // elevatedToolbar and showNavBar default to true, and openCoupon defaults to false. Each
        // key that is present with a null value throws instead.
        if (savedStateHandle.contains("elevatedToolbar")) {
            elevatedToolbar = (Boolean) savedStateHandle.get("elevatedToolbar");
            if (elevatedToolbar == null) {
                throw new IllegalArgumentException("Argument \"elevatedToolbar\" of type boolean does not support null values");
            }
        } else {
            elevatedToolbar = Boolean.TRUE;
        }
        Boolean showNavBar;
        if (savedStateHandle.contains("showNavBar")) {
            showNavBar = (Boolean) savedStateHandle.get("showNavBar");
            if (showNavBar == null) {
                throw new IllegalArgumentException("Argument \"showNavBar\" of type boolean does not support null values");
            }
        } else {
            showNavBar = Boolean.TRUE;
        }
        Boolean openCoupon;
        if (savedStateHandle.contains("openCoupon")) {
            openCoupon = (Boolean) savedStateHandle.get("openCoupon");
            if (openCoupon == null) {
                throw new IllegalArgumentException("Argument \"openCoupon\" of type boolean does not support null values");
            }
        } else {
            openCoupon = Boolean.FALSE;
        }
        elevatedToolbar.booleanValue();
        showNavBar.booleanValue();
        this.openCoupon = openCoupon;
    }

    public final void navigate(NavDirections directions) {
        // Hands the directions to the base class as a command rather than navigating directly.
        postCommand(directions);
    }

    /** Runs block now; with retry, the screen's retry runs it again. */
    public final void runWithRetry(String tag, boolean retry, Function0<Unit> block) {
        // Storing happens before invoking, so a block that throws can still be retried.
        if (retry) {
            retryBlock = block;
        }
        block.invoke();
    }

    @Override
    public void retry() {
        // With no block registered, retry does nothing.
        if (retryBlock != null) {
            retryBlock.invoke();
        }
    }

    public final void loadRegulationAndNavigate() {
        // Delegates to loadRegulation, passing this view model and true.
        WelbeNixStartViewModelLoadRegulationKt.loadRegulation(this, true);
    }

    /** Keeps the loaded regulation's first active element's address and opens it in the web view. */
    public final void showRegulation() {
        // regulation must already be assigned, or this throws a NullPointerException. With no
        // active elements the url is null: state still gets the title, but no navigation happens.
        String url = regulation.getActiveElements().isEmpty() ? null : regulation.getActiveElements().get(0).getInAppUrl();
        state.setValue(new WelbeNixStartState(url, regulation.getTitle()));
        if (url != null) {
            // The web view receives the same title and url just stored in state.
            navigate(new ActionGlobalToWebview(regulation.getTitle(), url, true, true));
        }
    }
}
