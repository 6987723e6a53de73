package app.compose;

import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;

import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Calls of the compiled Compose API that Kotlin code taking the Composer explicitly can't make itself: the compiled
 * (Composer, int) form of library composables and the runtime/ui members published only to inlined code.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class ComposeCompiled {
    private ComposeCompiled() {}

    public static int updateChangedFlags(int flags) { return RecomposeScopeImplKt.updateChangedFlags(flags); }

    /** A Compose screen's content (its handleNavigation) in the compiled form. */
    public static void handleNavigation(app.ui.base2.ComposeFragment fragment, Composer composer, int changed) { fragment.handleNavigation(composer, changed); }

    /** The Compose notify form's content (its Content) in the compiled form. */
    public static void Content(com.renneno.ecommerce.ui.modules.availability.notify.AvailabilityNotifyFragment fragment, Composer composer, int changed) { fragment.Content(composer, changed); }

    public static Object empty() { return Composer.Companion.getEmpty(); }

    public static ComposableLambda lambda(int key, boolean tracked, Object block) { return ComposableLambdaKt.composableLambdaInstance(key, tracked, block); }

    public static ComposableLambda rememberLambda(int key, Object block, Composer composer) { return ComposableLambdaKt.rememberComposableLambda(key, true, block, composer, 54); }

    /** Updater.set: applies the value to the node when inserting or when it differs from the remembered one. */
    public static void set(Composer composer, Object value, Function2 block) { if (composer.getInserting() || !Objects.equals(composer.rememberedValue(), value)) applyKeyHash(value, composer, value, block); }

    /** The body of Updater.set: remembers the key, then applies the value to the node. */
    public static void applyKeyHash(Object key, Composer composer, Object value, Function2 block) { composer.updateRememberedValue(key); composer.apply(value, block); }

    /** Updater.init: runs the block on the node only when it is inserted. */
    public static void init(Composer composer, Function1 block) { if (composer.getInserting()) composer.apply(Unit.INSTANCE, (Function2) (node, unit) -> block.invoke(node)); }

    public static Function0 Constructor() { return ComposeUiNode.Companion.getConstructor(); }

    public static Function2 SetModifier() { return ComposeUiNode.Companion.getSetModifier(); }

    public static Function2 SetResolvedCompositionLocals() { return ComposeUiNode.Companion.getSetResolvedCompositionLocals(); }

    public static Function2 SetMeasurePolicy() { return ComposeUiNode.Companion.getSetMeasurePolicy(); }

    public static Function2 SetCompositeKeyHash() { return ComposeUiNode.Companion.getSetCompositeKeyHash(); }

    public static Function1 ApplyOnDeactivatedNodeAssertion() { return ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion(); }

    public static Modifier materializeModifier(Modifier modifier, Composer composer) { return ComposedModifierKt.materializeModifier(composer, modifier); }

    public static MeasurePolicy boxMeasurePolicy(Alignment alignment, boolean propagateMinConstraints) { return BoxKt.maybeCachedBoxMeasurePolicy(alignment, propagateMinConstraints); }

    public static MeasurePolicy columnMeasurePolicy(androidx.compose.foundation.layout.Arrangement.Vertical vertical, Alignment.Horizontal horizontal, Composer composer, int changed) { return ColumnKt.columnMeasurePolicy(vertical, horizontal, composer, changed); }

    public static MeasurePolicy rowMeasurePolicy(androidx.compose.foundation.layout.Arrangement.Horizontal horizontal, Alignment.Vertical vertical, Composer composer, int changed) { return RowKt.rowMeasurePolicy(horizontal, vertical, composer, changed); }

    public static int ceilToIntPx(float value) { return androidx.compose.foundation.text.TextDelegateKt.ceilToIntPx(value); }

    public static void CompositionLocalProvider(androidx.compose.runtime.ProvidedValue value, Function2 content, Composer composer, int changed) { androidx.compose.runtime.CompositionLocalKt.CompositionLocalProvider(value, content, composer, changed); }

    public static String stringResource(int id, Composer composer) { return androidx.compose.ui.res.StringResources_androidKt.stringResource(id, composer, 0); }

    public static String stringResource(int id, Object[] formatArgs, Composer composer) { return androidx.compose.ui.res.StringResources_androidKt.stringResource(id, formatArgs, composer, 0); }

    public static androidx.compose.ui.graphics.painter.Painter painterResource(int id, Composer composer) { return androidx.compose.ui.res.PainterResources_androidKt.painterResource(id, composer, 0); }

    public static Modifier.Element WeightElement(float weight, boolean fill) { return new androidx.compose.foundation.layout.LayoutWeightElement(weight, fill); }

    /** MaterialTheme(content) in its compiled form: colour scheme, shapes and typography left at their defaults. */
    public static void MaterialTheme(Function2 content, Composer composer, int changed) { androidx.compose.material3.MaterialThemeKt.MaterialTheme(null, null, null, content, composer, (changed << 9) & 7168, 7); }

    public static androidx.compose.foundation.layout.ColumnScope ColumnScopeInstance() { return androidx.compose.foundation.layout.ColumnScopeInstance.INSTANCE; }

    public static void Box(Modifier modifier, Composer composer, int changed) { BoxKt.Box(modifier, composer, changed); }

    public static void Spacer(Modifier modifier, Composer composer, int changed) { SpacerKt.Spacer(modifier, composer, changed); }

    /** material3 Text as the app's compiled calls pass it: no onTextLayout (null); flags as the served Text reads them. */
    public static void Text(String text, Modifier modifier, Object color, androidx.compose.foundation.text.TextAutoSize autoSize, long fontSize, androidx.compose.ui.text.font.FontStyle fontStyle, androidx.compose.ui.text.font.FontWeight fontWeight, androidx.compose.ui.text.font.FontFamily fontFamily, long letterSpacing, androidx.compose.ui.text.style.TextDecoration textDecoration, androidx.compose.ui.text.style.TextAlign textAlign, long lineHeight, int overflow, boolean softWrap, int maxLines, int minLines, androidx.compose.ui.text.TextStyle style, Composer composer, int changed, int changed1, int defaults) {
        ComposeUnits.Text(text, modifier, ComposeUnits.argb(color), autoSize, fontSize, fontStyle, fontWeight, fontFamily, letterSpacing, textDecoration, textAlign, lineHeight, overflow, softWrap, maxLines, minLines, null, style, composer, changed, changed1, defaults);
    }

    public static void Icon(androidx.compose.ui.graphics.painter.Painter painter, String contentDescription, Modifier modifier, Object tint, Composer composer, int changed, int defaults) { ComposeUnits.Icon(painter, contentDescription, modifier, ComposeUnits.argb(tint), composer, changed, defaults); }

    public static void HorizontalDivider(Modifier modifier, float thickness, Object color, Composer composer, int changed, int defaults) { ComposeUnits.HorizontalDivider(modifier, thickness, ComposeUnits.argb(color), composer, changed, defaults); }

    /** nonScaledSp in its compiled form: a text size in sp that the font scale doesn't enlarge. */
    public static long nonScaledSp(int value, Composer composer) { return typography.NonScaledSpKt.nonScaledSp(value, composer, 0); }

    /** The returns' product selection's section title (app/callbacks/ComposeLambda's case 9). */
    public static void SectionTitle(int changed, Composer composer) { com.renneno.ecommerce.ui.modules.account.rma.returns.selectproducts.ReturnSelectProductsScreenKt.SectionTitle(composer, changed); }

    /** The add-review screen's empty state (app/callbacks/ComposeLambda's case 15). */
    public static void EmptyReviewState(int changed, Composer composer) { com.renneno.ecommerce.ui.modules.account.orders.addreview.AddReviewScreenKt.EmptyStateContent(composer, changed); }

    /** The registration's after-order info (app/ui/compose3/ComposeContentLambda's kinds 2 and 9). */
    public static void RegistrationAfterOrderInfo(int changed, Composer composer) { app.ui5.RegistrationInfoComposablesKt.RegistrationAfterOrderInfo(composer, changed); }

    /** The loyalty info's no-argument parts: background, heading and rules (ComposeContentLambda's kinds 14 to 16). */
    public static void LoyaltyInfoBackground(int changed, Composer composer) { com.renneno.ecommerce.ui.modules.account.loyalty.info.LoyaltyInfoComposablesKt.LoyaltyInfoBackground(composer, changed); }

    public static void LoyaltyInfoHeading(int changed, Composer composer) { com.renneno.ecommerce.ui.modules.account.loyalty.info.LoyaltyInfoComposablesKt.LoyaltyInfoHeading(composer, changed); }

    public static void RulesSection(int changed, Composer composer) { com.renneno.ecommerce.ui.modules.account.loyalty.info.LoyaltyInfoComposablesKt.RulesSection(composer, changed); }

    /** The Account tab's version row, its loyalty points section and its events' empty state (kinds 19 to 21). */
    public static void VersionRow(int changed, Composer composer) { app.compose.lambdas.AccountComponentsKt.VersionRow(composer, changed); }

    public static void LoyaltyPointsSection(int changed, Composer composer) { app.compose.lambdas.AccountComponentsKt.LoyaltyPointsSection(composer, changed); }

    public static void EmptyEventsState(int changed, Composer composer) { com.renneno.ecommerce.ui.modules.account.composables.AccountEventsCalendarKt.EmptyEventsState(composer, changed); }

    /** The return reasons' section title (ComposeContentLambda's last kind). */
    public static void ReturnReasonsSectionTitle(int changed, Composer composer) { com.renneno.ecommerce.ui.modules.account.rma.returns.reason.ReturnReasonScreenKt.ReturnReasonsSectionTitle(composer, changed); }

    /** The coupon list's page body (app/account/coupons/CouponPagerContent's pages). */
    public static void CouponListBody(java.util.List coupons, boolean isMergeEnabled, Function1 onCouponClick, Function0 onMergeClick, Composer composer, int changed) { com.renneno.ecommerce.ui.modules.account.coupons.list.CouponListScreenKt.CouponListBody(coupons, isMergeEnabled, onCouponClick, onMergeClick, composer, changed); }

    /** The colour filters screen of the other version, which takes no view model (app/ui/ComposeLambda's case 21). */
    public static void FiltersColorScreen(Composer composer, int changed) { com.renneno.ecommerce.ui.modules.account.personalization.filters.color.FiltersColorScreenKt.FiltersColorScreen(composer, changed); }

    /** LiveData.observeAsState(initial) in its compiled form (the auth registration screen's fields). */
    public static <R, T extends R> androidx.compose.runtime.State<R> observeAsState(androidx.lifecycle.LiveData<T> liveData, R initial, Composer composer, int changed) { return androidx.compose.runtime.livedata.LiveDataAdapterKt.observeAsState(liveData, initial, composer, changed); }

    /** LiveData.observeAsState() (null until it emits) in its compiled form. */
    public static <T> androidx.compose.runtime.State<T> observeNullableAsState(androidx.lifecycle.LiveData<T> liveData, Composer composer) { return androidx.compose.runtime.livedata.LiveDataAdapterKt.observeAsState(liveData, composer, 0); }

    /** Updater.reconcile: runs the block on the node at every composition. */
    public static void reconcile(Function1 block, Composer composer) { composer.apply(Unit.INSTANCE, (Function2) (node, unit) -> block.invoke(node)); }

    /** A string resource read in its own replace group [key] (R8's inlined group around stringResource). */
    public static String stringInGroup(Composer composer, int key, int id, Composer sameComposer, boolean isNode) {
        composer.startReplaceGroup(key);
        String text = stringResource(id, composer);
        composer.endReplaceGroup();
        return text;
    }

    /**
     * The app's AppTextField in its compiled form, as the auth registration screen calls it: that version takes enabled
     * (the 14th) before readOnly (the 15th), this version's AppTextField the other way round, so the two values, their
     * changed slots and their default bits are swapped here.
     */
    public static void AppTextField(String value, Function1 onValueChange, Modifier modifier, androidx.compose.foundation.text.KeyboardOptions keyboardOptions, androidx.compose.foundation.text.KeyboardActions keyboardActions, Function1 semanticProperties, androidx.compose.foundation.interaction.MutableInteractionSource interactionSource, String label, String placeholder, String mask, kotlin.text.Regex regex, String error, String warning, boolean enabled, boolean readOnly, int maxLines, int minLines, Function0 onClick, com.renneno.ecommerce.ui.widgets.composables.AppTextFieldColors colors, Function2 prefix, Function2 leadingIcon, Function2 trailingIcon, Composer composer, int changed, int changed1, int changed2, int defaults) {
        int swapped1 = (changed1 & ~0xfc00) | ((changed1 & 0x1c00) << 3) | ((changed1 & 0xe000) >> 3);
        int swappedDefaults = (defaults & ~0x6000) | ((defaults & 0x2000) << 1) | ((defaults & 0x4000) >> 1);
        com.renneno.ecommerce.ui.widgets.composables.AppTextFieldKtKt.AppTextField(value, onValueChange, modifier, keyboardOptions, keyboardActions, semanticProperties, interactionSource, label, placeholder, mask, regex, error, warning, readOnly, enabled, maxLines, minLines, onClick, colors, prefix, leadingIcon, trailingIcon, composer, changed, swapped1, changed2, swappedDefaults);
    }
}
