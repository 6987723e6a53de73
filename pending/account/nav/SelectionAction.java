/*
 * Parameterless action that forwards one fixed value to a single-argument callback, with the value
 * chosen by the index fixed at construction. Indices 0 to 28 map to event singletons, repository
 * and helper instances, toggle modes or the string "general"; any other index, negatives included,
 * sends the string "privacy". The callback's return value is dropped and Unit is returned on every
 * path.
 */
package account.nav;

import app.cart.BackClicked;
import app.cart.CartClicked;
import app.filters.FiltersBackClicked;
import app.filters.FiltersResetClicked;
import app.filters.FiltersSaveClicked;
import app.orders.OrdersClicked;
import app.rma.ToggleMode;
import app.settings.BackEvent;
import app.settings.CloseEvent;
import app.settings.ConfirmEvent;
import app.settings.ResetEvent;
import app.settings.RetryEvent;
import app.settings.SaveEvent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class SelectionAction implements Function0 {
    public final int index;
    /**
     * Receives values of unrelated types, strings included, so it must accept any Object argument
     * for every index in use.
     */
    public final Function1 callback;

    public SelectionAction(int n, Function1 function1) {
        this.index = n;
        this.callback = function1;
    }

    /**
     * Each call invokes the callback exactly once, so repeated invocations forward the same value
     * repeatedly.
     */
    @Override
    public final Object invoke() {
        // Cases run from 28 down to 0; their order does not matter because each ends in a return,
        // so none falls through to the code after the switch.
        switch (this.index) {
            // Index 28 and the path after the switch are the only ones that send plain strings,
            // "general" here and "privacy" for unlisted indices.
            case 28: {
                this.callback.invoke("general");
                return Unit.INSTANCE;
            }
            case 27: {
                this.callback.invoke(ConfirmEvent.INSTANCE);
                return Unit.INSTANCE;
            }
            case 26: {
                this.callback.invoke(RetryEvent.INSTANCE);
                return Unit.INSTANCE;
            }
            case 25: {
                this.callback.invoke(CloseEvent.INSTANCE);
                return Unit.INSTANCE;
            }
            case 24: {
                this.callback.invoke(ResetEvent.INSTANCE);
                return Unit.INSTANCE;
            }
            case 23: {
                this.callback.invoke(SaveEvent.INSTANCE);
                return Unit.INSTANCE;
            }
            case 22: {
                this.callback.invoke(BackEvent.INSTANCE);
                return Unit.INSTANCE;
            }
            case 21: {
                this.callback.invoke(CartClicked.INSTANCE);
                return Unit.INSTANCE;
            }
            case 20: {
                this.callback.invoke(BackClicked.INSTANCE);
                return Unit.INSTANCE;
            }
            case 19: {
                this.callback.invoke(OrdersClicked.INSTANCE);
                return Unit.INSTANCE;
            }
            // Indices 18 and 17 pass ToggleMode.PRIMARY and SECONDARY; these hold no fields, so a
            // receiver tells them apart by identity alone.
            case 18: {
                this.callback.invoke(ToggleMode.PRIMARY);
                return Unit.INSTANCE;
            }
            case 17: {
                this.callback.invoke(ToggleMode.SECONDARY);
                return Unit.INSTANCE;
            }
            case 16: {
                this.callback.invoke(FiltersSaveClicked.INSTANCE);
                return Unit.INSTANCE;
            }
            case 15: {
                this.callback.invoke(FiltersResetClicked.INSTANCE);
                return Unit.INSTANCE;
            }
            case 14: {
                this.callback.invoke(FiltersBackClicked.INSTANCE);
                return Unit.INSTANCE;
            }
            // Index 13 sends the same PreferencesRepository instance as index 3, and index 12 the
            // same MenuItemEvent instance as index 2, so the callback cannot tell these pairs
            // apart.
            case 13: {
                this.callback.invoke(PreferencesRepository.INSTANCE);
                return Unit.INSTANCE;
            }
            case 12: {
                this.callback.invoke(MenuItemEvent.INSTANCE);
                return Unit.INSTANCE;
            }
            case 11: {
                this.callback.invoke(LoyaltyCardRepository.INSTANCE);
                return Unit.INSTANCE;
            }
            case 10: {
                this.callback.invoke(AppsFlyerHelper.INSTANCE);
                return Unit.INSTANCE;
            }
            case 9: {
                this.callback.invoke(ColorValue.INSTANCE);
                return Unit.INSTANCE;
            }
            case 8: {
                this.callback.invoke(ConfigManager.INSTANCE);
                return Unit.INSTANCE;
            }
            case 7: {
                this.callback.invoke(LoyaltyProgramRepository.INSTANCE);
                return Unit.INSTANCE;
            }
            case 6: {
                this.callback.invoke(NotificationsRepository.INSTANCE);
                return Unit.INSTANCE;
            }
            case 5: {
                this.callback.invoke(FileRepository.INSTANCE);
                return Unit.INSTANCE;
            }
            case 4: {
                this.callback.invoke(ProductRepository.INSTANCE);
                return Unit.INSTANCE;
            }
            case 3: {
                this.callback.invoke(PreferencesRepository.INSTANCE);
                return Unit.INSTANCE;
            }
            case 2: {
                this.callback.invoke(MenuItemEvent.INSTANCE);
                return Unit.INSTANCE;
            }
            case 1: {
                this.callback.invoke(CartOverviewDefaultEvent.INSTANCE);
                return Unit.INSTANCE;
            }
            case 0: {
                this.callback.invoke(AppInfo.INSTANCE);
                return Unit.INSTANCE;
            }
        }
        // Reached for every index outside 0 to 28, for example 29 or -1.
        this.callback.invoke("privacy");
        return Unit.INSTANCE;
    }
}
