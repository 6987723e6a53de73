/*
 * Composes the student success screen: a Box node aligned top-start that holds an action dialog
 * built from three string resources, with a loading indicator added over it when loading is true.
 * StudentSuccess first folds each parameter's change bits into dirty, lets the composer skip the
 * body when nothing changed, and otherwise emits the Box node, the dialog and the optional
 * indicator. The static successLambda is built once at class load and passed to the dialog as
 * extra content. After the restart group ends, a StudentSuccessContentLambda holding the same
 * arguments is stored so the composer can run this function again.
 */
package app.ui.compose3;

import com.renneno.ecommerce.ui.common.composables.CommonComposablesKt;

import app.ui.dialog.DialogComposables;

import app.util.StringResources;

import foundation.BoxKt;

import kotlin.jvm.functions.Function0;

import layout.MeasurePolicy;

import pl.com.renneno.ecommerce.R;

import runtime.Composer;
import runtime.ComposerUtils;
import runtime.CompositionContext;
import runtime.RecomposeScope;

import ui.Alignment;
import ui.Modifier;
import ui.ModifierCompanion;

public abstract class StudentSuccessContent {
    public static final int stability = 0;
    public static final int lambdaStability = 0;
    public static final androidx.compose.runtime.internal.a_2 successLambda;

    static {
        StudentSuccessLambda lambda = new StudentSuccessLambda(0);
        successLambda = new androidx.compose.runtime.internal.a_2(lambda, -532449184, false);
    }

    public static final void StudentSuccess(int changed, Function0 onClose, Function0 onCartClick, Composer composer, boolean loading) {
        composer.startRestartGroup(1623587122);
        // Compose change-tracking flags for each parameter.
        int dirty;
        // Each parameter owns a 3-bit slot: loading at mask 6, onClose at 0x30 and onCartClick at
        // 0x180. A slot the caller already filled is kept as is; otherwise it is set to 4, 32 or
        // 256 when the value changed, and to 2, 16 or 128 when it did not.
        if ((changed & 6) == 0) {
            dirty = (composer.changed(loading) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changedInstance(onClose) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.changedInstance(onCartClick) ? 256 : 128;
        }
        // The second argument is false only when bit 0 is clear and all three slots read
        // unchanged, since 2|16|128 = 146. A call where nothing changed therefore hands the
        // composer false, and it may take the skipToGroupEnd branch.
        if (composer.shouldExecute(dirty & 1, (dirty & 0x93) != 146)) {
            MeasurePolicy measurePolicy = BoxKt.boxMeasurePolicy(Alignment.TopStart, false);
            int hashCode = Long.hashCode(composer.compoundKeyHash);
            CompositionContext localMap = composer.currentCompositionLocalMap();
            Modifier modifier = androidx.compose.ui.b_2.c(ModifierCompanion.INSTANCE, composer);
            Function0 constructor = androidx.compose.ui.node.d_2.b;
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            ComposerUtils.set(measurePolicy, androidx.compose.ui.node.d_2.f, composer);
            ComposerUtils.set(localMap, androidx.compose.ui.node.d_2.e, composer);
            ComposerUtils.setCompositeKeyHash(composer, hashCode, androidx.compose.ui.node.d_2.g);
            ComposerUtils.applyOnReuse(androidx.compose.ui.node.d_2.h, composer);
            ComposerUtils.set(modifier, androidx.compose.ui.node.d_2.d, composer);
            String title = StringResources.stringResource(R.string.student_success_title, composer);
            String description = StringResources.stringResource(R.string.student_success_description, composer);
            String cartText = StringResources.stringResource(R.string.student_success_cart, composer);
            // Shifting left by 3 moves onClose's bits from 16/32 to 128/256 (mask 0x380) and
            // onCartClick's from 128/256 to 1024/2048 (mask 0x1c00). Those are the slots of
            // ActionDialog's third and fourth arguments; loading's bits fall outside both masks
            // and are dropped.
            int shifted = dirty << 3;
            DialogComposables.ActionDialog(title, cartText, onClose, onCartClick, description, successLambda, composer, shifted & 0x380 | 0x30000 | shifted & 0x1c00, 0);
            if (loading) {
                composer.startReplaceGroup(-1126416142);
                CommonComposablesKt.LoadingIndicator(null, false, false, false, composer, 432, 9);
            } else {
                composer.startReplaceGroup(-1128987530);
            }
            // Closes the replace group that either branch opened, then the Box node; both branches
            // open a group so the nesting is the same in each case.
            composer.end(false);
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new StudentSuccessContentLambda(loading, onClose, onCartClick, changed, 0);
        }
    }
}
