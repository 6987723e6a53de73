package com.renneno.ecommerce.ui.modules.availabilityV2;

import androidx.compose.foundation.ScrollKt;
import androidx.compose.foundation.ScrollState;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.renneno.ecommerce.ui.common.composables.CommonComposablesKtKt;

import java.util.List;

import components.AppBackHandlerKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * The composables that app/availability4/AvailabilityContent (the screen's content of another version, in its compiled
 * form) calls, under the names it calls them by: this version's of the same arguments. Its LocationSection is this
 * screen's AvailabilityHeader (the location or sign-up prompt), its AvailabilityHeader is StoreDetails (the product's
 * picture, name, size and the similar-products link), EmailSection is EmailNotifySection and SizesSection is SaveButton
 * (its flags in another order).
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class AvailabilityContentCalls {
    private AvailabilityContentCalls() {}

    public static void AvailabilityHeader(String productName, String productSize, String productImage, Function0 onClick, Composer composer, int changed) {
        ProductAvailabilityScreenKtKt.StoreDetails(productName, productSize, productImage, onClick, composer, changed);
    }

    public static void LocationSection(boolean isGuest, Function0 onAllowLocation, Function0 onSignUp, Modifier modifier, Composer composer, int changed) {
        ProductAvailabilityScreenKtKt.AvailabilityHeader(isGuest, onAllowLocation, onSignUp, modifier, composer, changed, 0);
    }

    public static void EmailSection(String email, Integer emailError, boolean isGuest, boolean regulationsAccepted, Function0 onRegulationsClick, Function1 onEmailChanged, Function1 onLinkClicked, Composer composer, int changed) {
        ProductAvailabilityScreenKtKt.EmailNotifySection(email, emailError, isGuest, regulationsAccepted, onRegulationsClick, onEmailChanged, onLinkClicked, composer, changed);
    }

    /** SaveButton with its flags in its own order; the change flags are left unknown (0), as they were given for another order. */
    public static void SizesSection(boolean hasLocationAccess, boolean storesEmpty, boolean regulationsAccepted, boolean isGuest, Function0 onSave, Function0 onClick, Composer composer, int changed) {
        ProductAvailabilityScreenKtKt.SaveButton(isGuest, hasLocationAccess, regulationsAccepted, storesEmpty, onSave, onClick, composer, 0);
    }

    public static void StoreList(List stores, Composer composer, int changed) {
        ProductAvailabilityScreenKtKt.StoreList(stores, composer, changed);
    }

    public static void ProgressOverlay(Modifier modifier, boolean visible, boolean dimmed, boolean isDark, Composer composer, int changed, int defaults) {
        CommonComposablesKtKt.ProgressOverlay(modifier, visible, dimmed, isDark, composer, changed, defaults);
    }

    /** The click remembered so that repeated taps run it once (the stores map's rememberDebouncedClick). */
    public static Function0 rememberCallback(Function0 onClick, Composer composer) {
        return AppBackHandlerKt.rememberDebouncedClick(onClick, composer, 0);
    }

    public static ScrollState rememberScrollState(Composer composer) {
        return ScrollKt.rememberScrollState(0, composer, 0, 1);
    }

    /** Updater.reconcile: runs the block on the node at every composition. */
    public static void reconcile(Function1 block, Composer composer) {
        composer.apply(Unit.INSTANCE, (Function2) (node, unit) -> block.invoke(node));
    }
}
