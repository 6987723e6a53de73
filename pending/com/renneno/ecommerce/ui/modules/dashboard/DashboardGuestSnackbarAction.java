/*
 * Composable content for the dashboard's guest snackbar. It loads the message and the login label
 * from string resources and shows an ActionSnackbar. The action click is a reference to the view
 * model's navigateToLogin, and dismissal runs a callback built from the held navigator and
 * fragment. Each callback is kept in the composer's remembered values and rebuilt only when an
 * object it captures changes or nothing is stored yet.
 */
package com.renneno.ecommerce.ui.modules.dashboard;

import actions.SnackbarCallback;

import app.ui.components2.UiComponents;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import app.dispatch4.Snackbar;

import reflect.CarouselPropertyRefs;
import reflect.FunctionHolder;

import runtime.Composer;
import runtime.ComposerEmpty;
import runtime.ComposerEmptyKey;

import text.CopyableText;
import text.SelectionRange;

import app.util.StringResources;

public final class DashboardGuestSnackbarAction implements Function2 {
    public final DashboardFragment fragment;
    public final Snackbar navigator;

    public DashboardGuestSnackbarAction(DashboardFragment fragment, Snackbar navigator) {
        this.fragment = fragment;
        this.navigator = navigator;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = (Integer) changedArg;
        CarouselPropertyRefs[] properties = DashboardFragment.$$delegatedProperties;
        // The lowest bit of changed, and whether its low two bits equal 2, decide through
        // shouldExecute whether to draw or skip. For example, changed 2 passes false as the second
        // argument.
        if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
            int stable = CopyableText.$stable;
            CopyableText message = SelectionRange.create(
                    StringResources.stringResource(pl.com.renneno.ecommerce.R.string.dashboard_guest_snackbar, composer), null, null);
            String actionLabel = StringResources.stringResource(pl.com.renneno.ecommerce.R.string.general_login, composer);
            DashboardFragment fragment = this.fragment;
            DashboardViewModel viewModel = fragment.getViewModel();
            boolean viewModelChanged = composer.changedInstance(viewModel);
            Object onAction = composer.rememberedValue();
            ComposerEmpty empty = ComposerEmptyKey.EMPTY;
            // The view model is read through the fragment on each pass. If the instance changes,
            // the stored navigateToLogin reference is replaced instead of keeping the old target.
            if (viewModelChanged || onAction == empty) {
                DashboardFragment$initializeShowGuestSnackBar$1$1$1$1$1 navigateToLogin = new DashboardFragment$initializeShowGuestSnackBar$1$1$1$1$1(0,
                        viewModel, DashboardViewModel.class, "navigateToLogin", "navigateToLogin()V", 0);
                composer.updateRememberedValue(navigateToLogin);
                onAction = navigateToLogin;
            }
            Function0 onActionClick = (Function0) (FunctionHolder) onAction;
            Snackbar navigator = this.navigator;
            // Because the operator is | rather than ||, both changedInstance calls run every time,
            // even when the first already reports a change.
            boolean invalid = composer.changedInstance(navigator) | composer.changedInstance(fragment);
            Object onDismiss = composer.rememberedValue();
            if (invalid || onDismiss == empty) {
                onDismiss = new SnackbarCallback(21, navigator, fragment);
                composer.updateRememberedValue(onDismiss);
            }
            UiComponents.ActionSnackbar(message, actionLabel, onActionClick, (Function0) onDismiss, composer, 0);
        } else {
            // When shouldExecute declines, nothing is rebuilt and the composer skips to the end of
            // this group.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
