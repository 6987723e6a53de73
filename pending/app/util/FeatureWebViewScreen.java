package app.util;

import com.renneno.ecommerce.ui.common.composables.CommonComposablesKt;

import app.orderpayment.compose.DispatchLambda;
import foundation.BackgroundKt;
import graphics.BitmapAccessor;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import layout.BoxKt;
import layout.SizeElement;
import layout.SizeModifiers;
import measure.MeasurePolicy;
import runtime.Composer;
import runtime.ComposerEmpty;
import runtime.ComposerUtils;
import runtime.CompositionContext;
import runtime.EmptyValue;
import runtime.MutableState;
import runtime.RecomposeScope;
import theme.AppColors;
import ui.Alignment;
import ui.Modifier;
import webkit.ApiFeature;
import webkit.Feature;
import webkit.FeatureSet;
import webkit.Features;
import app.ui.webview.WebViewFactory;
import app.ui.webview.WebViewVisibilityLambda;

public abstract class FeatureWebViewScreen {
    public static final int STABILITY = 0;

    /**
     * Same layout as the plain web view screen but with variant 2 of the factory and visibility
     * callback.
     */
    public static final void FeatureWebViewScreen(final String url, Composer $composer, final int $changed) {
        $composer.startRestartGroup(1710773198);
        // Bit 4 marks the url as changed and 2 as unchanged, merged with the caller's flags.
        int $changed2 = ($composer.changed(url) ? 4 : 2) | $changed;
        if ($composer.shouldExecute($changed2 & 1, ($changed2 & 3) != 2)) {
            Object it$iv$iv = $composer.rememberedValue();
            EmptyValue empty = ComposerEmpty.EMPTY;
            // The progress flag starts true and is remembered across recompositions.
            if (it$iv$iv == empty) {
                it$iv$iv = androidx.compose.runtime.g_2.i(Boolean.TRUE);
                $composer.updateRememberedValue(it$iv$iv);
            }
            final MutableState isProgressVisible = (MutableState) it$iv$iv;
            SizeElement it$iv = SizeModifiers.FILL_MAX_SIZE;
            Modifier backgroundModifier = BackgroundKt.background(it$iv, AppColors.White, BitmapAccessor.DEFAULT_SHAPE);
            MeasurePolicy measurePolicy = BoxKt.boxMeasurePolicy(Alignment.TOP_START, false);
            int compositeKeyHash = Long.hashCode($composer.compoundKeyHash);
            CompositionContext localMap = $composer.currentCompositionLocalMap();
            Modifier materialized = androidx.compose.ui.b_2.c(backgroundModifier, $composer);
            Function0 factory$iv = androidx.compose.ui.node.d_2.b;
            $composer.startReusableNode();
            // A node is created only while inserting; otherwise the existing one is reused.
            if ($composer.inserting) {
                $composer.createNode(factory$iv);
            } else {
                $composer.useNode();
            }
            ComposerUtils.update(measurePolicy, androidx.compose.ui.node.d_2.f, $composer);
            ComposerUtils.update(localMap, androidx.compose.ui.node.d_2.e, $composer);
            ComposerUtils.updateKeyHash($composer, compositeKeyHash, androidx.compose.ui.node.d_2.g);
            ComposerUtils.applyUpdate(androidx.compose.ui.node.d_2.h, $composer);
            ComposerUtils.update(materialized, androidx.compose.ui.node.d_2.d, $composer);
            // A null url emits an empty group so the group structure matches in both branches.
            if (url != null) {
                $composer.startReplaceGroup(1392269678);
                // A changed url discards the remembered factory and builds one for the new url.
                boolean urlChanged = ($changed2 & 14) == 4;
                Object it$iv$iv2 = $composer.rememberedValue();
                if (urlChanged || it$iv$iv2 == empty) {
                    it$iv$iv2 = new WebViewFactory(url, isProgressVisible, 2);
                    $composer.updateRememberedValue(it$iv$iv2);
                }
                Function1 it = (Function1) it$iv$iv2;
                Object it$iv$iv3 = $composer.rememberedValue();
                // The visibility callback depends only on remembered state, so it is built once.
                if (it$iv$iv3 == empty) {
                    it$iv$iv3 = new WebViewVisibilityLambda(isProgressVisible, 2);
                    $composer.updateRememberedValue(it$iv$iv3);
                }
                androidx.compose.ui.viewinterop.d_2.b(it, it$iv, (Function1) it$iv$iv3, $composer, 432, 0);
            } else {
                $composer.startReplaceGroup(1391014798);
            }
            $composer.end(false);
            // The overlay stays until the web view side clears the flag.
            if ((Boolean) isProgressVisible.getValue()) {
                $composer.startReplaceGroup(1393415562);
                CommonComposablesKt.ProgressOverlay(null, false, false, false, $composer, 432, 9);
            } else {
                $composer.startReplaceGroup(1391014798);
            }
            $composer.end(false);
            $composer.end(true);
        } else {
            $composer.skipToGroupEnd();
        }
        RecomposeScope endRestartGroup = $composer.endRestartGroup();
        if (endRestartGroup != null) {
            // Re-runs with the original url and flags when the scope is invalidated.
            endRestartGroup.updateBlock = new DispatchLambda(url, $changed, 14);
        }
    }

    /**
     * Returns true if any known feature with this name is supported by the framework or the
     * WebView.
     */
    public static boolean isFeatureAvailable(String featureName) {
        FeatureSet features = Features.DEFAULT;
        Collection unmodifiableSet = Collections.unmodifiableSet(ApiFeature.VALUES);
        HashSet hashSet = new HashSet<>();
        for (Feature feature : (Collection<Feature>) unmodifiableSet) {
            if (((ApiFeature) feature).name.equals(featureName)) {
                hashSet.add(feature);
            }
        }
        // An unknown name throws rather than returning false.
        if (hashSet.isEmpty()) {
            throw new RuntimeException("Unknown feature ".concat(featureName));
        }
        for (Feature feature : (HashSet<Feature>) hashSet) {
            ApiFeature apiFeature = (ApiFeature) feature;
            if (apiFeature.isSupportedByFramework() || apiFeature.isSupportedByWebView()) {
                return true;
            }
        }
        return false;
    }
}
