/*
 * Static Java entry points that pass a composer and Compose's change and default flags, unchanged,
 * to three composables: the delivery point container, a progress overlay and Compose's
 * AndroidView.
 */
package app.util;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.viewinterop.AndroidView_androidKt;

import com.renneno.ecommerce.ui.common.composables.CommonComposablesKtKt;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * The compiled composables that {@code DeliveryPointUi.kt} calls with its composer: the item's container
 * ({@code Container.render}), the loading overlay ({@code LoadingIndicator.show}) and Compose's AndroidView.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class DeliveryPointUiCalls {
    // The private constructor means the class has no instances and only holds static forwarders.
    private DeliveryPointUiCalls() {}

    // content is raw-typed, so it must be the composable content lambda DeliveryPointContainer
    // expects, with changed and defaults matching that function's parameters.
    public static void render(Modifier modifier, Function2 content, Composer composer, int changed, int defaults) { DeliveryPointContainerKt.DeliveryPointContainer(modifier, content, composer, changed, defaults); }

    // The three flags reach ProgressOverlay in the same order they arrive.
    public static void show(Modifier modifier, boolean a, boolean b, boolean c, Composer composer, int changed, int defaults) { CommonComposablesKtKt.ProgressOverlay(modifier, a, b, c, composer, changed, defaults); }

    public static void AndroidView(Function1 factory, Modifier modifier, Function1 update, Composer composer, int changed, int defaults) { AndroidView_androidKt.AndroidView(factory, modifier, update, composer, changed, defaults); }
}
