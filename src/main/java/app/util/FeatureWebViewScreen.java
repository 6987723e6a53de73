/*
 * Compose screen that fills the available space with a white box aligned to the top start. For a
 * non-null url, the box hosts an AndroidView whose view is built by WebViewFactory.
 * ProgressOverlay is drawn over the view while a remembered isProgressVisible flag is true. The
 * flag starts true and is handed to both the factory and WebViewVisibilityLambda.
 * isFeatureAvailable separately looks up WebView features by public name and reports whether the
 * framework or the WebView supports any of them.
 */
package app.util;

import com.renneno.ecommerce.ui.common.composables.CommonComposablesKtKt;

import app.orderpayment.compose.DispatchLambda;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.ui.viewinterop.AndroidView_androidKt;
import app.compose.ComposeCompiled;
import app.compose.ComposeUnits;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.ScopeUpdateScope;
import theme.AppColors;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.webkit.internal.ApiFeature;
import androidx.webkit.internal.ConditionallySupportedFeature;
import app.ui.webview.WebViewFactory;
import app.ui.webview.WebViewVisibilityLambda;

public abstract class FeatureWebViewScreen {
    public static final int STABILITY = 0;

    public static final void FeatureWebViewScreen(final String url, Composer $composer, final int $changed) {
        // Restart group: the matching endRestartGroup at the end returns the scope that can rerun
        // this function later.
        $composer.startRestartGroup(1710773198);
        // Folds url's change status into the url slot of the $changed bits, using 4 for changed
        // and 2 for unchanged.
        int $changed2 = ($composer.changed(url) ? 4 : 2) | $changed;
        // The body may be skipped only when the low two bits equal 2, meaning the url is unchanged
        // and the force bit 0 is clear. A changed url leaves those bits at 0, so the body runs.
        if ($composer.shouldExecute(($changed2 & 3) != 2, $changed2 & 1)) {
            Object it$iv$iv = $composer.rememberedValue();
            Object empty = ComposeCompiled.empty();
            // remember pattern: the flag is created with true on the first composition only, so
            // later passes get the same MutableState and keep its current value.
            if (it$iv$iv == empty) {
                it$iv$iv = SnapshotStateKt.mutableStateOf(Boolean.TRUE, SnapshotStateKt.structuralEqualityPolicy());
                $composer.updateRememberedValue(it$iv$iv);
            }
            final MutableState isProgressVisible = (MutableState) it$iv$iv;
            // The bare fillMaxSize modifier is kept separately because the AndroidView reuses it
            // below; only the box gets the white background.
            Modifier it$iv = SizeKt.fillMaxSize(Modifier.Companion, 1f);
            Modifier backgroundModifier = ComposeUnits.background(it$iv, AppColors.white(), RectangleShapeKt.getRectangleShape());
            MeasurePolicy measurePolicy = ComposeCompiled.boxMeasurePolicy(Alignment.Companion.getTopStart(), false);
            int compositeKeyHash = Long.hashCode($composer.getCompositeKeyHashCode());
            CompositionLocalMap localMap = $composer.getCurrentCompositionLocalMap();
            Modifier materialized = ComposeCompiled.materializeModifier(backgroundModifier, $composer);
            Function0 factory$iv = ComposeCompiled.Constructor();
            // A new box node is created only while inserting; otherwise the existing node is
            // reused, and the setters below refresh its measure policy, locals, key hash and
            // modifier.
            $composer.startReusableNode();
            if ($composer.getInserting()) {
                $composer.createNode(factory$iv);
            } else {
                $composer.useNode();
            }
            ComposeCompiled.set($composer, measurePolicy, ComposeCompiled.SetMeasurePolicy());
            ComposeCompiled.set($composer, localMap, ComposeCompiled.SetResolvedCompositionLocals());
            ComposeCompiled.set($composer, compositeKeyHash, ComposeCompiled.SetCompositeKeyHash());
            ComposeCompiled.reconcile(ComposeCompiled.ApplyOnDeactivatedNodeAssertion(), $composer);
            ComposeCompiled.set($composer, materialized, ComposeCompiled.SetModifier());
            // Both branches open a replace group, so the endReplaceGroup after them always has a
            // match.
            if (url != null) {
                $composer.startReplaceGroup(1392269678);
                // True when bits 1 to 3 equal 4, which means the url changed. A new factory is
                // then built for the new url; otherwise the remembered factory is reused.
                boolean urlChanged = ($changed2 & 14) == 4;
                Object it$iv$iv2 = $composer.rememberedValue();
                if (urlChanged || it$iv$iv2 == empty) {
                    it$iv$iv2 = new WebViewFactory(url, isProgressVisible, 2);
                    $composer.updateRememberedValue(it$iv$iv2);
                }
                Function1 it = (Function1) it$iv$iv2;
                Object it$iv$iv3 = $composer.rememberedValue();
                // Remembered once with no key, because it captures only the remembered flag and
                // never the url.
                if (it$iv$iv3 == empty) {
                    it$iv$iv3 = new WebViewVisibilityLambda(isProgressVisible, 2);
                    $composer.updateRememberedValue(it$iv$iv3);
                }
                AndroidView_androidKt.AndroidView(it, it$iv, (Function1) it$iv$iv3, $composer, 432, 0);
            } else {
                $composer.startReplaceGroup(1391014798);
            }
            $composer.endReplaceGroup();
            // Reading the state here subscribes this scope, so a change to the flag recomposes and
            // adds or removes the overlay. The overlay is emitted after the web view, so the box
            // draws it on top.
            if ((Boolean) isProgressVisible.getValue()) {
                $composer.startReplaceGroup(1393415562);
                CommonComposablesKtKt.ProgressOverlay(null, false, false, false, $composer, 432, 9);
            } else {
                $composer.startReplaceGroup(1391014798);
            }
            $composer.endReplaceGroup();
            $composer.endNode();
        } else {
            // Nothing changed and nothing was forced, so the previous output is kept as is.
            $composer.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = $composer.endRestartGroup();
        if (endRestartGroup != null) {
            // Captures the caller's $changed rather than $changed2, so a rerun recomputes the url
            // bits itself.
            endRestartGroup.updateScope(new DispatchLambda(url, $changed, 14));
        }
    }

    /**
     * Collects every ApiFeature whose public name equals featureName. An unmatched name throws
     * rather than returning false. Otherwise the result is true if any match is supported by the
     * framework or by the WebView.
     */
    public static boolean isFeatureAvailable(String featureName) {
        Collection<ApiFeature> features = ApiFeature.values();
        Collection unmodifiableSet = Collections.unmodifiableSet(ApiFeature.values());
        HashSet<ConditionallySupportedFeature> hashSet = new HashSet<>();
        for (ConditionallySupportedFeature feature : (Collection<ConditionallySupportedFeature>) unmodifiableSet) {
            if (((ApiFeature) feature).getPublicFeatureName().equals(featureName)) {
                hashSet.add(feature);
            }
        }
        // An empty set means the name matched no known feature.
        if (hashSet.isEmpty()) {
            throw new RuntimeException("Unknown feature ".concat(featureName));
        }
        // Returns on the first supported match, so when a name matches several features, one
        // supported entry is enough.
        for (ConditionallySupportedFeature feature : hashSet) {
            ApiFeature apiFeature = (ApiFeature) feature;
            if (apiFeature.isSupportedByFramework() || apiFeature.isSupportedByWebView()) {
                return true;
            }
        }
        return false;
    }
}
