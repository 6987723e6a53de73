/*
 * Supplies one of three view-model objects from a main activity, picked by an index fixed at
 * construction, as a no-argument function.
 */
package app.navigation6;

import com.renneno.ecommerce.ui.modules.main.MainActivity;

import kotlin.jvm.functions.Function0;

public final class MainActivityProvider implements Function0 {
    public final int index;
    public final MainActivity activity;

    public MainActivityProvider(MainActivity mainActivity, int i) {
        this.index = i;
        this.activity = mainActivity;
    }

    @Override
    public final Object invoke() {
        // Index 0 gives the factory and 1 the store; any other value, including negatives, gives
        // the creation extras.
        switch (index) {
            case 0:
                return this.activity.getDefaultViewModelProviderFactory();
            case 1:
                return this.activity.getViewModelStore();
            default:
                return this.activity.getDefaultViewModelCreationExtras();
        }
    }
}
