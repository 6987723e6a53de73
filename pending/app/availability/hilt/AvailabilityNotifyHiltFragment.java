package app.availability.hilt;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.j1_2;

import com.renneno.ecommerce.analytics.Analytics;
import com.renneno.ecommerce.ui.modules.availability.notify.confirm.ConfirmAvailabilityNotifyDialog;

import k50.g_2;
import k50.k_2;

import dialogs.BaseDialogFragment;

import app.ui5.ContextUtils;
import support.ViewModelFactories;
import app.util.Preconditions2;

import app.json.FragmentComponentImpl;

import m50.c_2;

/**
 * Base for ConfirmAvailabilityNotifyDialog; the cast in injectFragment requires exactly that
 * subclass.
 */
public abstract class AvailabilityNotifyHiltFragment extends BaseDialogFragment implements c_2 {

    // Wrapped context handed out by l().
    public k_2 componentContext;

    public boolean contextInjected = false;

    public volatile g_2 componentManager;

    public final Object componentLock = new Object();

    public boolean injectionDone = false;

    @Override
    public final void y(Activity activity) {
        // Inlined base attach: marks the call as done.
        Y0 = true;

        k_2 contextWrapper = componentContext;
        // Re-attaching is allowed only to the activity the wrapper already wraps; a different one
        // fails, as the wrapper and injected Analytics came from the first.
        Preconditions2.checkState(
                contextWrapper == null || g_2.b(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        initComponentContext();
        injectFragment();
    }

    @Override
    public final void z(Context context) {
        super.z(context);
        initComponentContext();
        injectFragment();
    }

    @Override
    public final LayoutInflater F(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.F(savedInstanceState);
        // Inflated views get a wrapper bound to this fragment, not the raw inflater context.
        return layoutInflater.cloneInContext(new k_2(layoutInflater, this));
    }

    @Override
    public final Object c() {
        // Lazily creates the component manager once.
        if (componentManager == null) {
            synchronized (componentLock) {
                // Rechecked inside the lock so concurrent first calls share one manager.
                if (componentManager == null) {
                    componentManager = new g_2(this);
                }
            }
        }
        return componentManager.c();
    }

    @Override
    public final j1_2 d() {
        return ViewModelFactories.forFragment(this, super.d());
    }

    @Override
    public final Context l() {
        // Null before attach unless the flag from initComponentContext allows the wrapper.
        if (super.l() == null && !contextInjected) {
            return null;
        }
        initComponentContext();
        return componentContext;
    }

    public final void initComponentContext() {
        if (componentContext == null) {
            Context context = super.l();
            componentContext = new k_2(context, this);
            // Read once at wrapper creation and kept for the fragment's lifetime.
            contextInjected = ContextUtils.isContextFixDisabled(super.l());
        }
    }

    public final void injectFragment() {
        if (!injectionDone) {
            // Set before injecting; both attach paths call this, and only the first injects.
            injectionDone = true;
            ConfirmAvailabilityNotifyDialogInjector injector = (ConfirmAvailabilityNotifyDialogInjector) c();
            ConfirmAvailabilityNotifyDialog fragment = (ConfirmAvailabilityNotifyDialog) this;
            fragment.analytics = (Analytics) ((FragmentComponentImpl) injector).singletonComponent.analyticsProvider.get();
        }
    }
}
